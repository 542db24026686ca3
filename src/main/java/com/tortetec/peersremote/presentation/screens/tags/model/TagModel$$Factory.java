/*
 * Toothpick factory that builds a TagModel with its no-argument constructor. The target scope is
 * resolved but nothing is read from it, and no scope or singleton annotation is reported.
 */
package com.tortetec.peersremote.presentation.screens.tags.model;


import toothpick.Factory;
import toothpick.Scope;

public final class TagModel$$Factory implements Factory<TagModel> {
  @Override
  public TagModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    return new TagModel();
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
