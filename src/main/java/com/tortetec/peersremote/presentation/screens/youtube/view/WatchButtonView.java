/*
 * Drives the watch button on the YouTubeAfficheActivity screen. onCreate shows its background,
 * sets the label text and font, attaches the click listener from the constructor and starts in the
 * enabled look. state then switches between enabled and disabled, which change only the border
 * drawable and the label color.
 */
package com.tortetec.peersremote.presentation.screens.youtube.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.common.FontUtil;
import com.tortetec.peersremote.presentation.screens.youtube.affiche.YouTubeAfficheActivity;

public class WatchButtonView extends ActivityComponent<YouTubeAfficheActivity>
{
    @Bind(R.id.btn)
    View buttonView;
    @Bind(R.id.btn_background)
    View buttonBackground;
    @Bind(R.id.btn_label)
    TextView watchButtonLabel;

    private final View.OnClickListener listener;

    public WatchButtonView(YouTubeAfficheActivity activity, View.OnClickListener listener)
    {
        super(activity);
        this.listener = listener;
    }

    @Override public void onCreate(Bundle savedState)
    {
        // The bound views are used right after this call, so binding must be complete by then.
        super.onCreate(savedState);

        buttonBackground.setVisibility(View.VISIBLE);

        watchButtonLabel.setText(R.string.tv_affiche_watch);
        FontUtil.applyRobotoMedium(watchButtonLabel);

        // The listener is attached once here and neither disabled nor state removes it, so taps
        // still arrive while the button looks disabled.
        buttonView.setOnClickListener(listener);

        enabled();
    }

    public void state(boolean enable)
    {
        if (enable)
            enabled();
        else
            disabled();
    }

    public void enabled()
    {
        buttonView.setBackgroundResource(R.drawable.button_border_state);

        int color = ContextCompat.getColor(activity, R.color.app_accent);
        watchButtonLabel.setTextColor(color);
    }

    public void disabled()
    {
        buttonView.setBackground(null);

        int color = ContextCompat.getColor(activity, R.color.app_white_3);
        watchButtonLabel.setTextColor(color);
    }
}
