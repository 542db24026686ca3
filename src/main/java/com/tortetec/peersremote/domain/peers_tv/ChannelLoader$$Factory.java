/*
 * Lets Toothpick build ChannelLoader from the scope's IPTVRepository and MediaGuideRepository,
 * both bound one per scope in the app module, so every loader made here shares those two
 * repositories. Neither scope flag is set, so each request yields a new loader.
 */
package com.tortetec.peersremote.domain.peers_tv;

import toothpick.Factory;
import toothpick.Scope;

public final class ChannelLoader$$Factory implements Factory<ChannelLoader> {
  @Override
  public ChannelLoader createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.tortetec.peersremote.entity.iptv.IPTVRepository param1 = targetScope.getInstance(com.tortetec.peersremote.entity.iptv.IPTVRepository.class);
    com.tortetec.peersremote.entity.media_guide.MediaGuideRepository param2 = targetScope.getInstance(com.tortetec.peersremote.entity.media_guide.MediaGuideRepository.class);
    return new ChannelLoader(param1, param2);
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
