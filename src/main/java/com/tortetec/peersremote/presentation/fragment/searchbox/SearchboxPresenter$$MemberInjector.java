/*
 * Sets SearchboxPresenter's searchSuggestions and searchHistory fields from the scope that
 * Toothpick.inject passes in, so the constructor returns with both set.
 */
package com.tortetec.peersremote.presentation.fragment.searchbox;

import com.tortetec.peersremote.domain.SearchHistory;
import com.tortetec.peersremote.domain.search_suggestion.SearchSuggestions;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchboxPresenter$$MemberInjector implements MemberInjector<SearchboxPresenter> {
  @Override public void inject(SearchboxPresenter target, Scope scope) {
    target.searchSuggestions = scope.getInstance(SearchSuggestions.class);
    target.searchHistory = scope.getInstance(SearchHistory.class);
  }
}
