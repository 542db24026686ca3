/*
 * Binds WatchButtonView's three annotated fields to views looked up by id in source, and sets them
 * back to null in unbind.
 */
package com.tortetec.peersremote.presentation.screens.youtube.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class WatchButtonView$$ViewBinder<T extends WatchButtonView> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // Each findRequiredView call fails with the field description when its id is absent; only
        // the label is cast, to TextView.
        view = finder.findRequiredView(source, R.id.btn, "field 'buttonView'");
        target.buttonView = view;
        view = finder.findRequiredView(source, R.id.btn_background, "field 'buttonBackground'");
        target.buttonBackground = view;
        view = finder.findRequiredView(source, R.id.btn_label, "field 'watchButtonLabel'");
        target.watchButtonLabel = (TextView) finder.castView(view, R.id.btn_label, "field 'watchButtonLabel'");
    }

    @Override public void unbind(T target)
    {
        // Clearing the fields releases the target's view references.
        target.buttonView = null;
        target.buttonBackground = null;
        target.watchButtonLabel = null;
    }
}
