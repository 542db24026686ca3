/*
 * Wraps a VoiceSearchPresenter as an RxJava Action1, so each value the action receives is passed
 * as a Throwable to the presenter's handleErrorByDefault.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import rx.functions.Action1;

final class HandleErrorAction implements Action1 {
   private final VoiceSearchPresenter presenter;

   private HandleErrorAction(VoiceSearchPresenter presenter) {
      this.presenter = presenter;
   }

   private static Action1 newInstance(VoiceSearchPresenter presenter) {
      return new HandleErrorAction(presenter);
   }

   public static Action1 lambdaFactory$(VoiceSearchPresenter presenter) {
      return new HandleErrorAction(presenter);
   }

   /**
    * Values that are not a Throwable fail the cast before the presenter is reached.
    */
   public void call(Object value) {
      this.presenter.handleErrorByDefault((Throwable)value);
   }
}
