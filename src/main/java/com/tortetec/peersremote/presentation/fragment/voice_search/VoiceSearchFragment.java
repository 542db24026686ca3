/*
 * Connects the voice search presenter to Android and has no layout of its own. The presenter calls
 * startVoiceRecognition and the show methods through VoiceSearchView, and the fragment passes each
 * call on to a VoiceComponent or a DialogComponent created in onCreate. Activity results go to the
 * voice component first.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.picasso.Picasso;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmResult;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;

import nucleus.factory.PresenterFactory;

/**
 * Voice search of a screen, without a view of its own: it starts the speech recognizer, hands
 * what was heard to the presenter, and shows the results in the host's snackbars and dialogs.
 */
public class VoiceSearchFragment extends AppFragment<VoiceSearchPresenter> implements VoiceSearchView {

    /**
     * Both components are created in onCreate, so the view methods below must not be called before
     * it.
     */
    private VoiceComponent voiceComponent;
    private DialogComponent dialogComponent;

    @Override
    protected PresenterFactory<VoiceSearchPresenter> presenterFactory() {
        // A new presenter per factory call; the constructor of VoiceSearchPresenter injects its
        // own dependencies from the app scope.
        return () -> new VoiceSearchPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        voiceComponent = new VoiceComponent(this);
        // The dialog component takes its Picasso instance from the app scope rather than building
        // its own.
        dialogComponent = new DialogComponent(this, PeersApp.scope().getInstance(Picasso.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The voice component returns true when the result belongs to it; only results it does not
        // claim reach the default handling.
        if (!voiceComponent.onActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Open dialogs are closed before the fragment is torn down.
        dialogComponent.closeDialogs();
        super.onDestroy();
    }

    // VIEW
    @Override
    public void startVoiceRecognition() {
        voiceComponent.startVoiceRecognition();
    }

    @Override
    public void showWatchFilmResult(WatchFilmResult result) {
        // Dialogs are shown on the host activity, not on a view of this fragment.
        dialogComponent.showWatchFilmResult(appActivity(), result);
    }

    @Override
    public void showWatchChannelResult(WatchChannelResult result) {
        dialogComponent.showWatchChannelResult(appActivity(), result);
    }
}
