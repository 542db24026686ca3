/*
 * Sends debug, info and error messages to Android's log, all under one shared tag so the app's
 * lines can be filtered together.
 */
package com.tortetec.peersremote.app;

import android.util.Log;

/**
 * The app's log, written under one tag.
 */
public final class AppLog {
    private static final String TAG = "PeersRemote";

    /**
     * Private so the class is used only through its static methods.
     */
    private AppLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
