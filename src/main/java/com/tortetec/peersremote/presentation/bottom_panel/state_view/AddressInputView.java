/*
 * Shows the bottom panel's address-input state. The header gets a logo, a title and a subtitle,
 * and the action button is hidden. The content layout holds the IP and port fields and the connect
 * and discovery buttons. fillView sets the header, then inflates the content either directly or
 * through an animation whose callback runs onInflate; onInflate binds the views, fills them and
 * attaches listeners. Every edit to either field sends both current texts to the state presenter,
 * and each forwarding method acts only while that presenter is an AddressInputPresenter.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.AddressInputPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PanelPresenter;
import com.tortetec.peersremote.presentation.common.KeyboardUtil;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

public class AddressInputView extends PanelView {

    /**
     * The three view fields are set by ButterKnife.bind in onInflate, so they are null until the
     * content layout has been inflated and bound.
     */
    @Bind(R.id.input_ip) EditText ipInput;
    @Bind(R.id.input_port) EditText portInput;
    @Bind(R.id.b_connect) View connectButton;

    public AddressInputView(BottomViewPresenter presenter,
                            BottomView view) {
        super(presenter, view);
    }

    public void fillView(boolean animate,
                         String ipAddress,
                         String port,
                         boolean enableButton) {
        BottomView view = getView();

// 1. Title
        view.content().setLogo(R.drawable.ic_connected_48dp, true);
        view.content().setTitle(getTitle(R.string.sheet_title_address_input), animate);
        view.content().setSubtitle(getTitle(R.string.sheet_subtitle_address_input), animate);

// 2. Button (hidden)
        view.content().setButtonHidden(animate);
        view.content().setLogoListener(null);

// 3. Content
        int layoutRes = R.layout.sheet_content_address_input;
        // In the animated branch the inputs are bound and filled only when the callback runs, not
        // before fillView returns.
        if (animate) {
            view.content().setContentAnimated(layoutRes, (contentParent) -> {
                onInflate(contentParent, ipAddress, port, enableButton);
            });
        } else {
            View contentParent = view.content().setContent(layoutRes);
            onInflate(contentParent, ipAddress, port, enableButton);
        }
    }

    /**
     * The null check covers calls made before onInflate has bound the button, or after unbind has
     * cleared it.
     */
    public void enableConnectButton(boolean enable) {
        if (connectButton != null) {
            connectButton.setEnabled(enable);
        }
    }

    /**
     * The soft keyboard is hidden even when the current state presenter is not an
     * AddressInputPresenter.
     */
    @OnClick(R.id.b_connect) void connect() {
        PanelPresenter presenter = getPresenter().getStatePresenter();
        if (presenter instanceof AddressInputPresenter) {
            ((AddressInputPresenter) presenter).onConnect();
        }
        KeyboardUtil.hideSoftKeyboard(getView().getActivity());
    }

        @OnClick(R.id.b_discovery) void discover() {
            PanelPresenter presenter = getPresenter().getStatePresenter();
            if (presenter instanceof AddressInputPresenter) {
                ((AddressInputPresenter) presenter).onDiscovery();
            }
        }

    /**
     * Called from the text watcher on every change to either field.
     */
    private void updateAddress(String ip, String port) {
        PanelPresenter presenter = getPresenter().getStatePresenter();
        if (presenter instanceof AddressInputPresenter) {
            ((AddressInputPresenter) presenter).updateAddress(ip, port);
        }
    }

// region Private

    private void onInflate(View contentParent,
                           String ipAddress,
                           String port,
                           boolean enableButton) {
        // Binding must come first, because the lines after it dereference the bound fields.
        ButterKnife.bind(this, contentParent);
        // The texts are set before the watcher is added, so filling in the initial values does not
        // call updateAddress.
        ipInput.setText(ipAddress);
        portInput.setText(port);
        connectButton.setEnabled(enableButton);
        TextWatcher textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            // One watcher serves both inputs, so it reads both fields instead of s. For example,
            // typing a digit into the port sends the unchanged IP together with the new port.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ip = ipInput.getText().toString();
                String port = portInput.getText().toString();
                updateAddress(ip, port);
            }
            @Override public void afterTextChanged(Editable s) { }
        };
        ipInput.addTextChangedListener(textWatcher);
        portInput.addTextChangedListener(textWatcher);

        // The keyboard's Done action on the port field runs the same path as tapping connect,
        // including hiding the keyboard. Other actions return false and are left unhandled.
        portInput.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                connect();
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Resolves the string through the app singleton rather than through the panel view's context.
     */
    private static String getTitle(@StringRes int res) {
        return PeersApp.instance().getString(res);
    }

// endregion Private
}
