/*
 * Binds a VoiceSearchPresenter into an RxJava Func1 that maps each SpotterPhrase to the value of
 * presenter.viewOnPhrase for it.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.speech.voice_activation.data.SpotterPhrase;

import rx.functions.Func1;

final class StartVoiceActivationFunc implements Func1 {
   /**
    * Held by reference, so each call reaches the same presenter and its current state.
    */
   private final VoiceSearchPresenter presenter;

   private StartVoiceActivationFunc(VoiceSearchPresenter presenter) {
      this.presenter = presenter;
   }

   private static Func1 newInstance(VoiceSearchPresenter presenter) {
      return new StartVoiceActivationFunc(presenter);
   }

   public static Func1 lambdaFactory$(VoiceSearchPresenter presenter) {
      return new StartVoiceActivationFunc(presenter);
   }

   /**
    * Anything other than a SpotterPhrase fails the cast with ClassCastException.
    */
   public Object call(Object value) {
      return this.presenter.viewOnPhrase((SpotterPhrase)value);
   }
}
