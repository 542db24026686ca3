/*
 * Toothpick member injector that fills the package-visible loader field of a
 * YouTubeContentPresenter from the given scope.
 */
package com.tortetec.peersremote.presentation.screens.youtube.content;

import com.tortetec.peersremote.domain.youtube.YouTubeLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class YouTubeContentPresenter$$MemberInjector implements MemberInjector<YouTubeContentPresenter> {
  @Override public void inject(YouTubeContentPresenter target, Scope scope) {
    target.loader = scope.getInstance(YouTubeLoader.class);
  }
}
