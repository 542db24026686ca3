/*
 * Static helpers that hide or show the on-screen keyboard through the system InputMethodManager.
 * The Activity overload passes the window's decor view to the general method and does not clear
 * focus. The views-only overload clears focus on each view before hiding. Showing requests focus
 * on the view before asking for input.
 */
package com.tortetec.peersremote.presentation.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            hideSoftKeyboard(activity, false, activity.getWindow().getDecorView());
        }
    }

    public static void hideSoftKeyboard(Context context, View... views) {
        hideSoftKeyboard(context, true, views);
    }

    public static void hideSoftKeyboard(Context context, boolean clearFocus, View... views) {
        if (views != null && context != null) {
            // Null views in the array are skipped, and a null array or context makes the call do
            // nothing.
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            for (View view : views) {
                if (view != null) {
                    if (clearFocus) {
                        view.clearFocus();
                    }
                    // The hide request is sent for both the view's window token and its
                    // application window token, so the keyboard is dismissed whichever of the two
                    // it is attached to.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
            }
        }
    }

    public static void showSoftKeyboard(final Context context, final View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
