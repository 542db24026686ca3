/*
 * Binds an AddressInputView to the views found in a source object. bind looks up the IP input, the
 * port input and the connect button, and stores them in the target's fields. It also attaches
 * debouncing click listeners that call connect and discover on the target. unbind nulls only the
 * three stored fields, and the click listeners stay attached to their views.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.peersremote.R;

public class AddressInputView$$ViewBinder<T extends AddressInputView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_ip, "field 'ipInput'");
    target.ipInput = finder.castView(view, R.id.input_ip, "field 'ipInput'");
    view = finder.findRequiredView(source, R.id.input_port, "field 'portInput'");
    target.portInput = finder.castView(view, R.id.input_port, "field 'portInput'");
    // The quoted text names the field and method that need this view, and the lookup reports it if
    // the view is missing.
    view = finder.findRequiredView(source, R.id.b_connect, "field 'connectButton' and method 'connect'");
    target.connectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.connect();
      }
    });
    // The discovery button is never stored in a field; only its click listener is set, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.b_discovery, "method 'discover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.discover();
      }
    });
  }

  /**
   * Once the fields are nulled, AddressInputView.enableConnectButton falls into its null check and
   * does nothing.
   */
  @Override public void unbind(T target) {
    target.ipInput = null;
    target.portInput = null;
    target.connectButton = null;
  }
}
