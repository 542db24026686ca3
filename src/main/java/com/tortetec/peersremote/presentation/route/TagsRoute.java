/*
 * Starts TagActivity with caller-built TagParams, which go unchanged into its calling intent on
 * every follow.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.tags.TagParams;
import com.tortetec.peersremote.presentation.screens.tags.activity.TagActivity;

public class TagsRoute implements ScreenRoute {

    private final TagParams params;

    /**
     * Stored by reference; no copy is made.
     */
    public TagsRoute(TagParams params) {
        this.params = params;
    }

    @Override
    public void follow(Context context) {
        Intent intent = TagActivity.getCallingIntent(context, params);
        context.startActivity(intent);
    }
}
