/*
 * Shows the channel logo and title in the TV affiche toolbar and sends schedule-button clicks to
 * the activity's presenter. Picasso is injected at construction. The click listener is set in
 * onCreate, which relies on scheduleButton already being bound by then.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.common.RoundedSquaresTransformation;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import toothpick.Toothpick;

public class ToolbarView extends ActivityComponent<TvAfficheActivity> {

    @Inject Picasso picasso;

    @Bind(R.id.toolbar_logo)   ImageView channelLogo;
    @Bind(R.id.toolbar_title)  TextView channelTitle;
    @Bind(R.id.schedule_btn)   View scheduleButton;

    public ToolbarView(TvAfficheActivity activity) {
        super(activity);
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The presenter is looked up at click time, not when the listener is set.
        scheduleButton.setOnClickListener(v -> activity.getPresenter().onClickSchedule());
    }

    public void showChannel(String logoUrl, String title) {
        // The logo passes through RoundedSquaresTransformation before it is shown. Picasso loads
        // asynchronously, so the logo can appear after the title has been set.
        picasso.load(logoUrl)
            .transform(new RoundedSquaresTransformation(activity, 4))
            .into(channelLogo);
        channelTitle.setText(title);
        channelTitle.setSelected(true); // Для бегущей строки
    }
}
