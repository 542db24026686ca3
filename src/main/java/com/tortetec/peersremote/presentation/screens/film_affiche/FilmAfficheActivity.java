/*
 * Shows the film detail screen. The presenter factory reads FilmAfficheParams from the launching
 * intent; createComponents builds one component per screen section plus a tag overlay, and
 * setContent builds a wrapper with coordinator, refresh indicator, toolbar, bottom sheet and up
 * button. showShortData fills header and description, while showFullData fills every section, but
 * only on its first call. Section clicks go to the presenter, and tags picked in the description
 * or additional info open a tag list route. initFavoriteButtonFragment reads params, so
 * presenterFactory must have run before it.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.WatchButton;
import com.tortetec.peersremote.presentation.fragment.favorite_button.FavoriteButtonFragment;
import com.tortetec.peersremote.presentation.route.TagsRoute;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.film_affiche.view.AdditionalInfoView;
import com.tortetec.peersremote.presentation.screens.film_affiche.view.DescriptionView;
import com.tortetec.peersremote.presentation.screens.film_affiche.view.EpisodeView;
import com.tortetec.peersremote.presentation.screens.film_affiche.view.HeaderView;
import com.tortetec.peersremote.presentation.screens.film_affiche.view.RatingView;
import com.tortetec.peersremote.presentation.screens.film_affiche.view.RelatedFilmView;
import com.tortetec.peersremote.presentation.screens.film_affiche.view.TagView;
import com.tortetec.peersremote.presentation.screens.film_affiche.view.WatchButtonView;
import com.tortetec.peersremote.presentation.screens.tags.TagParams;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import nucleus.factory.PresenterFactory;

public class FilmAfficheActivity extends AppActivity<FilmAffichePresenter>
        implements FilmAfficheView {

    /**
     * Makes showFullData render at most once; later calls are ignored even when they carry
     * different data.
     */
    private boolean dataShown = false;

    private HeaderView headerView;
    private DescriptionView descriptionView;
    private WatchButtonView watchButtonView;
    private EpisodeView episodeView;
    private RatingView ratingView;
    private AdditionalInfoView additionalInfoView;
    private RelatedFilmView relatedFilmView;

    private TagView tagView;

    private FilmAfficheParams params;

    @Override
    protected PresenterFactory<FilmAffichePresenter> presenterFactory() {
        // The extra key must match the one written in getCallingIntent.
        params = (FilmAfficheParams) getIntent().getSerializableExtra("FilmAffiche.Params");
        return () -> new FilmAffichePresenter(params);
    }

    @Override
    protected List<ActivityComponent> createComponents() {
        headerView = new HeaderView(this);
        // This callback reads tagView, which is assigned further down; that works because the
        // field is read only when a tag is picked, after createComponents has finished.
        descriptionView = new DescriptionView(this, tags -> tagView.show(tags));
        // favoriteButtonView in fragment
        watchButtonView = new WatchButtonView(this);
        episodeView = new EpisodeView(this);
        ratingView = new RatingView(this);
        additionalInfoView = new AdditionalInfoView(this, tags -> tagView.show(tags));
        relatedFilmView = new RelatedFilmView(this);

        tagView = new TagView(this, tag -> {
            // A picked tag opens a list of mixed content sorted by time, filtered to that one tag.
            TagParams params = new TagParams(ContentType.MIX, SortType.TIME, Collections.singletonList(tag));
            TagsRoute tagsRoute = new TagsRoute(params);
            tagsRoute.follow(this);
        });

        List<ActivityComponent> components = new LinkedList<>();
        // The base components are kept first, and the screen sections are appended after them.
        components.addAll(super.createComponents());
        components.add(headerView);
        components.add(descriptionView);
        components.add(watchButtonView);
        components.add(episodeView);
        components.add(ratingView);
        components.add(additionalInfoView);
        components.add(relatedFilmView);
        components.add(tagView);
        return components;
    }

    @Override
    protected void setContent(Bundle savedState) {
        UiBuilder ui = new UiBuilderImpl();

        // The wrapper layout must contain the main_content coordinator, and activity_affiche_film
        // must supply the affiche_content_layout, swipe_refresh and scroll_view ids found below.
        ui.setContent(this, R.layout.activity_wrapper);
        CoordinatorLayout contentLayout = ui.findView(this, R.id.main_content);

        // Setup view
        ui.inflate(contentLayout, R.layout.activity_affiche_film);
        CoordinatorLayout coordinatorLayout =
                ui.findView(contentLayout, R.id.affiche_content_layout);
        CustomSwipeRefreshLayout swipeRefreshLayout =
                ui.findView(contentLayout, R.id.swipe_refresh);
        NestedScrollView scrollView = ui.findView(contentLayout, R.id.scroll_view);

        // Setup bottom panel
        UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(coordinatorLayout);

        // Install components
        ui.installRefreshIndicator(this, swipeRefreshLayout);
        ui.installToolbar(this, R.id.toolbar);
        // The scroll view is passed as the bottom panel's padding view.
        ui.installBottomPanel(this, bottomViewUnion, scrollView);
        // Reads the refresh view set by installRefreshIndicator above; moving that call below this
        // line would hand over whatever refresh view was set before.
        ui.setupSwipeWithScroll(components().refreshView(), swipeRefreshLayout, scrollView);
        ui.setupUpButton(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs both the favorite button fragment from the layout and the params read by
        // presenterFactory, so it runs after super.onCreate.
        initFavoriteButtonFragment();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open tag overlay; only when none is open does it leave the screen.
        if (tagView.isShown())
            tagView.close();
        else
            super.onBackPressed();
    }

    @Override
    public void showShortData(FilmAffiche affiche) {
        headerView.showShort(affiche);
        descriptionView.showShort(affiche);
    }

    @Override
    public void showFullData(FilmAffiche affiche) {
        if (!dataShown) {
            dataShown = true;
            headerView.show(affiche);
            descriptionView.show(affiche);
            // favoriteButton in fragment
            watchButtonView.show(affiche);
            episodeView.show(affiche);
            ratingView.show(affiche);
            additionalInfoView.show(affiche);
            relatedFilmView.show(affiche);
        }
    }

    @Override
    public void highlightEpisode(String episodeId) {
        episodeView.highlight(episodeId);
    }

    // Click

    public void onClickEpisode(Poster poster) {
        // Each click handler passes the poster or button on to the presenter without other
        // handling.
        getPresenter().onClickEpisode(poster);
    }

    public void onClickAllEpisodes() {
        getPresenter().onClickAllEpisodes();
    }

    public void onClickRelated(Poster poster) {
        getPresenter().onClickRelatedFilm(poster);
    }

    public void onClickAllRelated() {
        getPresenter().onClickAllRelatedFilms();
    }

    public void onClickWatchButton(WatchButton button) {
        getPresenter().onClickWatchButton(button);
    }

    // Private

    private void initFavoriteButtonFragment() {
        FavoriteButtonFragment favoriteFragment =
                (FavoriteButtonFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.favorite_button_fragment);
        // Hands the fragment the film from the intent params so the favorite button works on this
        // film.
        favoriteFragment.setupFilm(params.film());
    }

    // Public

    public static Intent getCallingIntent(Context context, FilmAfficheParams params) {
        // Stores the params under the same key that presenterFactory reads back.
        Intent intent = new Intent(context, FilmAfficheActivity.class);
        intent.putExtra("FilmAffiche.Params", params);
        return intent;
    }
}
