/*
 * Binds the three view fields of a PlaceholderComponent by looking up views by id in the given
 * source, casting the icon and label to their field types, and sets all three fields back to null
 * on unbind.
 */
package com.tortetec.peersremote.presentation.screens.user_films.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class PlaceholderComponent$$ViewBinder<T extends PlaceholderComponent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what findRequiredView puts in its error when no view has
    // this id, so a missing id fails binding here.
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'placeholder'");
    // The placeholder field is a plain View, so it is assigned without a cast.
    target.placeholder = view;
    view = finder.findRequiredView(source, R.id.empty_placeholder_icon, "field 'placeholderIcon'");
    target.placeholderIcon = finder.castView(view, R.id.empty_placeholder_icon, "field 'placeholderIcon'");
    view = finder.findRequiredView(source, R.id.empty_placeholder_text, "field 'placeholderLabel'");
    target.placeholderLabel = finder.castView(view, R.id.empty_placeholder_text, "field 'placeholderLabel'");
  }

  @Override public void unbind(T target) {
    target.placeholder = null;
    target.placeholderIcon = null;
    target.placeholderLabel = null;
  }
}
