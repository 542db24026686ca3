package com.tortetec.peersremote.domain.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tortetec.peersremote.domain.android.data.NetworkId;

/**
 * The device's current network, read from the system on each call.
 */
public class NetworkState {

    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;

    public NetworkState(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public boolean isWifi() {
        return isAvailable() && activeNetwork().getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isMobile() {
        return isAvailable() && activeNetwork().getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The Wi-Fi network's name without the quotes Android puts around it; null when not on Wi-Fi
     * or when the name is hidden.
     */
    public String wifiName() {
        WifiInfo wifi = isWifi() ? wifiInfo() : null;
        String ssid = wifi != null ? wifi.getSSID() : null;
        if (ssid == null || UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Identifies the connected network (for Wi-Fi also the address and network id), so that a
     * change of network can be told; null when there is no connection.
     */
    public NetworkId networkId() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return null;
        }
        Integer ip = null;
        Integer netId = null;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiInfo wifi = wifiInfo();
            if (wifi != null) {
                ip = wifi.getIpAddress();
                netId = wifi.getNetworkId();
            }
        }
        return new NetworkId(info.getType(), info.getSubtype(), ip, netId);
    }

    private NetworkInfo activeNetwork() {
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    private WifiInfo wifiInfo() {
        return wifiManager != null ? wifiManager.getConnectionInfo() : null;
    }
}
