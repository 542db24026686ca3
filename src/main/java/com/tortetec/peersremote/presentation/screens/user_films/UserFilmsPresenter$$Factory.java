/*
 * Toothpick factory for UserFilmsPresenter. It takes the UserFilmsLoader from the requested scope,
 * used as given, and passes it to the constructor. No scope annotation and no singleton binding
 * are reported.
 */
package com.tortetec.peersremote.presentation.screens.user_films;

import com.tortetec.peersremote.domain.films.UserFilmsLoader;

import toothpick.Factory;
import toothpick.Scope;

public final class UserFilmsPresenter$$Factory implements Factory<UserFilmsPresenter> {
  @Override
  public UserFilmsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserFilmsLoader loader = targetScope.getInstance(UserFilmsLoader.class);
    return new UserFilmsPresenter(loader);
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
