/*
 * Declares what callers can do with a bottom panel: set and read its BottomPanelLayout state, add
 * and remove state and slide listeners with an immediate flag, attach padding and scrim views, and
 * get its content and activity.
 */
package com.tortetec.peersremote.presentation.components.view.bottom_view;

import android.app.Activity;
import android.view.View;

public interface BottomView {

    void setState(BottomPanelLayout.State state, boolean immediate);

    void addStateListener(boolean immediate, BottomPanelLayout.StateListener listener);

    void removeStateListener(BottomPanelLayout.StateListener listener);

    void addSlideListener(boolean immediate, BottomPanelLayout.SlideListener listener);

    void removeSlideListener(BottomPanelLayout.SlideListener listener);

    BottomPanelLayout.State getState();

    void setPaddingView(View paddingView);

    void setScrimView(View scrimView);

    BottomViewContent content();

    Activity getActivity();
}
