/*
 * Wraps a SearchView and feeds its dropdown with history strings or SearchSuggestion results. Each
 * constructor sets up voice recognition for an activity or a fragment, then injects Picasso from
 * the app scope. Both update methods turn a list into a DropdownAdapter through fromCollection,
 * passing a mapper that fills each row holder. Result rows load their icon with Picasso, and a
 * click on a row calls the result listener, if one is set, then closes the search view. The other
 * methods hand listeners and calls straight to the SearchView.
 */
package com.tortetec.peersremote.presentation.components.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.components.list.ItemClickListener;
import com.tortetec.peersremote.presentation.data.SearchSuggestion;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import me.garleza.searchview.SearchView;

import rx.functions.Action2;

import toothpick.Toothpick;

public class SearchBox {

    private final SearchView searchView;

    @Inject Picasso picasso;

    private ItemClickListener<SearchSuggestion> resultClickListener;

    public SearchBox(SearchView searchView, Activity activity) {
        this.searchView = searchView;
        searchView.initVoiceRecognition(activity);
        // Injection runs after searchView is assigned, so picasso is set before any result row can
        // be bound.
        Toothpick.inject(this, PeersApp.scope());
    }

    public SearchBox(SearchView searchView, Fragment fragment) {
        this.searchView = searchView;
        searchView.initVoiceRecognition(fragment);
        Toothpick.inject(this, PeersApp.scope());
    }

    /**
     * Should be called from activity or fragment with searchView onActivityResult
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return searchView.onActivityResult_2(requestCode, resultCode, data);
    }

    public void updateSearchHistory(List<String> history) {
        // History rows only get their label text; they get no icon or click handler here.
        SearchView.DropdownAdapter adapter = fromCollection(history, (s, view) ->
                view.textLabel().setText(s)
        );
        searchView.setHistory(adapter);
    }

    public void updateSearchResults(List<SearchSuggestion> results) {
        SearchView.DropdownAdapter adapter = fromCollection(results, (s, view) -> {
            view.textLabel().setText(s.text());

            // picasso is non-null only after Toothpick.inject in the constructor, and that is the
            // only place it is set.
            picasso.load(s.imageUrl())
                    .into(view.leftIcon());

            // The listener is read when the row is clicked, not when it is bound, so a listener
            // set after the results arrive still gets the clicks.
            view.itemView().setOnClickListener(v -> {
                if (resultClickListener != null) {
                   resultClickListener.onItemClicked(s);
                }
                // The search view closes after every result click, whether or not a listener is
                // set.
                searchView.close();
            });
        });
        searchView.setResults(adapter);
    }

    public void setResultClickListener(ItemClickListener<SearchSuggestion> listener) {
        this.resultClickListener = listener;
    }

    public void fillQuery(String query) {
        searchView.fillQuery(query);
    }

    public void setFocus(boolean focus) {
        searchView.setFocus(focus);
    }

    public String getQuery() {
        return searchView.query();
    }

    public void setMenuClickListener(SearchView.ClickListener listener) {
        searchView.setMenuListener(listener);
    }

    public void setBackButtonListener(SearchView.ClickListener listener) {
        searchView.setBackListener(listener);
    }

    public void setTypingListener(SearchView.TextListener listener) {
        searchView.setTypingListener(listener);
    }

    public void setSearchListener(SearchView.TextListener listener) {
        searchView.setSearchListener(listener);
    }

    public void setVoiceListener(SearchView.TextListener listener) {
        searchView.setVoiceListener(listener);
    }

    public void startVoiceRecognition() {
        searchView.startVoiceRecognition();
    }

    /** Converts collection to adapter */
    public static <T> SearchView.DropdownAdapter fromCollection(List<T> collection, Action2<T, SearchView.DropdownHolder> mapper) {
        // The adapter holds the list itself and reads size and elements on each call, so later
        // changes to that list show up in the dropdown.
        return new SearchView.DropdownAdapter() {
            @Override public int itemCount() {
                return collection.size();
            }

            @Override public void fillHolder(int position, SearchView.DropdownHolder holder) {
                // The mapper runs once for each row bind, with the element at that position and
                // the row's holder.
                T s = collection.get(position);
                mapper.call(s, holder);
            }
        };
    }

}
