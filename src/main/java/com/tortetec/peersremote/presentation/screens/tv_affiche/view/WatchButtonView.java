/*
 * Drives the watch button on the TV affiche screen: its label, its font, an enabled or disabled
 * look, and its click listener. onCreate makes the background visible, sets the label text and
 * font, and starts the button in the disabled look. state picks one of the two looks from a
 * boolean. The two looks differ only in the border drawable and the label colour; neither one
 * changes whether clicks reach the listener set through setListener.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.common.FontUtil;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;

public class WatchButtonView extends ActivityComponent<TvAfficheActivity> {

    @Bind(R.id.btn)            View buttonView;
    @Bind(R.id.btn_background) View buttonBackground;
    @Bind(R.id.btn_label)      TextView watchButtonLabel;

    public WatchButtonView(TvAfficheActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        buttonBackground.setVisibility(View.VISIBLE);
        watchButtonLabel.setText(R.string.tv_affiche_watch);
        FontUtil.applyRobotoMedium(watchButtonLabel);
        // The button starts disabled until state or enabled is called.
        disabled();
    }

    public void state(boolean enabled) {
        if (enabled) enabled();
        else         disabled();
    }

    public void enabled() {
        buttonView.setBackgroundResource(R.drawable.button_border_state);
        int textColor = ContextCompat.getColor(activity, R.color.app_accent);
        watchButtonLabel.setTextColor(textColor);
    }

    public void disabled() {
        // Clearing the background removes the border that enabled sets.
        buttonView.setBackground(null);
        int textColor = ContextCompat.getColor(activity, R.color.app_white_3);
        watchButtonLabel.setTextColor(textColor);
    }

    public void setListener(View.OnClickListener listener) {
        // This replaces any listener set earlier on buttonView.
        buttonView.setOnClickListener(listener);
    }
}
