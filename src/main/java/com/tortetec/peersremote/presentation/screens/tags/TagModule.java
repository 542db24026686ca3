/*
 * Wires the tag screen's dependencies into a Toothpick scope. TagModel and TagFilterPresenter get
 * one shared instance per scope. FilterInitializer, GenreLoader and FilmLoader are bound with
 * instancesInScope, so they are created inside this scope rather than shared.
 */
package com.tortetec.peersremote.presentation.screens.tags;

import com.tortetec.peersremote.presentation.screens.tags.filter_view.TagFilterPresenter;
import com.tortetec.peersremote.presentation.screens.tags.model.FilmLoader;
import com.tortetec.peersremote.presentation.screens.tags.model.FilterInitializer;
import com.tortetec.peersremote.presentation.screens.tags.model.GenreLoader;
import com.tortetec.peersremote.presentation.screens.tags.model.TagModel;

import toothpick.config.Module;

public class TagModule extends Module {
    public TagModule() {
        bind(TagModel.class).singletonInScope();
        bind(TagFilterPresenter.class).singletonInScope();

        bind(FilterInitializer.class).instancesInScope();
        bind(GenreLoader.class).instancesInScope();
        bind(FilmLoader.class).instancesInScope();
    }
}
