/*
 * Shows a vertical list of YouTube posters and passes user actions to YouTubeContentPresenter.
 * Callers start it with an intent from getCallingIntent, which can pack posters into a
 * YouTubePostersParam under the TAG key. onCreate points pull-to-refresh at the presenter, marks
 * the side menu item, then unpacks that extra into showPosters. Row taps reach onYouTubeClicked,
 * which maps the tapped position to a Poster.
 */
package com.tortetec.peersremote.presentation.screens.youtube.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubePostersParam;
import com.tortetec.peersremote.presentation.screens.youtube.view.PosterListView;

import java.util.LinkedList;
import java.util.List;

import nucleus.factory.PresenterFactory;

public class YouTubeContentActivity extends AppActivity<YouTubeContentPresenter> implements YouTubeContentView
{
    /**
     * Used as the intent extra key for the poster list, both when getCallingIntent writes it and
     * when onCreate reads it.
     */
    private static final String TAG = "YouTubeContent.param";

    /**
     * Assigned in createComponents; showPosters and onYouTubeClicked read its adapter, which
     * exists only after the component's own onCreate has run.
     */
    private PosterListView youtubeList;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        components().refreshView().setRefreshAction(() -> getPresenter().onSwipeRefresh());
        components().sideMenuView().setSelectedItem(R.id.app_nav_youtube);

        Intent callingIntent = getIntent();
        if (callingIntent != null)
        {
            // The cast assumes the value stored under TAG is a YouTubePostersParam; with the
            // one-argument getCallingIntent the extra is absent and posters is null.
            YouTubePostersParam posters = (YouTubePostersParam) callingIntent.getSerializableExtra(TAG);
            if (posters != null)
                showPosters(posters.getPosters());
        }
    }

    @Override protected PresenterFactory<YouTubeContentPresenter> presenterFactory()
    {
        // Constructor reference: each call of the factory builds a new presenter with no
        // arguments.
        return YouTubeContentPresenter::new;
    }

    @Override protected List<ActivityComponent> createComponents()
    {
        youtubeList = new PosterListView(this, R.id.poster_rv, R.layout.item_poster_content_youtube, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false), pos -> onYouTubeClicked(pos));

        List<ActivityComponent> components = new LinkedList<>();
        components.addAll(super.createComponents());
        components.add(youtubeList);

        return components;
    }

    final void onYouTubeClicked(int pos)
    {
        // Looks the poster up by position in the adapter's current items, so the position must
        // still be in range of that list when the click arrives.
        getPresenter().onYouTubeClicked(youtubeList.getAdapter().getItems().get(pos));
    }

    @Override protected void setContent(Bundle savedState)
    {
        UiBuilder ui = new UiBuilderImpl();
        ui.setContent(this, R.layout.activity_wrapper);

        final CoordinatorLayout contentLayout = (CoordinatorLayout) ui.findView(this, R.id.main_content);
        final CustomSwipeRefreshLayout refreshLayout = ui.addSwipeRefreshLayout(contentLayout);
        final UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(contentLayout);

        // The poster grid is inflated inside the refresh layout, whose refresh action onCreate
        // points at the presenter's onSwipeRefresh.
        ui.inflate(refreshLayout, R.layout.activity_poster_grid);
        ui.installRefreshView(this, refreshLayout);
        ui.installBottomPanel(this, bottomViewUnion, refreshLayout);
        ui.setupTitle(this, getResources().getText(R.string.main_scr_youtube));
        ui.setupUpButton(this);
    }

    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context, YouTubeContentActivity.class);
    }

    public static Intent getCallingIntent(Context context, List<Poster> posters)
    {
        Intent intent = new Intent(context, YouTubeContentActivity.class);
        YouTubePostersParam param = new YouTubePostersParam(posters);
        return intent.putExtra(TAG, param);
    }

    @Override public void showPosters(List<Poster> posters)
    {
        // The list is replaced only when the given posters differ, compared by equals and in
        // order, from those already present; an empty list clears a non-empty list.
        if (!youtubeList.getAdapter().getItems().equals(posters))
            youtubeList.getAdapter().replacePosters(posters);
    }
}
