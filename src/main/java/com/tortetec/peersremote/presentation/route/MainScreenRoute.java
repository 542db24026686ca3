/*
 * Opens the main screen. It needs no parameters, so follow only starts MainActivity's calling
 * intent on the given context.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.main.MainActivity;

public class MainScreenRoute implements ScreenRoute {

    @Override
    public void follow(Context context) {
        Intent intent = MainActivity.getCallingIntent(context);
        context.startActivity(intent);
    }
}
