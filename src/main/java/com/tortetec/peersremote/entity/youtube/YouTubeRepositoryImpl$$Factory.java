/*
 * Gives Toothpick a YouTubeRepositoryImpl built from the Context in the scope it is handed. It
 * declares no scope and no singleton, so each createInstance call constructs a new repository.
 */
package com.tortetec.peersremote.entity.youtube;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class YouTubeRepositoryImpl$$Factory implements Factory<YouTubeRepositoryImpl> {
  @Override
  public YouTubeRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(android.content.Context.class);
    YouTubeRepositoryImpl youTubeRepositoryImpl = new YouTubeRepositoryImpl(context);
    return youTubeRepositoryImpl;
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
