/*
 * Shows the main screen and sends each click to MainPresenter. Three poster rows and two banners
 * are built as components during construction, and the presenter fills the rows and shows the
 * banners through MainView. On first creation a VoiceSearchFragment is attached, so voice search
 * runs while this screen is open. onResume tells the presenter the screen is in front again, which
 * is where voice search requested from the voice help page starts.
 */
package com.tortetec.peersremote.presentation.screens.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.fragment.voice_search.VoiceSearchFragment;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.main.view.PosterListView;
import com.tortetec.peersremote.presentation.screens.main.view.RateComponent;
import com.tortetec.peersremote.presentation.screens.main.view.VoiceIntroComponent;

import java.util.LinkedList;
import java.util.List;

import nucleus.factory.PresenterFactory;

/**
 * The main screen: the search box, the rate and voice-intro banners and three poster rows (new
 * films, live channels, YouTube), over the bottom TV panel.
 */
public class MainActivity extends AppActivity<MainPresenter> implements MainView {

    // Set in createComponents, which runs from the super constructor: no initializers here, or
    // they would overwrite what it set.
    private PosterListView filmList;
    private PosterListView channelList;
    private PosterListView youTubeList;
    private RateComponent rateComponent;
    private VoiceIntroComponent voiceIntroComponent;

    public static Intent getCallingIntent(Context context) {
        // The main screen is the root: going to it drops the screens opened above it.
        Intent intent = new Intent(context, MainActivity.class);
        // With SINGLE_TOP a main screen already on top of the stack receives the intent instead of
        // being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read from the adapter when the button is clicked, so it holds the posters
        // shown at that moment.
        findViewById(R.id.main_youtube_all_btn).setOnClickListener(v ->
                getPresenter().onAllYouTubeClicked(youTubeList.getAdapter().getItems()));
        // The side menu marks the main item as the current screen.
        components().sideMenuView().setSelectedItem(R.id.app_nav_main);
        // Voice search has no view of its own; a recreated activity gets it back from the manager.
        if (savedInstanceState == null) {
            // The fragment is tagged with its class name, so it can be found in the fragment
            // manager.
            getSupportFragmentManager().beginTransaction()
                    .add(new VoiceSearchFragment(), VoiceSearchFragment.class.getName())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter start voice search that was requested before the voice help page
        // opened.
        getPresenter().onScreenResumed();
    }

    @Override
    protected PresenterFactory<MainPresenter> presenterFactory() {
        return MainPresenter::new;
    }

    @Override
    protected List<ActivityComponent> createComponents() {
        // Click handlers look up the presenter only when clicked, because no presenter exists yet
        // while the components are built.
        filmList = new PosterListView(this, R.id.main_films_rv, R.layout.item_poster_main_scr_film,
                pos -> getPresenter().onFilmClicked(posterAt(filmList, pos)));
        channelList = new PosterListView(this, R.id.main_tv_rv, R.layout.item_poster_main_scr_tv,
                pos -> getPresenter().onChannelClicked(posterAt(channelList, pos)));
        youTubeList = new PosterListView(this, R.id.main_youtube_rv, R.layout.item_poster_main_scr_youtube,
                pos -> getPresenter().onYouTubeClicked(posterAt(youTubeList, pos)));
        rateComponent = new RateComponent(this,
                () -> getPresenter().onRateClicked(), () -> getPresenter().onRateClosed());
        voiceIntroComponent = new VoiceIntroComponent(this,
                () -> getPresenter().onVoiceIntroClicked(), () -> getPresenter().onVoiceIntroClosed());

        // The base components go first, then this screen's rows and banners, in the order they
        // were built.
        List<ActivityComponent> components = new LinkedList<>();
        components.addAll(super.createComponents());
        components.add(filmList);
        components.add(channelList);
        components.add(youTubeList);
        components.add(rateComponent);
        components.add(voiceIntroComponent);
        return components;
    }

    @Override
    protected void setContent(Bundle savedState) {
        UiBuilder ui = new UiBuilderImpl();
        // The wrapper layout is set first; the main content is then inflated into its coordinator
        // layout.
        ui.setContent(this, R.layout.activity_wrapper);

        CoordinatorLayout contentLayout = ui.findView(this, R.id.main_content);
        ui.inflate(contentLayout, R.layout.activity_main);

        // The bottom sheet is added to the same coordinator, and the TV panel is installed over
        // the rows layout.
        UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(contentLayout);
        ui.installBottomPanel(this, bottomViewUnion, ui.findView(contentLayout, R.id.main_rows_layout));
    }

    @Override
    public void showNewFilms(List<Poster> films) {
        // Each call replaces the whole row with the given posters.
        filmList.getAdapter().replacePosters(films);
    }

    @Override
    public void showLiveChannels(List<Poster> channels) {
        channelList.getAdapter().replacePosters(channels);
    }

    @Override
    public void showYouTubeChannels(List<Poster> clips) {
        youTubeList.getAdapter().replacePosters(clips);
    }

    @Override
    public void showRateAppNotification() {
        rateComponent.show();
    }

    @Override
    public void showVoiceSearchNotification() {
        voiceIntroComponent.show();
    }

    private static Poster posterAt(PosterListView list, int position) {
        // The position comes from the clicked row and indexes that row's current adapter items; a
        // position outside them throws.
        return list.getAdapter().getItems().get(position);
    }
}
