/*
 * Fills a TvHolder's icon, name label and adjust button from the row view by id, and unbind clears
 * all three fields to null. Bind must run before the holder's fields are read.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

/**
 * Binder for Tv List Item layout
 */
public class TvHolder$$ViewBinder<T extends TvHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each required lookup fails with a message naming the field when the layout lacks that
        // id.
        view = (View) finder.findRequiredView(source, R.id.tv_icon, "field 'tvIcon'");
        target.tvIcon = (ImageView) finder.castView(view, R.id.tv_icon, "field 'tvIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvNameLabel'");
        target.tvNameLabel = (TextView) finder.castView(view, R.id.tv_name, "field 'tvNameLabel'");
        view = (View) finder.findRequiredView(source, R.id.tv_adjust, "field 'tvAdjustButton'");
        // The adjust button is kept as a plain View, so no cast is needed and any view type under
        // that id fits.
        target.tvAdjustButton = view;
    }

    @Override
    public void unbind(T target) {
        target.tvIcon = null;
        target.tvNameLabel = null;
        target.tvAdjustButton = null;
    }
}
