/*
 * Shows and dismisses the voice search introduction panel. The binder fills the three views
 * through package-visible fields. onCreate wires the intro and close buttons so each runs its
 * supplied Runnable and then hides the panel, and show reveals the panel again.
 */
package com.tortetec.peersremote.presentation.screens.main.view;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

public class VoiceIntroComponent extends ActivityComponent<MainActivity> {

    @Bind(R.id.voice_intro_layout)
    View voiceIntroLayout;
    @Bind(R.id.voice_intro_button)
    View introButton;
    @Bind(R.id.voice_intro_close_button)
    View closeButton;


    private final Runnable introAction;
    private final Runnable closeAction;

    public VoiceIntroComponent(MainActivity activity, Runnable introAction, Runnable closeAction) {
        super(activity);
        this.introAction = introAction;
        this.closeAction = closeAction;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The action runs before the panel is hidden, so if an action calls show, the following
        // setVisibility(GONE) hides the panel again at once.
        introButton.setOnClickListener((view) -> {
            introAction.run();
            voiceIntroLayout.setVisibility(View.GONE);
        });
        closeButton.setOnClickListener((view) -> {
            closeAction.run();
            voiceIntroLayout.setVisibility(View.GONE);
        });
    }

    public void show() {
        voiceIntroLayout.setVisibility(View.VISIBLE);
    }
}
