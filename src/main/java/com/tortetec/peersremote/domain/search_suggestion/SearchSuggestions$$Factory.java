/*
 * Builds a SearchSuggestions for the Toothpick dependency injector. It takes a FilmSearch, a
 * TvSearch and a YouTubeSearch from the scope it is given and passes them to the constructor in
 * that order. It resolves everything in the caller's own scope and reports no scope or singleton
 * annotation, and each createInstance call constructs a new object.
 */
package com.tortetec.peersremote.domain.search_suggestion;

import com.tortetec.peersremote.domain.films.FilmSearch;
import com.tortetec.peersremote.domain.peers_tv.search.TvSearch;
import com.tortetec.peersremote.domain.youtube.YouTubeSearch;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchSuggestions$$Factory implements Factory<SearchSuggestions> {
  @Override
  @SuppressWarnings("unchecked")
  public SearchSuggestions createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FilmSearch param0 = targetScope.getInstance(FilmSearch.class);
    TvSearch param1 = targetScope.getInstance(TvSearch.class);
    YouTubeSearch param2 = targetScope.getInstance(YouTubeSearch.class);
    SearchSuggestions searchSuggestions = new SearchSuggestions(param0, param1, param2);
    return searchSuggestions;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
