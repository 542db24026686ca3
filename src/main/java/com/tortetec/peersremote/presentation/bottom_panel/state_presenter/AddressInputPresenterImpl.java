/*
 * Drives the panel state where a TV address is typed by hand. It keeps the last host and port
 * strings and whether they form a valid address, and it re-checks them on every update so the
 * connect button can be enabled or disabled. On connect it builds a Tv from the host and port,
 * hands it to discovery as the chosen TV, and routes to the connection state. The view is
 * recreated on each fill and dropped on dropView, so updates made without a view only change the
 * stored fields.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvDiscovery;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.AddressInputView;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

import javax.inject.Inject;

import toothpick.Toothpick;

public class AddressInputPresenterImpl extends BasePanelPresenter implements AddressInputPresenter {
    /**
     * Null until the constructor's Toothpick.inject call fills it.
     */
    @Inject TvDiscovery tvDiscovery;

    private AddressInputView view;
    private String ip;
    private String port;
    private boolean isValid;

    public AddressInputPresenterImpl(BottomViewPresenter presenter) {
        super(presenter);
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each creation resets the input, so an empty address is always invalid at first.
        ip = ""; port = "";
        isValid = isAddressValid(ip, port);
    }

    @Override
    public void fillView(BottomView view, boolean isOpenState) {
        // A new view wrapper is built on each fill, and it is given the stored input so earlier
        // typing survives a view change.
        this.view = new AddressInputView(presenter, view);
        this.view.fillView(isOpenState, ip, port, isValid);
    }

    @Override
    public void dropView(BottomView view) {
        super.dropView(view);
        this.view = null;
    }

    @Override
    public void onDiscovery() {
        presenter.getRouter().toDiscovery();
    }

    @Override
    public void onConnect() {
        // Reads the fields into locals once, so validation and use see the same pair.
        final String ip = this.ip;
        final String port = this.port;
        if (isAddressValid(ip, port)) {
            // parseInt cannot fail here, because matchesPort has already required one to five
            // digits below 65536.
            int p = Integer.parseInt(port);
            Tv tv = new Tv();
            tv.setNetworkName(ip + ":" + port);
            tv.setHost(ip);
            tv.setPort(p);
            tvDiscovery.choose(tv);
            presenter.getRouter().toConnection();
        }
    }

    @Override
    public void updateAddress(String s, String p) {
        ip = s;
        port = p;
        isValid = isAddressValid(s, p);
        // No view is attached between dropView and the next fill, so only the stored state changes
        // then.
        if (view != null) {
            view.enableConnectButton(isValid);
        }
    }

    private boolean isAddressValid(String ip, String port) {
        // The null and empty checks run first, so the matchers never get null input.
        return (ip != null && port != null)
                && !ip.isEmpty() && !port.isEmpty()
                && matchesIp(ip) && matchesPort(port);
    }

    private boolean matchesPort(String p) {
        boolean matches = p.length() <= 5 // port is up to 5 digits
                && p.matches("^\\d+$") // port can contain only digits
                && Integer.parseInt(p) < 65536; // port number below 65536
        return matches;
    }

    private boolean matchesIp(String ip) {
        // four dot-separated numbers, each 0..255
        String num = "([01]?\\d\\d?|2[0-4]\\d|25[0-5])";
        String dot = "\\.";
        String ipRegex = "^" + num + dot + num + dot + num + dot + num + "$";
        return ip.matches(ipRegex);
    }
}
