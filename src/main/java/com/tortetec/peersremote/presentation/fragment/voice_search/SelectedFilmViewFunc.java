/*
 * Adapts a captured WatchFilmResult into an RxJava Func1 that maps each VoiceSearchView to what
 * the static VoiceSearchPresenter.pairWithSelectedFilmResult builds from that result and view.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmResult;

import rx.functions.Func1;

final class SelectedFilmViewFunc implements Func1 {
   /**
    * Set once and reused by every call.
    */
   private final WatchFilmResult result;

   private SelectedFilmViewFunc(WatchFilmResult result) {
      this.result = result;
   }

   private static Func1 newInstance(WatchFilmResult result) {
      return new SelectedFilmViewFunc(result);
   }

   public static Func1 lambdaFactory$(WatchFilmResult result) {
      return new SelectedFilmViewFunc(result);
   }

   /**
    * Non-view values fail the cast.
    */
   public Object call(Object value) {
      return VoiceSearchPresenter.pairWithSelectedFilmResult(this.result, (VoiceSearchView)value);
   }
}
