/*
 * Shows a grid of posters described by a FilmGridParams taken from the launching intent.
 * presenterFactory reads the params, and setContent uses them for the title. setContent builds the
 * wrapper with a swipe-refresh layout around the grid and a bottom sheet. onCreate then sets up
 * the RecyclerView with a grid manager, spacing and an adapter that sends clicks to the presenter.
 * The presenter supplies posters through showPosters, which fills the adapter only while it is
 * empty.
 */
package com.tortetec.peersremote.presentation.screens.film_grid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.list.AutogridLayoutManager;
import com.tortetec.peersremote.presentation.components.list.GridSpacingItemDecoration;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;

import java.util.List;

import nucleus.factory.PresenterFactory;

public class FilmGridActivity extends AppActivity<FilmGridPresenter> implements FilmGridView {
  /**
   * Extra key under which getCallingIntent stores the params and presenterFactory reads them back.
   */
  private static final String INTENT_PARAMS = "FilmGrid.Params";

  @Bind(R.id.poster_rv) RecyclerView posterList;

  private FilmGridParams params;

  @Override protected PresenterFactory<FilmGridPresenter> presenterFactory() {
    // This is the only place params is assigned. setContent and initList dereference it, so they
    // depend on this running first. A missing extra leaves params null.
    params = (FilmGridParams) getIntent().getSerializableExtra(INTENT_PARAMS);

    // The lambda reads the params field at the moment it creates the presenter.
    return () -> new FilmGridPresenter(params);
  }

  @Override protected void setContent(Bundle state) {
    UiBuilder uiBuilder = new UiBuilderImpl();

    uiBuilder.setContent(this, R.layout.activity_wrapper);

    CoordinatorLayout mainContent = (CoordinatorLayout) uiBuilder.findView(this, R.id.main_content);

    // The refresh layout and the bottom sheet are both added to the coordinator. The poster grid
    // is then inflated into the refresh layout, so pull-to-refresh wraps it.
    CustomSwipeRefreshLayout refreshLayout = uiBuilder.addSwipeRefreshLayout(mainContent);
    UiBuilder.BottomViewUnion bottomViewUnion = uiBuilder.addBottomSheet(mainContent);

    uiBuilder.inflate(refreshLayout, R.layout.activity_poster_grid);
    // This lookup comes after the inflate above, because the grid exists only once
    // activity_poster_grid has been added. It is the view the bottom panel is installed against.
    View contentView = uiBuilder.findView(this, R.id.poster_rv);

    uiBuilder.installRefreshIndicator(this, refreshLayout);
    uiBuilder.installBottomPanel(this, bottomViewUnion, contentView);

    uiBuilder.setupUpButton(this);
    uiBuilder.setupTitle(this, params.getScreenTitle());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // initList is placed after super.onCreate because it dereferences posterList and calls
    // getPresenter().
    initList();
  }

  @Override public void showPosters(List<Poster> items) {
    // Only a delivery that arrives while the adapter is empty is applied. Once the adapter holds
    // items, later lists, including refreshed ones, are dropped; an empty first list leaves it
    // open for the next one.
    if (hasPosters()) {
      // Do nothing if posters are already shown.
      return;
    }

    PosterAdapter adapter = (PosterAdapter) posterList.getAdapter();

    if (adapter != null) adapter.replacePosters(items);
  }

  //
  // Private
  //

  private void initList() {
    AutogridLayoutManager layoutManager = new AutogridLayoutManager(this, 1, false);

    // The poster sizes come from the params, and the span count's lower bound is set to 3.
    layoutManager.setSize(
        params.getPosterMinSize(),
        params.getPosterTargetSize());
    layoutManager.setMinSpanCount(3);

    GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(
        getResources().getDimensionPixelSize(R.dimen.rv_poster_margin), true);

    // Bottom labels and play buttons are shown and top labels are hidden. The method reference
    // evaluates getPresenter() right here, so a null presenter throws at this point, not at click
    // time.
    PosterAdapterParams posterParams = ImmutablePosterAdapterParams.builder()
        .context(this)
        .posterLayoutRes(params.getPosterLayoutRes())
        .showTopLabel(false)
        .showBottomLabel(true)
        .showPlayButton(true)
        .clickListener(getPresenter()::onClickPoster)
        .build();

    PosterAdapter adapter = new PosterAdapter(posterParams);

    // The adapter is attached before any posters arrive; showPosters later fills it through
    // replacePosters.
    posterList.setLayoutManager(layoutManager);
    posterList.addItemDecoration(gridSpacingItemDecoration);
    posterList.setItemAnimator(new DefaultItemAnimator());
    posterList.setAdapter(adapter);
  }

  private boolean hasPosters() {
    // True once the adapter holds at least one item. It calls getAdapter() directly, so it relies
    // on initList having set an adapter.
    return posterList.getAdapter().getItemCount() > 0;
  }

  //
  // Static
  //

  public static Intent getCallingIntent(Context ctx, FilmGridParams params) {
    // Builds the intent that opens this screen. The params travel as a Serializable extra under
    // INTENT_PARAMS.
    Intent intent = new Intent(ctx, FilmGridActivity.class);
    intent.putExtra(INTENT_PARAMS, params);

    return intent;
  }
}
