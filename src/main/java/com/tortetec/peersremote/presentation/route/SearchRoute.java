/*
 * Wraps an initial query in SearchParams and, on follow, starts SearchActivity through its calling
 * intent with those params.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.search.container.SearchActivity;
import com.tortetec.peersremote.presentation.screens.search.container.SearchParams;

/**
 * Redirect user to the search screen.
 */
public class SearchRoute implements ScreenRoute {

    private final SearchParams params;

    /**
     * The start query is captured at construction, and each follow reuses the same SearchParams.
     */
    public SearchRoute(String startQuery) {
        this.params = new SearchParams(startQuery);
    }

    @Override
    public void follow(Context context) {
        Intent callingIntent = SearchActivity.getCallingIntent(context, params);
        context.startActivity(callingIntent);
    }

}
