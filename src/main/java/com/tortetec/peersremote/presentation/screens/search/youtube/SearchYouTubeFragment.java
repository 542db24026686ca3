/*
 * Shows YouTube search results as a vertical poster list, with a placeholder for the hint and
 * no-results states. onCreateView wraps the search layout in a swipe-to-refresh container, and
 * onViewCreated sets up the adapter, shows the hint and routes pull-to-refresh to the presenter.
 * The presenter, taken from the hosting SearchActivity, drives the screen through setPosters,
 * showSearchInfo and showNothingFound, and receives poster clicks as onSearchClicked.
 */
package com.tortetec.peersremote.presentation.screens.search.youtube;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.search.container.SearchActivity;

import java.util.List;

import nucleus.factory.PresenterFactory;

public class SearchYouTubeFragment extends AppFragment<SearchYouTubePresenter> implements SearchYouTubeView {

    @Bind(R.id.search_list)
    RecyclerView searchList;

    @Bind(R.id.empty_placeholder)
    View placeholder;
    @Bind(R.id.empty_placeholder_icon)
    ImageView placeholderImage;
    @Bind(R.id.empty_placeholder_text)
    TextView placeholderLabel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UiBuilder ui = new UiBuilderImpl();
        // Inflates the shared wrapper, then nests a swipe-refresh layout inside main_content and
        // the search layout inside that, so the list sits under pull-to-refresh.
        View fragmentView = inflater.inflate(R.layout.fragment_wrapper, container, false);
        ViewGroup contentLayout = (ViewGroup) ui.findView(fragmentView, R.id.main_content);
        CustomSwipeRefreshLayout refreshLayout = ui.addSwipeRefreshLayout(contentLayout);
        ui.inflate(refreshLayout, R.layout.fragment_search);
        // Done here in onCreateView, before onViewCreated sets the refresh action through
        // components().refreshView().
        ui.installRefreshView(this, refreshLayout);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList needs searchList already bound; showSearchInfo then makes the hint the starting
        // state until the presenter sends posters or a no-results message.
        initList();
        showSearchInfo();
        components().refreshView().setRefreshAction(() -> getPresenter().onReloadResults());
    }

    @Override
    public void setPosters(List<Poster> posters) {
        // INVISIBLE hides the placeholder but keeps its layout space; the adapter's posters are
        // replaced wholesale, not appended.
        placeholder.setVisibility(View.INVISIBLE);
        getAdapter().replacePosters(posters);
    }

    private void initList() {
        // Builds an adapter only when the list has none, so a repeat call keeps the existing
        // adapter and its items.
        if (getAdapter() == null) {
            // The click listener looks up the poster by position in the adapter at click time and
            // passes that poster to the presenter.
            PosterAdapter adapter = new PosterAdapter(ImmutablePosterAdapterParams.builder()
                    .context(getContext())
                    .posterLayoutRes(R.layout.item_poster_content_youtube)
                    .showTopLabel(true)
                    .showBottomLabel(true)
                    .clickListener(pos -> getPresenter().onSearchClicked(getAdapter().getItems().get(pos)))
                    .build());
            searchList.setAdapter(adapter);
            searchList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            searchList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    public void showSearchInfo() {
        placeholder.setVisibility(View.VISIBLE);
        placeholderImage.setImageResource(R.drawable.ic_search_white_48dp);
        placeholderLabel.setText(R.string.search_youtube_placeholder);
    }

    @Override
    public void showNothingFound(String query) {
        placeholder.setVisibility(View.VISIBLE);
        placeholderImage.setImageResource(R.drawable.ic_report_white_48dp);
        // The query fills the format argument of the error string, so a search for cats shows that
        // word inside the message.
        String errorText = getContext().getString(R.string.search_error_placeholder, query);
        placeholderLabel.setText(errorText);
    }

    @Override
    protected PresenterFactory<SearchYouTubePresenter> presenterFactory() {
        // The cast requires the fragment to be hosted by SearchActivity; the presenter is taken
        // from the activity's presenter rather than built here.
        return () -> ((SearchActivity) getActivity()).getPresenter().youTubePresenter();
    }

    private PosterAdapter getAdapter() {
        return (PosterAdapter) searchList.getAdapter();
    }
}
