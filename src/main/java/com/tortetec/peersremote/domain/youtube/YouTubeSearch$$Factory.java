/*
 * Toothpick factory for YouTubeSearch, which needs only a YouTubeRepository from the scope.
 */
package com.tortetec.peersremote.domain.youtube;

import com.tortetec.peersremote.entity.youtube.YouTubeRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class YouTubeSearch$$Factory implements Factory<YouTubeSearch> {
  @Override
  public YouTubeSearch createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the repository is looked up in the scope the
    // factory was given.
    Scope targetScope = getTargetScope(scope);
    YouTubeRepository youTubeRepository = targetScope.getInstance(com.tortetec.peersremote.entity.youtube.YouTubeRepository.class);
    YouTubeSearch youTubeSearch = new YouTubeSearch(youTubeRepository);
    return youTubeSearch;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // The false flags mark no scope binding and no singleton; every createInstance call builds a
    // new YouTubeSearch.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
