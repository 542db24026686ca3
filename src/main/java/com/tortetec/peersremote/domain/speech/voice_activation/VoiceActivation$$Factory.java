/*
 * Toothpick factory for VoiceActivation. createInstance ignores the scope and builds a new
 * instance on each call, with its own Spotter and model loader.
 */
package com.tortetec.peersremote.domain.speech.voice_activation;

import toothpick.Factory;
import toothpick.Scope;

public final class VoiceActivation$$Factory implements Factory<VoiceActivation> {
  @Override
  public VoiceActivation createInstance(Scope scope) {
    return new VoiceActivation();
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
