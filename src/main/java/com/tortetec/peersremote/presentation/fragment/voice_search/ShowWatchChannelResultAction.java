/*
 * Stateless RxJava Action1 that hands each android.util.Pair it receives to the static
 * VoiceSearchPresenter.showWatchChannelResult; lambdaFactory$ returns one shared instance.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import android.util.Pair;

import rx.functions.Action1;

final class ShowWatchChannelResultAction implements Action1 {
   private static final ShowWatchChannelResultAction instance = new ShowWatchChannelResultAction();

   private ShowWatchChannelResultAction() {
   }

   public static Action1 lambdaFactory$() {
      return instance;
   }

   /**
    * The cast is to a raw Pair, so element types are not checked here.
    */
   public void call(Object value) {
      VoiceSearchPresenter.showWatchChannelResult((Pair)value);
   }
}
