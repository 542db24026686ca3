/*
 * Captures a WatchFilmResult and, as an RxJava Func1, maps each Throwable it receives to what the
 * static VoiceSearchPresenter.watchFilmError returns for that result and throwable.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmResult;

import rx.functions.Func1;

final class WatchFilmErrorFunc implements Func1 {
   /**
    * Fixed at construction and shared by every call.
    */
   private final WatchFilmResult result;

   private WatchFilmErrorFunc(WatchFilmResult result) {
      this.result = result;
   }

   private static Func1 newInstance(WatchFilmResult result) {
      return new WatchFilmErrorFunc(result);
   }

   public static Func1 lambdaFactory$(WatchFilmResult result) {
      return new WatchFilmErrorFunc(result);
   }

   /**
    * Values that are not a Throwable fail the cast.
    */
   public Object call(Object value) {
      return VoiceSearchPresenter.watchFilmError(this.result, (Throwable)value);
   }
}
