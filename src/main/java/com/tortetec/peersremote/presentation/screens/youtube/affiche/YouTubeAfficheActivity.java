/*
 * Builds a scrolling details screen inside a swipe-refresh layout with a bottom panel. The
 * related-videos row and the watch button are added as activity components after the base ones.
 * The params come from the launching intent when the presenter is created, and the presenter sends
 * back one video and its related list. The loading indicator is shown on create and hidden when
 * showVideo runs.
 */
package com.tortetec.peersremote.presentation.screens.youtube.affiche;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;
import com.tortetec.peersremote.presentation.screens.youtube.view.RelatedView;
import com.tortetec.peersremote.presentation.screens.youtube.view.WatchButtonView;

import java.util.LinkedList;
import java.util.List;

import nucleus.factory.PresenterFactory;

/**
 * Details of one YouTube video: picture, title, duration and description, a button that plays it on
 * the box, and a row of related videos.
 */
public class YouTubeAfficheActivity extends AppActivity<YouTubeAffichePresenter> implements YouTubeAfficheView {

    private static final String PARAMS = "YouTubeAffiche.Params";

    private RelatedView relatedView;
    private WatchButtonView watchButtonView;

    private YouTubeAfficheParams params;

    @Override
    protected PresenterFactory<YouTubeAffichePresenter> presenterFactory() {
        // Kept in a field so the watch button's click handler can read the video id.
        params = (YouTubeAfficheParams) getIntent().getSerializableExtra(PARAMS);
        return () -> new YouTubeAffichePresenter(params);
    }

    @Override
    protected List<ActivityComponent> createComponents() {
        relatedView = new RelatedView(this);
        // params is read on click, after presenterFactory has set it.
        watchButtonView = new WatchButtonView(this, v -> getPresenter().onWatchClickListener(params.id()));

        List<ActivityComponent> components = new LinkedList<>();
        // The returned list is the whole set of components, so leaving out the base ones would
        // drop them from the activity.
        components.addAll(super.createComponents());
        components.add(relatedView);
        components.add(watchButtonView);
        return components;
    }

    @Override
    protected void setContent(Bundle savedState) {
        UiBuilder ui = new UiBuilderImpl();
        ui.setContent(this, R.layout.activity_wrapper);

        CoordinatorLayout contentLayout = ui.findView(this, R.id.main_content);
        CustomSwipeRefreshLayout refreshLayout = ui.addSwipeRefreshLayout(contentLayout);
        NestedScrollView scrollView = ui.addScrollView(refreshLayout);
        UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(contentLayout);

        // The details layout goes inside the scroll view, so the whole page scrolls within the
        // refresh layout.
        ui.inflate(scrollView, R.layout.activity_affiche_youtube);

        // The presenter has no reload, so the refresh layout only shows loading.
        ui.installRefreshIndicator(this, refreshLayout);
        ui.installBottomPanel(this, bottomViewUnion, scrollView);
        ui.setupTitle(this, getResources().getText(R.string.main_scr_youtube));
        ui.setupUpButton(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The indicator stays up until the presenter delivers the video; within this class only
        // showVideo hides it.
        components().refreshView().show();
    }

    @Override
    public void showVideo(Poster video) {
        components().refreshView().hide();

        ImageView picture = findViewById(R.id.youtube_picture);
        PeersApp.scope().getInstance(Picasso.class).load(video.pictureUrl()).into(picture);
        ((TextView) findViewById(R.id.youtube_title)).setText(video.title());
        TextView duration = findViewById(R.id.youtube_duration);
        duration.setText(video.bottomTextLabel());
        // An empty or null duration hides the view so no blank row is left; for example, a label
        // of "" gives GONE.
        duration.setVisibility(TextUtils.isEmpty(video.bottomTextLabel()) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.youtube_description)).setText(video.topTextLabel());
    }

    @Override
    public void showRelatedVideos(List<Poster> videos) {
        // Related videos come from the presenter separately from the main video and can arrive in
        // either order.
        relatedView.show(videos);
    }

    public static Intent getCallingIntent(Context context, YouTubeAfficheParams params) {
        Intent intent = new Intent(context, YouTubeAfficheActivity.class);
        // This key must match the one presenterFactory reads back.
        intent.putExtra(PARAMS, params);
        return intent;
    }
}
