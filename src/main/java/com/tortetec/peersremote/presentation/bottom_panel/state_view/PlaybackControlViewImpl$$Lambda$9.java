/*
 * Adapts a Stream Consumer. Each accept casts the object to IntPair and passes it, with the
 * PopupMenu captured at construction, to the static PlaybackControlViewImpl._lambda$showAudios$8.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.widget.PopupMenu;

import com.annimon.stream.IntPair;
import com.annimon.stream.function.Consumer;

final class PlaybackControlViewImpl$$Lambda$9 implements Consumer {
    private final PopupMenu arg$1;

    private PlaybackControlViewImpl$$Lambda$9(PopupMenu popupMenu) {
        this.arg$1 = popupMenu;
    }

    private static Consumer get$Lambda(PopupMenu popupMenu) {
        return new PlaybackControlViewImpl$$Lambda$9(popupMenu);
    }

    public static Consumer lambdaFactory$(PopupMenu popupMenu) {
        return new PlaybackControlViewImpl$$Lambda$9(popupMenu);
    }

    @Override
    public void accept(Object obj) {
        // A value that is not an IntPair fails here with a ClassCastException.
        PlaybackControlViewImpl._lambda$showAudios$8(this.arg$1, (IntPair) obj);
    }
}
