/*
 * Lets Toothpick build a TagFilterPresenter through its injected constructor, taking the TagModel
 * from the scope it is given. Both annotation flags report false, so no scope or singleton binding
 * is declared.
 */
package com.tortetec.peersremote.presentation.screens.tags.filter_view;

import com.tortetec.peersremote.presentation.screens.tags.model.TagModel;

import toothpick.Factory;
import toothpick.Scope;

public final class TagFilterPresenter$$Factory implements Factory<TagFilterPresenter> {
  @Override
  public TagFilterPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TagModel model = targetScope.getInstance(TagModel.class);
    return new TagFilterPresenter(model);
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
