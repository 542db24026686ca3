/*
 * Gives Toothpick a TvSaver built from the Context and Gson found in the scope it is handed, and
 * declares no scope and no singleton. Each createInstance call constructs a new TvSaver.
 */
package com.tortetec.peersremote.entity.tv.datasource;

import android.content.Context;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class TvSaver$$Factory implements Factory<TvSaver> {
  @Override
  public TvSaver createInstance(Scope scope) {
    scope = getTargetScope(scope);
    Context param1 = scope.getInstance(Context.class);
    Gson param2 = scope.getInstance(Gson.class);
    return new TvSaver(param1, param2);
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
