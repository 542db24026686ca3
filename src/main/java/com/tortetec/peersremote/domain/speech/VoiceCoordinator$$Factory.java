/*
 * Toothpick factory for VoiceCoordinator. The coordinator needs nothing injected, so
 * createInstance ignores the scope and returns a new coordinator on every call.
 */
package com.tortetec.peersremote.domain.speech;

import toothpick.Factory;
import toothpick.Scope;

public final class VoiceCoordinator$$Factory implements Factory<VoiceCoordinator> {
  @Override
  public VoiceCoordinator createInstance(Scope scope) {
    return new VoiceCoordinator();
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
