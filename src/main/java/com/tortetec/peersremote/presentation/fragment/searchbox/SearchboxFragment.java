/*
 * Hosts a search box and connects it to a presenter. Typing, submitted searches, voice input and
 * clicked suggestions are forwarded to presenter methods, and the presenter sends history and
 * suggestion lists back through the view methods. The SearchBox wrapper is only built in
 * onViewCreated, so onActivityResult and both update methods expect the view to have been created
 * first.
 */
package com.tortetec.peersremote.presentation.fragment.searchbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.view.SearchBox;
import com.tortetec.peersremote.presentation.data.SearchSuggestion;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

import java.util.List;

import me.garleza.searchview.SearchView;

import nucleus.factory.PresenterFactory;

public class SearchboxFragment extends AppFragment<SearchboxPresenter> implements SearchboxView {

    @Bind(R.id.searchbox)
    SearchView searchView;

    private SearchBox searchBox = null;

    @Override
    protected PresenterFactory<SearchboxPresenter> presenterFactory() {
        return () -> new SearchboxPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_searchbox, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new wrapper is built for each new view, so it always wraps the currently bound search
        // view.
        searchBox = new SearchBox(searchView, this);
        // These method references capture the presenter returned now, unlike a lambda that would
        // look it up on each event.
        searchBox.setResultClickListener(getPresenter()::openSuggestion);
        searchBox.setSearchListener(getPresenter()::search);
        searchBox.setVoiceListener(getPresenter()::voiceSearch);
        searchBox.setTypingListener(getPresenter()::loadSuggestions);
        searchBox.setMenuClickListener(() -> {
            // The host may offer no side menu; in that case the check makes the menu button do
            // nothing.
            if(appActivity().components().sideMenuView() != null)
                appActivity().components().sideMenuView().open();
        });
        searchBox.setBackButtonListener(() -> appActivity().onBackPressed());

        // The back button is shown on every host activity except MainActivity.
        searchView.showBackButton(!(this.appActivity() instanceof MainActivity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The search box gets the first claim on the result; only results it reports as unhandled
        // reach the default handling.
        if(!searchBox.onActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    // VIEW
    @Override
    public void updateHistory(List<String> data) {
        searchBox.updateSearchHistory(data);
    }

    @Override
    public void updateSuggestions(List<SearchSuggestion> results) {
        searchBox.updateSearchResults(results);
    }
}
