/*
 * Sets a SearchYouTubePresenter's youTubeSearch field to the YouTubeSearch instance from the given
 * Toothpick scope when its constructor calls Toothpick.inject.
 */
package com.tortetec.peersremote.presentation.screens.search.youtube;

import com.tortetec.peersremote.domain.youtube.YouTubeSearch;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchYouTubePresenter$$MemberInjector implements MemberInjector<SearchYouTubePresenter> {
  @Override public void inject(SearchYouTubePresenter target, Scope scope) {
    target.youTubeSearch = scope.getInstance(YouTubeSearch.class);
  }
}
