/*
 * Sets the injected searchHistory field of a SearchPresenter to the SearchHistory instance from
 * the given Toothpick scope when the presenter injects itself.
 */
package com.tortetec.peersremote.presentation.screens.search.container;

import com.tortetec.peersremote.domain.SearchHistory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchPresenter$$MemberInjector implements MemberInjector<SearchPresenter> {
  @Override public void inject(SearchPresenter target, Scope scope) {
    target.searchHistory = scope.getInstance(SearchHistory.class);
  }
}
