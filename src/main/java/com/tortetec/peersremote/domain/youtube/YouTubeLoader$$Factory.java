/*
 * Toothpick factory for YouTubeLoader: it resolves one YouTubeRepository from the target scope and
 * hands it to the constructor.
 */
package com.tortetec.peersremote.domain.youtube;

import com.tortetec.peersremote.entity.youtube.YouTubeRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class YouTubeLoader$$Factory implements Factory<YouTubeLoader> {
  @Override
  public YouTubeLoader createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    YouTubeRepository youTubeRepository = targetScope.getInstance(com.tortetec.peersremote.entity.youtube.YouTubeRepository.class);
    YouTubeLoader youTubeLoader = new YouTubeLoader(youTubeRepository);
    return youTubeLoader;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The target scope is the one passed in; each createInstance call returns a new loader.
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
