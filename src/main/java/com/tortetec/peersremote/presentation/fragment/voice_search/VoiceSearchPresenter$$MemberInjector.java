/*
 * Performs field injection for VoiceSearchPresenter: inject takes eight dependencies from a
 * Toothpick Scope, one getInstance call per type, and writes each straight into a presenter field.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.SearchHistory;
import com.tortetec.peersremote.domain.speech.VoiceCoordinator;
import com.tortetec.peersremote.domain.speech.command.control.ControllerCommandHandler;
import com.tortetec.peersremote.domain.speech.command.control.RewindCommandHandler;
import com.tortetec.peersremote.domain.speech.command.watch_channel.WatchChannelHandler;
import com.tortetec.peersremote.domain.speech.command.watch_film.WatchFilmHandler;
import com.tortetec.peersremote.domain.speech.recognition.VoiceRecognition;
import com.tortetec.peersremote.domain.speech.voice_activation.VoiceActivation;

import toothpick.MemberInjector;
import toothpick.Scope;

// Toothpick finds this injector by its class name.
public final class VoiceSearchPresenter$$MemberInjector implements MemberInjector<VoiceSearchPresenter> {
   /**
    * Fields are assigned directly rather than through setters, so each target field must be
    * visible from this package and not private; the presenter can use these collaborators only
    * after this has run.
    */
   @Override
   public void inject(VoiceSearchPresenter target, Scope scope) {
      // No assignment reads another, so these lines can be reordered freely.
      target.voiceActivation = scope.getInstance(VoiceActivation.class);
      target.voiceRecognition = scope.getInstance(VoiceRecognition.class);
      target.voiceCoordinator = scope.getInstance(VoiceCoordinator.class);
      target.watchFilmHandler = scope.getInstance(WatchFilmHandler.class);
      target.watchChannelHandler = scope.getInstance(WatchChannelHandler.class);
      // The field name commandHandler differs from its type ControllerCommandHandler, so renaming
      // either one needs this line changed to match.
      target.commandHandler = scope.getInstance(ControllerCommandHandler.class);
      target.rewindCommandHandler = scope.getInstance(RewindCommandHandler.class);
      target.searchHistory = scope.getInstance(SearchHistory.class);
   }
}
