/*
 * Shows live TV posters in a paged grid with pull-to-refresh, as the view side of LivePresenter.
 * onCreateView nests the fragment_tv_live layout in a swipe refresh layout inside a shared
 * wrapper, and onViewCreated builds the list and registers a refresh action that clears the
 * adapter before asking the presenter to reload. The presenter pushes data through setPosters for
 * an empty list and addPosters for further pages, which the endless loader requests as the user
 * scrolls. Both calls tell the loader that data changed and hide the refresh indicator.
 */
package com.tortetec.peersremote.presentation.screens.tv.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.list.AutogridLayoutManager;
import com.tortetec.peersremote.presentation.components.list.GridSpacingItemDecoration;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.components.list.RecyclerViewEndlessLoader;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;

import java.util.List;

import nucleus.factory.PresenterFactory;

public class LiveFragment extends AppFragment<LivePresenter> implements LiveView {

    @Bind(R.id.poster_rv)
    RecyclerView posterList;

    /**
     * Created once per fragment instance in initList and reused when the view is created again.
     */
    private RecyclerViewEndlessLoader endlessLoader;

    @Override
    protected PresenterFactory<LivePresenter> presenterFactory() {
        return LivePresenter::new;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UiBuilder ui = new UiBuilderImpl();

        View fragmentView = inflater.inflate(R.layout.fragment_wrapper, container, false);
        ViewGroup contentLayout = ui.findView(fragmentView, R.id.main_content);

        CustomSwipeRefreshLayout refreshLayout = ui.addSwipeRefreshLayout(contentLayout);

        ui.inflate(refreshLayout, R.layout.fragment_tv_live);

        ui.installRefreshView(this, refreshLayout);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initList();
        components().refreshView().setRefreshAction(()-> {
            ((PosterAdapter)posterList.getAdapter()).clear();
            getPresenter().onRefresh();
        });
    }

    @Override
    public void setPosters(List<Poster> postersList) {
        // Ignored once the list holds items: with 12 posters shown, a setPosters call only hides
        // the refresh indicator. Only an empty or cleared list takes the new posters.
        if (!hasPosters()) {
            PosterAdapter adapter = (PosterAdapter) posterList.getAdapter();
            if (adapter != null) {
                adapter.replacePosters(postersList);
            }
            endlessLoader.notifyDataChanged();
        }

        components().refreshView().hide();
    }

    @Override
    public void addPosters(List<Poster> postersList) {
        PosterAdapter adapter = (PosterAdapter) posterList.getAdapter();
        if (adapter != null) {
            adapter.addPosters(postersList);
        }
        // Appends the page, then notifies the loader and hides the indicator just as setPosters
        // does.
        endlessLoader.notifyDataChanged();

        components().refreshView().hide();
    }

    private boolean hasPosters() {
        // Needs an adapter already set on the list; initList sets one in onViewCreated.
        return posterList.getAdapter().getItemCount() > 0;
    }

    private void initList() {
        AutogridLayoutManager layoutManager = new AutogridLayoutManager(getContext(), 1, false);
        layoutManager.setSize(
                getContext().getResources().getDimensionPixelSize(R.dimen.rv_poster_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.rv_poster_width_bigger));
        layoutManager.setMinSpanCount(3);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.rv_poster_margin), true);

        // Poster clicks go straight to the presenter's onClickPoster.
        PosterAdapterParams params = ImmutablePosterAdapterParams.of(getContext(), R.layout.item_poster_4x3, getPresenter()::onClickPoster);
        PosterAdapter mAdapter = new PosterAdapter(params);

        if (endlessLoader == null) {
            // The callback ignores its argument and asks the presenter for the next page through
            // onPageScrolled.
            endlessLoader = new RecyclerViewEndlessLoader(posterList, 12, (onNextPage) -> getPresenter().onPageScrolled());
        }
        posterList.setLayoutManager(layoutManager);
        posterList.addItemDecoration(itemDecoration);
        posterList.setItemAnimator(new DefaultItemAnimator());
        posterList.setAdapter(mAdapter);
        posterList.addOnScrollListener(endlessLoader);
    }
}
