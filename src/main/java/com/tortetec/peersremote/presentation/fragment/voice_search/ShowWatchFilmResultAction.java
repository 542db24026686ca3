/*
 * Stateless RxJava Action1 that hands each android.util.Pair it receives to the static
 * VoiceSearchPresenter.showWatchFilmResult; lambdaFactory$ returns one shared instance.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import android.util.Pair;

import rx.functions.Action1;

final class ShowWatchFilmResultAction implements Action1 {
   private static final ShowWatchFilmResultAction instance = new ShowWatchFilmResultAction();

   private ShowWatchFilmResultAction() {
   }

   public static Action1 lambdaFactory$() {
      return instance;
   }

   /**
    * The cast is to a raw Pair, so element types are not checked here.
    */
   public void call(Object value) {
      VoiceSearchPresenter.showWatchFilmResult((Pair)value);
   }
}
