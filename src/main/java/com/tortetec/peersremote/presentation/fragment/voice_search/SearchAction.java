/*
 * Binds a VoiceSearchPresenter into an RxJava Action1 that passes each String it receives to
 * presenter.search and returns nothing.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import rx.functions.Action1;

final class SearchAction implements Action1 {
   private final VoiceSearchPresenter presenter;

   private SearchAction(VoiceSearchPresenter presenter) {
      this.presenter = presenter;
   }

   private static Action1 newInstance(VoiceSearchPresenter presenter) {
      return new SearchAction(presenter);
   }

   public static Action1 lambdaFactory$(VoiceSearchPresenter presenter) {
      return new SearchAction(presenter);
   }

   /**
    * Non-String values fail the cast before search runs.
    */
   public void call(Object value) {
      this.presenter.search((String)value);
   }
}
