/*
 * Lets Toothpick create a TelecastMapper in whichever scope asks for one, resolving its three
 * mapper dependencies from that same scope.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TelecastMapper$$Factory implements Factory<TelecastMapper> {

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		// False means the scope does not keep the created mapper as a singleton, and
		// createInstance builds a new one on every call.
		return false;
	}

	@Override
	public Scope getTargetScope(Scope currentScope) {
		return currentScope;
	}

	@Override
	public TelecastMapper createInstance(Scope scope) {
			scope = getTargetScope(scope);

// Dependencies are fetched in the constructor's parameter order: date mapper, image mapper, then
// TV show mapper.
DateMapper param1 = scope.getInstance(DateMapper.class);
TelecastImageMapper param2 = scope.getInstance(TelecastImageMapper.class);
TvShowMapper param3 = scope.getInstance(TvShowMapper.class);
			TelecastMapper telecastMapper = new TelecastMapper	(param1, param2, param3);

		return telecastMapper;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}
}
