/*
 * Lets Toothpick build SearchHistory. createInstance takes the Context from the scope it is asked
 * in and passes it to the constructor, and with neither flag set, keeping one instance is left to
 * the app module's binding.
 */
package com.tortetec.peersremote.domain;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchHistory$$Factory implements Factory<SearchHistory> {
  @Override
  public SearchHistory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(android.content.Context.class);
    SearchHistory searchHistory = new SearchHistory(context);
    return searchHistory;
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
