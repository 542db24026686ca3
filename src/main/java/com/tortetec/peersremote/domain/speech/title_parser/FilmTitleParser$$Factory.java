/*
 * Toothpick factory for FilmTitleParser. The parser takes no dependencies, so createInstance
 * ignores the scope and returns a new parser on each call.
 */
package com.tortetec.peersremote.domain.speech.title_parser;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmTitleParser$$Factory implements Factory<FilmTitleParser> {
  @Override
  public FilmTitleParser createInstance(Scope scope) {
    return new FilmTitleParser();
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
