/*
 * Sits in front of another BottomViewContent and drops logo, title and subtitle calls whose value
 * equals the last one it forwarded. This stops repeated updates from replaying a possibly animated
 * change. Every other call is passed straight through. The remembered values start null and change
 * only when a call is forwarded.
 */
package com.tortetec.peersremote.presentation.components.view.bottom_view;

import android.text.TextUtils;
import android.view.View;

public class BottomViewUpdateFilter implements BottomViewContent {

    private final BottomViewContent content;
    /**
     * Both logo overloads share this slot. It holds the resource id as text or the URL, so
     * switching between a resource and a URL forwards the call.
     */
    private String logoId;
    private CharSequence title;
    private CharSequence subtitle;

    public BottomViewUpdateFilter(BottomViewContent content) {
        this.content = content;
    }

    @Override
    public void setLogo(int imageResource, boolean animated) {
        String id = String.valueOf(imageResource);
        // TextUtils.equals compares text content and treats two nulls as equal. So a first call
        // with null is dropped, while any first non-null value is forwarded.
        if (!TextUtils.equals(logoId, id)) {
            logoId = id;
            content.setLogo(imageResource, animated);
        }
    }

    @Override
    public void setLogo(String imageUrl, boolean animated) {
        if (!TextUtils.equals(logoId, imageUrl)) {
            logoId = imageUrl;
            content.setLogo(imageUrl, animated);
        }
    }

    @Override
    public void setLogoListener(View.OnClickListener listener) {
        // Listener, content and button calls are not filtered.
        content.setLogoListener(listener);
    }

    @Override
    public void setTitle(CharSequence text, boolean animated) {
        if (!TextUtils.equals(title, text)) {
            title = text;
            content.setTitle(text, animated);
        }
    }

    @Override
    public void setSubtitle(CharSequence text, boolean animated) {
        if (!TextUtils.equals(subtitle, text)) {
            subtitle = text;
            content.setSubtitle(text, animated);
        }
    }

    @Override
    public void setSubtitle(CharSequence text, int iconResource, boolean animated) {
        // Only the text is compared, so the same text with another icon is dropped. This overload
        // also shares the subtitle field with the icon-less one.
        if (!TextUtils.equals(subtitle, text)) {
            subtitle = text;
            content.setSubtitle(text, iconResource, animated);
        }
    }

    @Override
    public View setContent(int layoutResId) {
        return content.setContent(layoutResId);
    }

    @Override
    public void setContentAnimated(int layoutResId, OnInflateListener onInflateListener) {
        content.setContentAnimated(layoutResId, onInflateListener);
    }

    @Override
    public void setButton(int iconResId, boolean animated, View.OnClickListener onClickListener) {
        content.setButton(iconResId, animated, onClickListener);
    }

    @Override
    public void setButtonHidden(boolean animated) {
        content.setButtonHidden(animated);
    }

    @Override
    public void setButtonDynamic(int iconResId, boolean animated, View.OnClickListener onClickListener) {
        content.setButtonDynamic(iconResId, animated, onClickListener);
    }

    @Override
    public void setButtonDynamic(int iconResId, boolean animated, View.OnClickListener onClickListener, View.OnClickListener onClickListenerMenu) {
        content.setButtonDynamic(iconResId, animated, onClickListener, onClickListenerMenu);
    }
}
