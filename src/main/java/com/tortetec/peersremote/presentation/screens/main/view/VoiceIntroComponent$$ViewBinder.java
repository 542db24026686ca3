/*
 * Assigns the voice intro panel, its intro button and its close button to a VoiceIntroComponent by
 * id. Because it uses findRequiredView, a missing view fails at bind time. unbind nulls all three
 * fields so the component no longer holds the views.
 */
package com.tortetec.peersremote.presentation.screens.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class VoiceIntroComponent$$ViewBinder<T extends VoiceIntroComponent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.voice_intro_layout, "field 'voiceIntroLayout'");
    target.voiceIntroLayout = view;
    view = finder.findRequiredView(source, R.id.voice_intro_button, "field 'introButton'");
    target.introButton = view;
    view = finder.findRequiredView(source, R.id.voice_intro_close_button, "field 'closeButton'");
    target.closeButton = view;
  }

  @Override public void unbind(T target) {
    target.voiceIntroLayout = null;
    target.introButton = null;
    target.closeButton = null;
  }
}
