/*
 * Adapts a captured WatchChannelResult into an RxJava Func1 that maps each VoiceSearchView to the
 * value of the static VoiceSearchPresenter.pairWithSelectedChannelResult for that result and view.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;

import rx.functions.Func1;

final class SelectedChannelViewFunc implements Func1 {
   /**
    * Fixed at construction and reused for every view passed to call.
    */
   private final WatchChannelResult result;

   private SelectedChannelViewFunc(WatchChannelResult result) {
      this.result = result;
   }

   private static Func1 newInstance(WatchChannelResult result) {
      return new SelectedChannelViewFunc(result);
   }

   public static Func1 lambdaFactory$(WatchChannelResult result) {
      return new SelectedChannelViewFunc(result);
   }

   /**
    * The value must be a VoiceSearchView, or the cast throws.
    */
   public Object call(Object value) {
      return VoiceSearchPresenter.pairWithSelectedChannelResult(this.result, (VoiceSearchView)value);
   }
}
