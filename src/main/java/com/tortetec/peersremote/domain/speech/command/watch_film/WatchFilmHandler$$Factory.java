/*
 * Builds a WatchFilmHandler for the dependency-injection container. createInstance pulls each of
 * the six constructor dependencies from the scope it is given and passes them to the constructor.
 * The flag methods return false, so nothing here binds the result to a scope or marks it as a
 * singleton, and getTargetScope resolves in the caller's own scope.
 */
package com.tortetec.peersremote.domain.speech.command.watch_film;

import com.tortetec.peersremote.domain.analytics.VoiceAnalytics;
import com.tortetec.peersremote.domain.films.FilmLoader;
import com.tortetec.peersremote.domain.films.FilmSearch;
import com.tortetec.peersremote.domain.speech.title_parser.FilmTitleParser;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WatchFilmHandler$$Factory implements Factory<WatchFilmHandler> {


    @Override public WatchFilmHandler createInstance(Scope scope) {
        // The target scope is the incoming scope itself, so every dependency must be resolvable
        // from the scope that asks for the handler.
        Scope targetScope = getTargetScope(scope);
        FilmSearch paramFilmSearch = (FilmSearch)targetScope.getInstance(FilmSearch.class);
        FilmLoader paramFilmLoader = (FilmLoader)targetScope.getInstance(FilmLoader.class);
        TvCommands paramTvCommands = (TvCommands)targetScope.getInstance(TvCommands.class);
        BottomViewControl paramBottomViewControl = (BottomViewControl)targetScope.getInstance(BottomViewControl.class);
        FilmTitleParser paramFilmTitleParser = (FilmTitleParser)targetScope.getInstance(FilmTitleParser.class);
        VoiceAnalytics paramVoiceAnalytics = (VoiceAnalytics)targetScope.getInstance(VoiceAnalytics.class);
        return new WatchFilmHandler(paramFilmSearch, paramFilmLoader, paramTvCommands, paramBottomViewControl, paramFilmTitleParser, paramVoiceAnalytics);
    }


    @Override public boolean hasScopeAnnotation() {
        return false;
    }


    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }


    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }


}
