/*
 * Shows messages on the host activity, either as long Snackbars anchored to the main_content view
 * group or as long Toasts. The resource-id overloads resolve the string through the activity and
 * pass it to the text versions.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.support.design.widget.Snackbar;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;

public class InfoView extends ActivityComponent<AppActivity> {

    @Bind(R.id.main_content)
    ViewGroup layout;

    public InfoView(AppActivity activity) {
        super(activity);
    }

    public void snackbar(int textRes) {
        snackbar(activity.getString(textRes));
    }

    public void snackbar(String text) {
        // layout is null until the main_content view has been bound, so a snackbar needs a bound
        // layout.
        Snackbar.make(layout, text, Snackbar.LENGTH_LONG).show();
    }

    public void toast(int textRes) {
        toast(activity.getString(textRes));
    }

    public void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
