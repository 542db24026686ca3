package com.tortetec.peersremote.presentation.screens;

import static org.junit.Assert.assertEquals;
import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.tortetec.peersremote.R;

import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;
import com.tortetec.peersremote.presentation.screens.splash.SplashActivity;
import com.tortetec.peersremote.presentation.screens.tags.activity.TagActivity;
import com.tortetec.peersremote.presentation.screens.tv.container.TvContainerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Moves through the app's screens in tests the way the app does: each screen is built from the
 * intent the previous one started.
 */
public final class AppScreens {

    private AppScreens() {
    }

    /**
     * The launcher screen, then the main screen it opens after its delay.
     */
    public static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(splash, MainActivity.class);
    }

    /**
     * The page of a film, opened from the films or series screen of the side menu.
     */
    public static FilmAfficheActivity filmPage(int menuItem, long filmId) {
        MainActivity main = start();
        NavigationView menu = main.findViewById(R.id.navigation_view);
        menu.getMenu().performIdentifierAction(menuItem, 0);
        TagActivity tags = next(main, TagActivity.class);
        RecyclerView grid = tags.findViewById(R.id.films_rv);
        await(() -> posterIds(grid).contains(String.valueOf(filmId))
                && grid.findViewHolderForAdapterPosition(posterIds(grid).indexOf(String.valueOf(filmId))) != null);
        grid.findViewHolderForAdapterPosition(posterIds(grid).indexOf(String.valueOf(filmId))).itemView.performClick();
        return next(tags, FilmAfficheActivity.class);
    }

    /**
     * The TV section, opened from the main screen's side menu.
     */
    public static TvContainerActivity tvSection() {
        MainActivity main = start();
        NavigationView menu = main.findViewById(R.id.navigation_view);
        menu.getMenu().performIdentifierAction(R.id.app_nav_tv, 0);
        return next(main, TvContainerActivity.class);
    }

    /**
     * A list of the TV section once it holds the stand-in's six channels, laid out so each has a
     * holder.
     */
    public static RecyclerView loadedChannels(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * The screen the given one starts next, waiting for it.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The ids of the posters a list shows.
     */
    public static List<String> posterIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (Poster poster : ((PosterAdapter) list.getAdapter()).getItems()) {
                ids.add(poster.id());
            }
        }
        return ids;
    }
}
