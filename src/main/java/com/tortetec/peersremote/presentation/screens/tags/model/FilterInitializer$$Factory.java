/*
 * Builds a FilterInitializer for Toothpick by taking the TagModel from the scope it is asked with
 * and passing it to the constructor; no scope annotation or singleton binding is reported.
 */
package com.tortetec.peersremote.presentation.screens.tags.model;


import toothpick.Factory;
import toothpick.Scope;

public final class FilterInitializer$$Factory implements Factory<FilterInitializer> {
  @Override
  public FilterInitializer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TagModel model = targetScope.getInstance(TagModel.class);
    return new FilterInitializer(model);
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
