/*
 * Toothpick factory for VoiceRecognition. createInstance gets VoiceAnalytics from the scope and
 * constructs the recognizer. The recognizer builds its whole analyzer chain in its constructor, so
 * each call repeats that setup.
 */
package com.tortetec.peersremote.domain.speech.recognition;

import com.tortetec.peersremote.domain.analytics.VoiceAnalytics;

import toothpick.Factory;
import toothpick.Scope;

public final class VoiceRecognition$$Factory implements Factory<VoiceRecognition> {
  @Override
  public VoiceRecognition createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VoiceAnalytics voiceAnalytics = targetScope.getInstance(VoiceAnalytics.class);
    return new VoiceRecognition(voiceAnalytics);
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
