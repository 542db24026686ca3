/*
 * Intro slide keys; SlideSelector, not the caller, fixes the display order.
 */
package com.tortetec.peersremote.presentation.screens.intro;

public enum  IntroPage {
    DESCRIPTION,
    CONNECTION,
    PURPOSE,
    VOICE,
}
