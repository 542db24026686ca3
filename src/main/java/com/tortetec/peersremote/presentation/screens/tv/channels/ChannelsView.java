/*
 * Contract the channels presenter uses to hand a list of starred items to the screen.
 */
package com.tortetec.peersremote.presentation.screens.tv.channels;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.StarredItem;

import java.util.List;

public interface ChannelsView extends AppView {

    void setChannels(List<StarredItem> items);
}
