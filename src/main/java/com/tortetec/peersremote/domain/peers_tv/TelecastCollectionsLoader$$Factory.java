/*
 * Lets Toothpick build TelecastCollectionsLoader from the scope's CatalogueRepository and
 * MediaGuideRepository, both bound one per scope in the app module. getTargetScope returns the
 * asking scope and no scope flags are set, so each request makes a new loader over the shared
 * repositories.
 */
package com.tortetec.peersremote.domain.peers_tv;

import toothpick.Factory;
import toothpick.Scope;

public final class TelecastCollectionsLoader$$Factory implements Factory<TelecastCollectionsLoader> {
  @Override
  public TelecastCollectionsLoader createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.tortetec.peersremote.entity.catalogue.CatalogueRepository param1 = targetScope.getInstance(com.tortetec.peersremote.entity.catalogue.CatalogueRepository.class);
    com.tortetec.peersremote.entity.media_guide.MediaGuideRepository param2 = targetScope.getInstance(com.tortetec.peersremote.entity.media_guide.MediaGuideRepository.class);
    return new TelecastCollectionsLoader(param1, param2);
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
