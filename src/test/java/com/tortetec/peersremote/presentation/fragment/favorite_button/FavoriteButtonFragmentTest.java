package com.tortetec.peersremote.presentation.fragment.favorite_button;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static com.tortetec.peersremote.presentation.screens.AppScreens.filmPage;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * The star on a film's page toggles the film among the stand-in box's favorites.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteButtonFragmentTest {

    @Rule
    public TvBoxRule tv = new TvBoxRule();

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void theStarAddsTheFilmToTheBoxFavoritesAndTakesItOut() {
        // Connects first so the star can reflect the box's favorites. Before the first click it is
        // the outline star.
        tv.connect();
        FilmAfficheActivity page = filmPage(R.id.app_nav_films, 101);
        ImageView star = page.findViewById(R.id.favorite_button);
        await(() -> shows(star, R.drawable.ic_star_white_48dp));

        star.performClick();
        await(() -> shows(star, R.drawable.ic_star_white_filled_48dp));
        star.performClick();
        await(() -> shows(star, R.drawable.ic_star_white_48dp));
    }

    /**
     * Compares the resource id that Robolectric records for the drawable. A star that is not
     * visible never matches.
     */
    private static boolean shows(ImageView star, int drawable) {
        return star.getVisibility() == View.VISIBLE
                && shadowOf(star.getDrawable()).getCreatedFromResId() == drawable;
    }
}
