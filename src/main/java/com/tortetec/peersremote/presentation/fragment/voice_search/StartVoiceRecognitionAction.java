/*
 * Stateless RxJava Action1 that calls startVoiceRecognition on each VoiceSearchView it receives;
 * lambdaFactory$ always returns the same instance.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import rx.functions.Action1;

final class StartVoiceRecognitionAction implements Action1 {
   private static final StartVoiceRecognitionAction instance = new StartVoiceRecognitionAction();

   private StartVoiceRecognitionAction() {
   }

   public static Action1 lambdaFactory$() {
      return instance;
   }

   /**
    * Non-view values fail the cast.
    */
   public void call(Object value) {
      ((VoiceSearchView)value).startVoiceRecognition();
   }
}
