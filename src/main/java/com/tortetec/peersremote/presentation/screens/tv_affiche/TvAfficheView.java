/*
 * Callbacks the listing presenter uses to push the channel header, the listing content and the
 * watch button state into the screen.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.TvAffiche;

public interface TvAfficheView extends AppView {

    void showChannel(String logoUrl, String title);

    void showAffiche(TvAffiche affiche);

    void setWatchAvailable(boolean available);
}
