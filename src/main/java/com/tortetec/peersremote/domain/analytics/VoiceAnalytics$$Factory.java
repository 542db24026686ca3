/*
 * Lets Toothpick create VoiceAnalytics through its no-argument constructor, returning the asking
 * scope as target and setting no scope flags, so each call to createInstance yields a new object.
 */
package com.tortetec.peersremote.domain.analytics;

import toothpick.Factory;
import toothpick.Scope;

public final class VoiceAnalytics$$Factory implements Factory<VoiceAnalytics> {
  @Override
  public VoiceAnalytics createInstance(Scope scope) {
    return new VoiceAnalytics();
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
