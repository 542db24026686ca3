/*
 * Declares how a caller fills a bottom panel with a logo from a resource or URL, a title, a
 * subtitle, an inflated content layout and an action button. Most setters take an animated flag.
 */
package com.tortetec.peersremote.presentation.components.view.bottom_view;

import android.view.View;

public interface BottomViewContent {

    void setLogo(int imageResource, boolean animated);

    void setLogo(String imageUrl, boolean animated);

    void setLogoListener(View.OnClickListener listener);

    void setTitle(CharSequence text, boolean animated);

    void setSubtitle(CharSequence text, boolean animated);

    void setSubtitle(CharSequence text, int iconResource, boolean animated);

    View setContent(int layoutResId);

    /**
     * This method returns nothing, so the caller gets the view it produces only through the
     * callback, unlike setContent.
     */
    void setContentAnimated(int layoutResId, OnInflateListener onInflateListener);

    void setButton(int iconResId, boolean animated, View.OnClickListener onClickListener);

    void setButtonHidden(boolean animated);

    void setButtonDynamic(int iconResId, boolean animated, View.OnClickListener onClickListener);

    void setButtonDynamic(int iconResId, boolean animated, View.OnClickListener onClickListener, View.OnClickListener onClickListenerMenu);

    /**
     * Receives the view built by setContentAnimated once it is available.
     */
    interface OnInflateListener {
        void onInflate(View view);
    }

}
