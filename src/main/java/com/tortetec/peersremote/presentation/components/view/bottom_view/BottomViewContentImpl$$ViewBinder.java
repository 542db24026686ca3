/*
 * Connects BottomViewContentImpl's five header and content fields to views found under a source
 * root, serving ButterKnife.bind(this, bottomPanel) in the content's constructor. bind looks up
 * each id as a required view, so a layout missing any of the ids fails right away with a message
 * naming the field. Each found view is then cast to its field's type. unbind nulls the same five
 * fields.
 */
package com.tortetec.peersremote.presentation.components.view.bottom_view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class BottomViewContentImpl$$ViewBinder<T extends com.tortetec.peersremote.presentation.components.view.bottom_view.BottomViewContentImpl> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sheet_header_logo, "field 'headerLogo'");

        target.headerLogo = (ImageView) finder.castView(view, R.id.sheet_header_logo, "field 'headerLogo'");
        view = finder.findRequiredView(source, R.id.sheet_header_title, "field 'headerTitle'");

        target.headerTitle = (TextView) finder.castView(view, R.id.sheet_header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.sheet_header_subtitle, "field 'headerSubtitle'");

        target.headerSubtitle = (TextView) finder.castView(view, R.id.sheet_header_subtitle, "field 'headerSubtitle'");
        view = finder.findRequiredView(source, R.id.sheet_header_button, "field 'headerButton'");

        target.headerButton = (ImageView) finder.castView(view, R.id.sheet_header_button, "field 'headerButton'");
        view = finder.findRequiredView(source, R.id.sheet_content, "field 'contentLayout'");

        target.contentLayout = (ViewGroup) finder.castView(view, R.id.sheet_content, "field 'contentLayout'");
    }

    /**
     * Clears exactly the fields that bind set, so the target no longer holds the views; its
     * setters must not run after this.
     */
    @Override
    public void unbind(T target) {
        target.headerLogo = null;
        target.headerTitle = null;
        target.headerSubtitle = null;
        target.headerButton = null;
        target.contentLayout = null;
    }
}
