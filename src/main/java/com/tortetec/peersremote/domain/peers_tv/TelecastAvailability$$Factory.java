/*
 * Lets Toothpick build TelecastAvailability from the scope's IPTVRepository and
 * MediaLocatorRepository, both bound one per scope in the app module, so each instance shares
 * them. With no scope flags set, every request makes a new TelecastAvailability.
 */
package com.tortetec.peersremote.domain.peers_tv;

import toothpick.Factory;
import toothpick.Scope;

public final class TelecastAvailability$$Factory implements Factory<TelecastAvailability> {
  @Override
  public TelecastAvailability createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.tortetec.peersremote.entity.iptv.IPTVRepository param1 = targetScope.getInstance(com.tortetec.peersremote.entity.iptv.IPTVRepository.class);
    com.tortetec.peersremote.entity.media_locator.MediaLocatorRepository param2 = targetScope.getInstance(com.tortetec.peersremote.entity.media_locator.MediaLocatorRepository.class);
    return new TelecastAvailability(param1, param2);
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
