/*
 * Shows film search results in a list wrapped in a swipe-to-refresh layout, or a placeholder icon
 * and text when there is nothing to list. Its presenter is not built here but obtained from the
 * hosting SearchActivity's presenter. onCreateView builds the view tree. onViewCreated then shows
 * the initial hint, sets up the list once, and routes pull-to-refresh to the presenter's
 * onReloadResults. After that the presenter drives the screen through the SearchFilmView methods,
 * which toggle the placeholder and feed the adapter.
 */
package com.tortetec.peersremote.presentation.screens.search.films;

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
import com.tortetec.peersremote.presentation.components.list.ItemClickListener;
import com.tortetec.peersremote.presentation.components.list.SearchFilmAdapter;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.FoundFilm;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.search.container.SearchActivity;

import java.util.List;

import nucleus.factory.PresenterFactory;

public class SearchFilmFragment extends AppFragment<SearchFilmPresenter> implements SearchFilmView {

    @Bind(R.id.search_list)
    RecyclerView searchList;

    @Bind(R.id.empty_placeholder)
    View placeholder;

    @Bind(R.id.empty_placeholder_icon)
    ImageView placeholderImage;

    @Bind(R.id.empty_placeholder_text)
    TextView placeholderLabel;

    @Override
    protected PresenterFactory<SearchFilmPresenter> presenterFactory() {
        // The fragment must be attached to a SearchActivity, because any other host fails this
        // cast when the presenter is created.
        return new PresenterFactory<SearchFilmPresenter>() {
            @Override
            public SearchFilmPresenter createPresenter() {
                return ((SearchActivity) getActivity()).getPresenter().filmPresenter();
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

        // The screen starts in the hint state until the presenter delivers films or a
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
    public void setFilms(List<FoundFilm> films) {
        // INVISIBLE hides the placeholder but keeps its layout space before the films go to the
        // adapter.
        placeholder.setVisibility(View.INVISIBLE);
        getAdapter().setFilms(films);
    }

    @Override
    public void showSearchInfo() {
        placeholder.setVisibility(View.VISIBLE);
        placeholderImage.setImageResource(R.drawable.ic_search_white_48dp);
        placeholderLabel.setText(R.string.search_films_placeholder);
    }

    @Override
    public void showNothingFound(String query) {
        placeholder.setVisibility(View.VISIBLE);
        placeholderImage.setImageResource(R.drawable.ic_report_white_48dp);

        // The query fills the format argument of search_error_placeholder, so the message names
        // what was searched for.
        String errorText = getContext().getString(R.string.search_error_placeholder, query);
        placeholderLabel.setText(errorText);
    }

    private void initList() {
        // The adapter is built only when the list has none yet, so a list that already has one
        // keeps it and its items.
        if (getAdapter() == null) {
            // Unlike the refresh action, clicks use the presenter captured here at setup time.
            SearchFilmPresenter presenter = getPresenter();
            ItemClickListener listener = new ItemClickListener() {
                @Override
                public void onItemClicked(Object o) {
                    // Each item this adapter reports must be a FoundFilm; any other object fails
                    // the cast.
                    presenter.onFilmClick(((FoundFilm) o));
                }
            };
            SearchFilmAdapter adapter = new SearchFilmAdapter(listener);
            searchList.setAdapter(adapter);
            searchList.setLayoutManager(new LinearLayoutManager(appActivity()));
            searchList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Returns null until initList has set the adapter.
     */
    private SearchFilmAdapter getAdapter() {
        return (SearchFilmAdapter) searchList.getAdapter();
    }
}
