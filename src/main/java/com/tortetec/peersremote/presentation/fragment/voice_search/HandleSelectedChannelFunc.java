/*
 * Binds a VoiceSearchPresenter into an RxJava Func1 that maps each WatchChannelResult to whatever
 * presenter.handleSelectedChannel returns for it.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;

import rx.functions.Func1;

final class HandleSelectedChannelFunc implements Func1 {
   /**
    * Held by reference, so every call reaches the same presenter object and sees its current
    * state.
    */
   private final VoiceSearchPresenter presenter;

   private HandleSelectedChannelFunc(VoiceSearchPresenter presenter) {
      this.presenter = presenter;
   }

   private static Func1 newInstance(VoiceSearchPresenter presenter) {
      return new HandleSelectedChannelFunc(presenter);
   }

   public static Func1 lambdaFactory$(VoiceSearchPresenter presenter) {
      return new HandleSelectedChannelFunc(presenter);
   }

   /**
    * Casts to WatchChannelResult before delegating; other types throw ClassCastException.
    */
   public Object call(Object value) {
      return this.presenter.handleSelectedChannel((WatchChannelResult)value);
   }
}
