/*
 * Stateless RxJava Action1 that calls startVoiceRecognition on each VoiceSearchView it receives,
 * behaving the same as StartVoiceRecognitionAction; lambdaFactory$ returns one shared instance.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import rx.functions.Action1;

final class VoiceRecognitionStartAction implements Action1 {
   private static final VoiceRecognitionStartAction instance = new VoiceRecognitionStartAction();

   private VoiceRecognitionStartAction() {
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
