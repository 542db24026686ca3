/*
 * Builds TvRepositoryImpl for the Toothpick injector by resolving the device finder, saver,
 * settings and Gson from the given scope and passing them to the constructor. The target scope is
 * the scope passed in, and neither a scope annotation nor a singleton-in-scope annotation is
 * reported.
 */
package com.tortetec.peersremote.entity.tv;

import com.google.gson.Gson;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.entity.tv.datasource.TvSaver;
import com.tortetec.peersremote.entity.tv.datasource.nsd.RxDeviceFinder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("CheckReturnValue")
public final class TvRepositoryImpl$$Factory implements Factory<TvRepositoryImpl> {
  @Override
  public TvRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RxDeviceFinder param1 = (RxDeviceFinder)(scope.getInstance(RxDeviceFinder.class));
    TvSaver param2 = (TvSaver)(scope.getInstance(TvSaver.class));
    TvSettings param3 = (TvSettings)(scope.getInstance(TvSettings.class));
    Gson param4 = (Gson)(scope.getInstance(Gson.class));
    // Arguments follow the constructor's parameter order: finder, saver, settings, Gson.
    return new TvRepositoryImpl(param1, param2, param3, param4);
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
