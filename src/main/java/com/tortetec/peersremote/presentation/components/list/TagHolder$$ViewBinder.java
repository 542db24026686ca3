/*
 * Connects a TagHolder's label and background, both found by id in the given source. The
 * background goes into its View field with no cast, because that field is a plain View. unbind
 * clears both.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

// Generated code from Butter Knife. Do not modify!
public class TagHolder$$ViewBinder<T extends TagHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_label, "field 'tagLabel'");
    target.tagLabel = finder.castView(view, R.id.tag_label, "field 'tagLabel'");
    view = finder.findRequiredView(source, R.id.tag_background, "field 'tagBackground'");
    target.tagBackground = view;
  }

  @Override public void unbind(T target) {
    target.tagLabel = null;
    target.tagBackground = null;
  }
}
