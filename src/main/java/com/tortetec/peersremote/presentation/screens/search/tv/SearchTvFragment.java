/*
 * Shows TV search results in a list that grows page by page, wrapped in a swipe-to-refresh layout,
 * with a placeholder icon and text when nothing is listed. The presenter comes from the hosting
 * SearchActivity's presenter and drives the screen through the SearchTvView methods. Results
 * accumulate in the adapter's data holder: clear empties it, and addResults appends a batch unless
 * that batch looks already shown. Scrolling triggers the presenter's onPageScrolled, and
 * pull-to-refresh triggers its onReloadResults.
 */
package com.tortetec.peersremote.presentation.screens.search.tv;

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

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.list.AdapterData;
import com.tortetec.peersremote.presentation.components.list.ItemClickListener;
import com.tortetec.peersremote.presentation.components.list.PeersTvSearchAdapter;
import com.tortetec.peersremote.presentation.components.list.RecyclerViewEndlessLoader;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.FoundTvContent;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.search.container.SearchActivity;

import java.util.List;

import nucleus.factory.PresenterFactory;

public class SearchTvFragment extends AppFragment<SearchTvPresenter> implements SearchTvView {

    @Bind(R.id.search_list)
    RecyclerView searchList;

    @Bind(R.id.empty_placeholder)
    View placeholder;

    @Bind(R.id.empty_placeholder_icon)
    ImageView placeholderImage;

    @Bind(R.id.empty_placeholder_text)
    TextView placeholderLabel;

    @Override
    protected PresenterFactory<SearchTvPresenter> presenterFactory() {
        // The fragment must be attached to a SearchActivity, because any other host fails this
        // cast when the presenter is created.
        return new PresenterFactory<SearchTvPresenter>() {
            @Override
            public SearchTvPresenter createPresenter() {
                return ((SearchActivity) getActivity()).getPresenter().tvPresenter();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UiBuilder ui = new UiBuilderImpl();
        // The wrapper is inflated without attaching it to container, so container only supplies
        // layout parameters. The search layout is then placed inside a swipe refresh layout added
        // to the wrapper's main_content view.
        View fragmentView = inflater.inflate(R.layout.fragment_wrapper, container, false);
        ViewGroup contentLayout = (ViewGroup) ui.findView(fragmentView, R.id.main_content);
        CustomSwipeRefreshLayout refreshLayout = ui.addSwipeRefreshLayout(contentLayout);

        ui.inflate(refreshLayout, R.layout.fragment_search);
        ui.installRefreshView(this, refreshLayout);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The screen starts in the hint state until the presenter delivers results or a
        // nothing-found result.
        showSearchInfo();
        initList();

        // getPresenter is called each time a refresh is triggered, not captured here.
        components().refreshView().setRefreshAction(new Runnable() {
            @Override
            public void run() {
                getPresenter().onReloadResults();
            }
        });
    }

    @Override
    public void clear() {
        // Only the list data is emptied; the placeholder's visibility is left as it was.
        getAdapter().getData().clear();
    }

    @Override
    public void addResults(List<FoundTvContent> results) {
        // For an empty batch the duplicate check is skipped, so the empty list is passed to the
        // adapter data.
        boolean shouldBeAdded = true;
        if (!results.isEmpty()) {
            // Only the first item's id is compared. If any item already listed has that id, the
            // whole batch is treated as shown and dropped. For example, with ids 5, 6 and 7
            // listed, a batch 5, 6, 7 is skipped, while a batch 8, 9 is appended.
            final long firstId = results.get(0).id();
            shouldBeAdded = Stream.of(getAdapter().getData().getItems()).noneMatch(new Predicate<FoundTvContent>() {
                @Override
                public boolean test(FoundTvContent item) {
                    return item.id() == firstId;
                }
            });
        }

        // The placeholder is hidden even when the batch is dropped or empty.
        placeholder.setVisibility(View.INVISIBLE);
        if (shouldBeAdded) {
            getAdapter().getData().addItems(results);
        }
    }

    @Override
    public void showSearchInfo() {
        placeholder.setVisibility(View.VISIBLE);
        placeholderImage.setImageResource(R.drawable.ic_search_white_48dp);
        placeholderLabel.setText(R.string.search_tv_placeholder);
    }

    @Override
    public void showNothingFound(String query) {
        placeholder.setVisibility(View.VISIBLE);
        placeholderImage.setImageResource(R.drawable.ic_report_white_48dp);

        String errorText = getContext().getString(R.string.search_error_placeholder, query);
        placeholderLabel.setText(errorText);
    }

    private void initList() {
        // The list is set up only when it has no adapter yet, so existing data and scroll
        // listeners are not added twice.
        if (getAdapter() == null) {
            // The data holder is built on the list view and handed to the adapter; clear and
            // addResults later reach it through getData.
            AdapterData<FoundTvContent> data = new AdapterData<>(searchList);
            // Unlike the refresh and paging callbacks, clicks use the presenter captured here at
            // setup time.
            SearchTvPresenter presenter = getPresenter();
            ItemClickListener listener = new ItemClickListener() {
                @Override
                public void onItemClicked(Object o) {
                    // Each item this adapter reports must be a FoundTvContent; any other object
                    // fails the cast.
                    presenter.onClick(((FoundTvContent) o));
                }
            };
            PeersTvSearchAdapter adapter = new PeersTvSearchAdapter(getContext(), data, listener);
            searchList.setAdapter(adapter);
            searchList.setLayoutManager(new LinearLayoutManager(appActivity()));
            searchList.setItemAnimator(new DefaultItemAnimator());
            // When the loader asks for more data, the presenter's onPageScrolled is called;
            // curSize is not passed on.
            searchList.addOnScrollListener(new RecyclerViewEndlessLoader(searchList, 10, new RecyclerViewEndlessLoader.Callback() {
                @Override
                public void requestMoreData(int curSize) {
                    getPresenter().onPageScrolled();
                }
            }));
        }
    }

    /**
     * Returns null until initList has set the adapter.
     */
    private PeersTvSearchAdapter getAdapter() {
        return (PeersTvSearchAdapter) searchList.getAdapter();
    }
}
