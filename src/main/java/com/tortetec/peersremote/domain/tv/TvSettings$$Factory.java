/*
 * Toothpick factory for TvSettings: createInstance resolves an Android Context and a Gson from the
 * given scope and passes both to the constructor. getTargetScope returns that scope untouched, and
 * both annotation flags are false, so no scope binding is declared.
 */
package com.tortetec.peersremote.domain.tv;

import toothpick.Factory;
import toothpick.Scope;

public final class TvSettings$$Factory implements Factory<TvSettings> {
  @Override
  public TvSettings createInstance(Scope scope) {
    scope = getTargetScope(scope);
    android.content.Context param1 = scope.getInstance(android.content.Context.class);
    com.google.gson.Gson param2 = scope.getInstance(com.google.gson.Gson.class);
    return new TvSettings(param1, param2);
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
