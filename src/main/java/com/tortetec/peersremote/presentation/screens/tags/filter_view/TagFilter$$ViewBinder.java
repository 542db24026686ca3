/*
 * Looks up the tags button, sort spinner and year range view by id in the source and casts each
 * into its TagFilter field. On unbind it sets all three fields to null so the layout holds no view
 * references afterwards.
 */
package com.tortetec.peersremote.presentation.screens.tags.filter_view;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

import me.garleza.rangeview.RangeView;

public class TagFilter$$ViewBinder<T extends TagFilter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tags_button, "field 'tagsButton'");
        target.tagsButton = finder.castView(view, R.id.tags_button, "field 'tagsButton'");
        // Each required lookup is given the field description, so a missing id can be reported by
        // field name.
        view = finder.findRequiredView(source, R.id.sort_spinner, "field 'sortSpinner'");
        target.sortSpinner = finder.castView(view, R.id.sort_spinner, "field 'sortSpinner'");
        view = finder.findRequiredView(source, R.id.range_view, "field 'yearRange'");
        target.yearRange = finder.castView(view, R.id.range_view, "field 'yearRange'");
    }

    @Override
    public void unbind(T target) {
        target.tagsButton = null;
        target.sortSpinner = null;
        target.yearRange = null;
    }
}
