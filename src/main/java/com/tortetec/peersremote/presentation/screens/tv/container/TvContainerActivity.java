/*
 * Hosts the TV section as a tabbed pager with a live tab and a channels tab, building its screen
 * frame through UiBuilder. onCreate fills the pager in getTabPosition order, links the tab bar to
 * it and keeps the window title in step with the selected tab through a tab listener. On a fresh
 * start the first tab comes from the TvContainerParams extra that getCallingIntent stores under
 * the key selectTabFromParams reads. getTabPosition and getTabItem map items to positions and
 * back, so both must change together.
 */
package com.tortetec.peersremote.presentation.screens.tv.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;

import butterknife.Bind;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.EmptyPresenter;
import com.tortetec.peersremote.presentation.components.SimplePagerAdapter;
import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.tv.channels.ChannelsFragment;
import com.tortetec.peersremote.presentation.screens.tv.live.LiveFragment;

import nucleus.factory.PresenterFactory;

public class TvContainerActivity extends AppActivity<EmptyPresenter> implements AppView {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @Override
    protected PresenterFactory<EmptyPresenter> presenterFactory() {
        return null;
    }

    @Override
    protected void setContent(Bundle savedInstanceState) {
        UiBuilder ui = new UiBuilderImpl();
        ui.setContent(this, R.layout.activity_wrapper);

        CoordinatorLayout contentLayout = ui.findView(this, R.id.main_content);
        // The TV layout goes inside the wrapper's main_content, which is where the later
        // view_pager and toolbar lookups find it.
        ui.inflate(contentLayout, R.layout.activity_tv_container);

        UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(contentLayout);
        View pager = ui.findView(contentLayout, R.id.view_pager);
        ui.installBottomPanel(this, bottomViewUnion, pager);

        ui.installToolbar(this, R.id.toolbar);
        ui.setupUpButton(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tabs are built on every create, restored or not; only a fresh start applies the start
        // tab from the intent.
        initTabs();
        if (savedInstanceState == null) {
            selectTabFromParams();
        }

        components().sideMenuView().setSelectedItem(R.id.app_nav_tv);
    }

    private void initTabs() {
        SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager());
        // Sorting by getTabPosition puts LIVE at index 0 and CHANNELS at 1, the order getTabItem
        // relies on to turn a position back into an item.
        Stream.of(TvContainerItem.values())
                .sortBy(TvContainerActivity::getTabPosition)
                .map(this::getFragmentAndTitle)
                .forEach(fragmentAndTitle -> adapter.addFragment(fragmentAndTitle.first, getString(fragmentAndTitle.second)));

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        // Retitles the screen on each tab change, including the one caused by setCurrentItem in
        // selectTabFromParams.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                updateTitle(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // Sets the first title from the tab the tab bar reports as selected right after setup,
        // before any selection event arrives.
        updateTitle(-1);
    }

    private void selectTabFromParams() {
        // Expects the intent from getCallingIntent; without the extra, params is null and
        // getStartTab fails. Example: start tab CHANNELS gives position 1, the pager moves there
        // and the listener sets the channels title.
        TvContainerParams params = (TvContainerParams) getIntent().getSerializableExtra("TvContainer.Params");
        int position = getTabPosition(params.getStartTab());
        viewPager.setCurrentItem(position);
    }

    // -1 means the currently selected tab
    private void updateTitle(int pos) {
        String title = getScreenTitle(pos == -1 ? tabLayout.getSelectedTabPosition() : pos);
        setTitle(title);
    }

    /**
     * Returns a new fragment with its tab label resource; a null item matches neither branch and
     * reaches the throw.
     */
    final Pair<Fragment, Integer> getFragmentAndTitle(TvContainerItem item) {
        if (item == TvContainerItem.LIVE) {
            return new Pair<>(new LiveFragment(), R.string.tv_container_tab_live);
        } else if (item == TvContainerItem.CHANNELS) {
            return  new Pair<>(new ChannelsFragment(), R.string.tv_container_tab_channels);
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Builds the launch intent; the extra key must stay equal to the one read in
     * selectTabFromParams.
     */
    public static Intent getCallingIntent(Context context, TvContainerParams params) {
        Intent intent = new Intent(context, TvContainerActivity.class);
        intent.putExtra("TvContainer.Params", params);
        return intent;
    }

    private String getScreenTitle(int tabPosition) {
        TvContainerItem item = getTabItem(tabPosition);
        if (item == TvContainerItem.LIVE) {
            return getString(R.string.tv_container_title_live);
        } else if (item == TvContainerItem.CHANNELS) {
            return getString(R.string.tv_container_title_channels);
        } else {
            throw new IllegalStateException();
        }
    }

    private static TvContainerItem getTabItem(int tabPosition) {
        // Reverse lookup of getTabPosition: position 1 yields CHANNELS, while a position no item
        // maps to leaves the stream empty and get() throws.
        return Stream.of(TvContainerItem.values())
                .filter(it -> getTabPosition(it) == tabPosition)
                .findFirst()
                .get();
    }

    static int getTabPosition(TvContainerItem item) {
        if (item == TvContainerItem.LIVE) {
            return 0;
        } else if (item == TvContainerItem.CHANNELS) {
            return 1;
        } else {
            throw new IllegalStateException();
        }
    }
}
