/*
 * Reads the schedule params from the launching intent when creating the presenter, then builds the
 * screen from the shared wrapper layout with a toolbar, up button and bottom panel. onCreate sets
 * up the day pager: the adapter gets MAX_OFFSET and the channel id, and the tabs follow the pager.
 * Only a fresh start moves to the adapter's middle page, so a recreated screen keeps the day the
 * user was on. setChannel fills the toolbar with the channel's logo and title.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.common.RoundedSquaresTransformation;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;

import nucleus.factory.PresenterFactory;

/**
 * A channel's schedule, one tab per day from MAX_OFFSET days back to MAX_OFFSET days ahead,
 * opened on today.
 */
public class TvScheduleActivity extends AppActivity<TvSchedulePresenter> implements TvScheduleView {
    static final int MAX_OFFSET = 7;

    private TvScheduleParams params;
    private ImageView channelLogo;
    private TextView channelTitle;

    @Override
    protected PresenterFactory<TvSchedulePresenter> presenterFactory() {
        // Stored in a field as well, because onCreate reads params.channelId to build the pager
        // adapter.
        params = (TvScheduleParams) getIntent().getSerializableExtra("TvSchedule.Params");
        return () -> new TvSchedulePresenter(params);
    }

    @Override
    protected void setContent(Bundle savedInstanceState) {
        UiBuilder ui = new UiBuilderImpl();
        ui.setContent(this, R.layout.activity_wrapper);

        CoordinatorLayout contentLayout = ui.findView(this, R.id.main_content);
        ui.inflate(contentLayout, R.layout.activity_tv_schedule);

        UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(contentLayout);
        View pager = ui.findView(contentLayout, R.id.view_pager);
        ui.installBottomPanel(this, bottomViewUnion, pager);

        ui.installToolbar(this, R.id.toolbar);
        // Empty title; the logo and the title view in the toolbar are filled later by setChannel.
        ui.setupTitle(this, "");
        ui.setupUpButton(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelLogo = (ImageView) findViewById(R.id.toolbar_logo);
        channelTitle = (TextView) findViewById(R.id.toolbar_title);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ScheduleAdapter adapter = new ScheduleAdapter(getSupportFragmentManager(), MAX_OFFSET, params.channelId);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // On recreation the pager brings back its own page, and setting it again here would jump
        // back to the middle.
        if (savedInstanceState == null) {
            viewPager.setCurrentItem(adapter.getMiddlePos());
        }
    }

    @Override
    public void setChannel(String logoUrl, String title) {
        PeersApp.scope().getInstance(Picasso.class)
                .load(logoUrl)
                .transform(new RoundedSquaresTransformation(this, 4))
                .into(channelLogo);
        channelTitle.setText(title);
        // Selection lets the title scroll when the layout sets marquee ellipsizing.
        channelTitle.setSelected(true);
    }

    public static Intent getCallingIntent(Context context, TvScheduleParams params) {
        Intent intent = new Intent(context, TvScheduleActivity.class);
        // This key must match the one presenterFactory reads back.
        intent.putExtra("TvSchedule.Params", params);
        return intent;
    }
}
