/*
 * Binds a VoiceSearchPresenter into an RxJava Func1 that maps each Boolean to the value of
 * presenter.viewOnSearchRequest for it.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import rx.functions.Func1;

final class ListenSearchRequestsFunc implements Func1 {
   private final VoiceSearchPresenter presenter;

   private ListenSearchRequestsFunc(VoiceSearchPresenter presenter) {
      this.presenter = presenter;
   }

   private static Func1 newInstance(VoiceSearchPresenter presenter) {
      return new ListenSearchRequestsFunc(presenter);
   }

   public static Func1 lambdaFactory$(VoiceSearchPresenter presenter) {
      return new ListenSearchRequestsFunc(presenter);
   }

   /**
    * Values that are not Boolean fail the cast with ClassCastException.
    */
   public Object call(Object value) {
      return this.presenter.viewOnSearchRequest((Boolean)value);
   }
}
