/*
 * Toothpick factory that creates an IPTVRepository by fetching each constructor dependency from
 * the scope it is given.
 */
package com.tortetec.peersremote.entity.iptv;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.common.ServiceFilter;
import com.tortetec.peersremote.entity.iptv.mapper.M3UDocumentMapper;
import com.tortetec.peersremote.entity.iptv.mapper.PlaylistMapper;
import com.tortetec.peersremote.entity.registry.ApiBuilders;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class IPTVRepository$$Factory implements Factory<IPTVRepository> {

  @Override public IPTVRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved in the constructor's parameter order, so any change to that
    // constructor needs a matching change here.
    IPTVRepository param1 = new IPTVRepository(targetScope.getInstance(ServiceFilter.class), targetScope.getInstance(ApiBuilders.class), targetScope.getInstance(M3UDocumentMapper.class), targetScope.getInstance(PlaylistMapper.class), targetScope.getInstance(NetworkState.class));
    return param1;
  }

	@Override
	public Scope getTargetScope(Scope scope) {
		// Dependencies are resolved from the requesting scope itself because the class declares no
		// scope annotation.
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
