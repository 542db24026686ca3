/*
 * Supplies MediaLocatorRepository instances to Toothpick by fetching the service filter, API
 * builders and network state from the requesting scope and passing them to the constructor.
 */
package com.tortetec.peersremote.entity.media_locator;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.common.ServiceFilter;
import com.tortetec.peersremote.entity.registry.ApiBuilders;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MediaLocatorRepository$$Factory implements Factory<MediaLocatorRepository> {

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope currentScope) {
		return currentScope;
	}

	@Override
	public MediaLocatorRepository createInstance(Scope scope) {
			// The target scope is the current one and no singleton flag is set, so each call
			// returns a fresh repository with its own API holder.
			scope = getTargetScope(scope);

ServiceFilter param1 = scope.getInstance(ServiceFilter.class);
ApiBuilders param2 = scope.getInstance(ApiBuilders.class);
NetworkState param3 = scope.getInstance(NetworkState.class);
			MediaLocatorRepository mediaLocatorRepository = new MediaLocatorRepository	(param1, param2, param3);

		return mediaLocatorRepository;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}
}
