/*
 * Adapts a captured WatchChannelResult into an RxJava Func1: given a VoiceSearchView, it returns
 * whatever the static VoiceSearchPresenter.pairWithCommandChannelResult builds from that result
 * and view.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;

import rx.functions.Func1;

final class CommandChannelViewFunc implements Func1 {
   /**
    * Fixed at construction and reused for every view passed to call.
    */
   private final WatchChannelResult result;

   private CommandChannelViewFunc(WatchChannelResult result) {
      this.result = result;
   }

   private static Func1 newInstance(WatchChannelResult result) {
      return new CommandChannelViewFunc(result);
   }

   public static Func1 lambdaFactory$(WatchChannelResult result) {
      return new CommandChannelViewFunc(result);
   }

   /**
    * The incoming value must be a VoiceSearchView, or the cast throws ClassCastException.
    */
   public Object call(Object value) {
      return VoiceSearchPresenter.pairWithCommandChannelResult(this.result, (VoiceSearchView)value);
   }
}
