/*
 * Builds UserFilmsParams from a UserFilmsType at construction and, on follow, starts
 * UserFilmsActivity with them.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.user_films.UserFilmsActivity;
import com.tortetec.peersremote.presentation.screens.user_films.UserFilmsParams;
import com.tortetec.peersremote.presentation.screens.user_films.data.UserFilmsType;

/**
 * Redirect to User Films ui
 */
public class UserFilmsRoute implements ScreenRoute {

    private final UserFilmsParams params;

    /**
     * The type chosen here is fixed for the route's lifetime; opening another type needs a new
     * route.
     */
    public UserFilmsRoute(UserFilmsType type) {
        this.params = new UserFilmsParams(type);
    }

    @Override
    public void follow(Context context) {
        Intent intent = UserFilmsActivity.getCallingIntent(context, params);
        context.startActivity(intent);
    }
}
