/*
 * Lets Toothpick build a GenreSplashPresenter through its injected constructor, fetching the
 * TagModel from the scope it is given. Both annotation flags report false, so no scope or
 * singleton binding is declared.
 */
package com.tortetec.peersremote.presentation.screens.tags.genre_splash;

import com.tortetec.peersremote.presentation.screens.tags.model.TagModel;

import toothpick.Factory;
import toothpick.Scope;

public final class GenreSplashPresenter$$Factory implements Factory<GenreSplashPresenter> {
  @Override
  public GenreSplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TagModel model = targetScope.getInstance(TagModel.class);
    return new GenreSplashPresenter(model);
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
