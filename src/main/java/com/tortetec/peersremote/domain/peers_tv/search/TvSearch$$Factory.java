/*
 * Toothpick factory that builds TvSearch by resolving its four constructor dependencies from the
 * scope it is given. It resolves them from that same scope, and it reports neither a scope
 * annotation nor a singleton-in-scope annotation.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.entity.catalogue.CatalogueRepository;
import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TvSearch$$Factory implements Factory<TvSearch> {
  @Override
  public TvSearch createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so all four lookups go to the scope passed in by
    // the caller.
    Scope targetScope = getTargetScope(scope);
    CatalogueRepository catalogueRepo = targetScope.getInstance(CatalogueRepository.class);
    NetworkState networkState = targetScope.getInstance(NetworkState.class);
    MediaGuideRepository mediaGuideRepo = targetScope.getInstance(MediaGuideRepository.class);
    ChannelLoader channelLoader = targetScope.getInstance(ChannelLoader.class);
    TvSearch tvSearch = new TvSearch(catalogueRepo, networkState, mediaGuideRepo, channelLoader);
    return tvSearch;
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
