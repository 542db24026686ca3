/*
 * Hosts three search tabs (films, TV, YouTube) in a pager under one search box and forwards the
 * box's events to a SearchPresenter. Callers build the start intent with getCallingIntent, which
 * stores the query and the tab to open. On first creation initSearch reads both back, selects that
 * tab, fills the box and runs the search. getTabPosition sets the tab order, both when the pager
 * is built and when the starting tab is selected.
 */
package com.tortetec.peersremote.presentation.screens.search.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;

import butterknife.Bind;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.SimplePagerAdapter;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.search.films.SearchFilmFragment;
import com.tortetec.peersremote.presentation.screens.search.tv.SearchTvFragment;
import com.tortetec.peersremote.presentation.screens.search.youtube.SearchYouTubeFragment;
import com.tortetec.peersremote.presentation.screens.youtube.affiche.YouTubeAfficheActivity;

import me.garleza.searchview.SearchView;

import nucleus.factory.PresenterFactory;

public class SearchActivity extends AppActivity<SearchPresenter> implements SearchContainerView {

    /**
     * The extra keys here must match those read in initSearch; the tab type comes from the calling
     * context, not from params.
     */
    static public Intent getCallingIntent(Context context, SearchParams params) {
        Intent result = new Intent(context, SearchActivity.class);
        result.putExtra("SearchActivity.Params", params);
        result.putExtra("type", getType(context));
        return result;
    }

    /**
     * A YouTubeAfficheActivity caller opens on the YouTube tab and any other context opens on
     * films, so the TV tab is never chosen here.
     */
    static private FragmentType getType(Context context) {
        if (context instanceof YouTubeAfficheActivity) {
            return FragmentType.YOUTUBE;
        } else {
            return FragmentType.FILMS;
        }
    }

    @Bind(R.id.view_pager) ViewPager viewPager;
    @Bind(R.id.tab_layout) TabLayout tabLayout;
    @Bind(R.id.searchbox) SearchView searchView;

    @Override
    protected PresenterFactory<SearchPresenter> presenterFactory() {
        return () -> new SearchPresenter();
    }

    @Override
    protected void setContent(Bundle savedInstanceState) {
        // The search container is inflated into the wrapper's main_content coordinator, which also
        // gets a bottom sheet, and the bottom panel is installed with that sheet and the view
        // pager as main view.
        UiBuilder ui = new UiBuilderImpl();
        ui.setContent(this, R.layout.activity_wrapper);

        // Main content
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)ui.findView(this, R.id.main_content);
        ui.inflate(coordinatorLayout, R.layout.activity_search_container);

        // Bottom sheet
        UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(coordinatorLayout);

        // Bottom panel
        View mainView = ui.findView(this, R.id.view_pager);
        ui.installBottomPanel(this, bottomViewUnion, mainView);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init
        initTabs();
        // Only on first creation does the intent's query get applied; after a recreation
        // savedInstanceState is non-null, so the intent's search is not run again.
        initSearch(savedInstanceState == null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Voice search
        searchView.onActivityResult_2(requestCode, resultCode, data);
    }

    /**
     * Part of SearchContainerView; sets the search box text.
     */
    @Override public void fillInput(String text) {
        searchView.fillQuery(text);
    }

    // ---------------------------------------------------------------------------------------------

    final void onTyping(String query) {
        getPresenter().onTyping(query);
    }

    final void onSearch(String query) {
        getPresenter().onSearch(query);
    }

    // ---------------------------------------------------------------------------------------------

    private void initTabs() {
        SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager());
        // Sorting by getTabPosition puts FILMS, TV and YOUTUBE at pages 0, 1 and 2, the same
        // positions initSearch selects by.
        Stream.of(FragmentType.values())
                .sortBy(type -> getTabPosition(type))
                .map(type -> getFragmentAndTitle(type))
                .forEach(fragmentAndTitle -> adapter.addFragment(fragmentAndTitle.first, fragmentAndTitle.second));
        viewPager.setAdapter(adapter);
        // Runs after the adapter is set, so the tab layout builds one tab per page using the
        // adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initSearch(boolean fromIntent) {
        // Actions
        searchView.setBackListener(() -> goBack());
        searchView.setTypingListener(text -> onTyping(text));
        searchView.setSearchListener(text -> onSearch(text));
        searchView.setVoiceListener(getPresenter()::onVoiceSearch);
        searchView.initVoiceRecognition(this);

        if (fromIntent) {
            // Both extras written by getCallingIntent must be present, since params and the type
            // are used without null checks.
            SearchParams params = (SearchParams)getIntent().getSerializableExtra("SearchActivity.Params");
            String query = params.getQuery();
            FragmentType type = (FragmentType)getIntent().getSerializableExtra("type");

            // For example, YOUTUBE maps to position 2, so the third tab is selected before the
            // query is shown and searched.
            tabLayout.getTabAt(getTabPosition(type)).select();
            searchView.fillQuery(query);
            onSearch(query);
        }
    }

    /**
     * Each type has a fixed tab index; any other value, including null, throws
     * IllegalStateException.
     */
    static int getTabPosition(FragmentType type) {
        int ind;
        if (type == FragmentType.FILMS) {
            ind = 0;
        } else if (type == FragmentType.TV) {
            ind = 1;
        } else if (type == FragmentType.YOUTUBE) {
            ind = 2;
        } else {
            throw new IllegalStateException();
        }
        return ind;
    }

    /**
     * Creates a new fragment on each call, paired with its localized tab title; an unknown type
     * throws as in getTabPosition.
     */
    final Pair<Fragment, String> getFragmentAndTitle(FragmentType type) {
        Pair<Fragment, String> fragmentAndTitle;
        if (type == FragmentType.FILMS) {
            fragmentAndTitle = new Pair<>(new SearchFilmFragment(), getString(R.string.search_tab_films));
        } else if (type == FragmentType.TV) {
            fragmentAndTitle = new Pair<>(new SearchTvFragment(), getString(R.string.search_tab_tv));
        } else if (type == FragmentType.YOUTUBE) {
            fragmentAndTitle = new Pair<>(new SearchYouTubeFragment(), getString(R.string.search_tab_youtube));
        } else {
            throw new IllegalStateException();
        }
        return fragmentAndTitle;
    }

    enum FragmentType {
        FILMS, TV, YOUTUBE
    }
}
