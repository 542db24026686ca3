/*
 * Builds a UserFilmsLoader for the Toothpick injector by fetching its three dependencies from the
 * scope it is given and handing them to the constructor.
 */
package com.tortetec.peersremote.domain.films;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.entity.films.FilmRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class UserFilmsLoader$$Factory implements Factory<UserFilmsLoader> {

    @Override
    public UserFilmsLoader createInstance(Scope scope) {
        // The loader is resolved in the caller's own scope, because getTargetScope returns that
        // scope unchanged.
        Scope targetScope = getTargetScope(scope);
        TvCommands tvCommands = (TvCommands)targetScope.getInstance(TvCommands.class);
        FilmRepository filmRepo = (FilmRepository)targetScope.getInstance(FilmRepository.class);
        TvConnection tvConnection = (TvConnection)targetScope.getInstance(TvConnection.class);
        UserFilmsLoader userFilmsLoader = new UserFilmsLoader(tvCommands, filmRepo, tvConnection);
        return userFilmsLoader;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so the factory ties the loader to no scope and keeps no single
        // shared instance.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
