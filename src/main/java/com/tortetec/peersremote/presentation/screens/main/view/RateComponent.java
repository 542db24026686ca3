/*
 * Shows and dismisses the rate-the-app prompt on the main screen. The matching view binder fills
 * the three views through package-visible fields. onCreate attaches handlers that run the caller's
 * rate or close action and then hide the layout, and show makes the layout visible again.
 */
package com.tortetec.peersremote.presentation.screens.main.view;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

public class RateComponent extends ActivityComponent<MainActivity> {

    @Bind(R.id.rate_layout)
    View rateLayout;
    @Bind(R.id.rate_button)
    View rateButton;
    @Bind(R.id.rate_close_button)
    View closeButton;

    private final Runnable rateAction;
    private final Runnable closeAction;

    public RateComponent(MainActivity activity, Runnable rateAction, Runnable closeAction) {
        super(activity);
        this.rateAction = rateAction;
        this.closeAction = closeAction;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Each handler runs its action before hiding the layout. The prompt therefore disappears
        // after either choice, including when an action calls show, until show is called later.
        rateButton.setOnClickListener((view) -> {
            rateAction.run();
            rateLayout.setVisibility(View.GONE);
        });
        closeButton.setOnClickListener((view) -> {
            closeAction.run();
            rateLayout.setVisibility(View.GONE);
        });
    }

    public void show() {
        rateLayout.setVisibility(View.VISIBLE);
    }
}
