/*
 * Builds a TagPresenter by pulling TagModel, FilterInitializer, GenreLoader and FilmLoader from
 * the given scope and passing them to its constructor. Since the target scope is the caller's
 * scope and no scope annotation is reported, each call creates a new presenter. In TagActivity's
 * scope the model is still the shared singleton.
 */
package com.tortetec.peersremote.presentation.screens.tags.activity;

import com.tortetec.peersremote.presentation.screens.tags.model.FilmLoader;
import com.tortetec.peersremote.presentation.screens.tags.model.FilterInitializer;
import com.tortetec.peersremote.presentation.screens.tags.model.GenreLoader;
import com.tortetec.peersremote.presentation.screens.tags.model.TagModel;

import toothpick.Factory;
import toothpick.Scope;

public final class TagPresenter$$Factory implements Factory<TagPresenter> {
  @Override
  public TagPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new TagPresenter(targetScope.getInstance(TagModel.class), targetScope.getInstance(FilterInitializer.class), targetScope.getInstance(GenreLoader.class), targetScope.getInstance(FilmLoader.class));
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
