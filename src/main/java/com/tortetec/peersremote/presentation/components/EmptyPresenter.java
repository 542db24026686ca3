/*
 * Adds nothing to AppPresenter, giving a concrete presenter with only the inherited behaviour.
 */
package com.tortetec.peersremote.presentation.components;

import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;

public class EmptyPresenter extends AppPresenter {
}
