/*
 * Binds and releases the two child views of a TextIconHolder: bind looks up the icon and text
 * views by id in the source and casts them into the holder's fields, and unbind sets those fields
 * back to null.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

/**
 * View binder for the icon and text list item holder
 */
public class TextIconHolder$$ViewBinder<T extends TextIconHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the message string names the field in
        // that error; castView then checks the view's type.
        view = (View) finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = (ImageView) finder.castView(view, R.id.icon, "field 'icon'");
        view = (View) finder.findRequiredView(source, R.id.text, "field 'label'");
        target.label = (TextView) finder.castView(view, R.id.text, "field 'label'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.label = null;
    }
}
