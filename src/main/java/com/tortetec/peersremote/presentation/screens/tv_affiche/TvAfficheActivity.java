/*
 * Hosts the detail screen for one TV listing: it reads a TvAfficheParams extra from the launching
 * intent, hands it to a new TvAffichePresenter, and assembles several ActivityComponent views that
 * the presenter drives through the TvAfficheView callbacks. The hasData flag links refresh and
 * display. While it is true, further showAffiche calls are ignored. The refresh action clears it
 * only after the info container has faded out and been emptied, so the next showAffiche fills the
 * views again from scratch. A watch button forwards taps to the presenter, which toggles its
 * availability through setWatchAvailable.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.TvAffiche;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.tv_affiche.view.BasicInfoView;
import com.tortetec.peersremote.presentation.screens.tv_affiche.view.ContainerView;
import com.tortetec.peersremote.presentation.screens.tv_affiche.view.DescriptionView;
import com.tortetec.peersremote.presentation.screens.tv_affiche.view.RelatedView;
import com.tortetec.peersremote.presentation.screens.tv_affiche.view.ToolbarView;
import com.tortetec.peersremote.presentation.screens.tv_affiche.view.WatchButtonView;

import java.util.LinkedList;
import java.util.List;

import nucleus.factory.PresenterFactory;

public class TvAfficheActivity extends AppActivity<TvAffichePresenter> implements TvAfficheView {

    private ToolbarView toolbarView;
    private BasicInfoView basicInfoView;
    private DescriptionView descriptionView;
    private ContainerView containerView;
    private RelatedView relatedView;
    private WatchButtonView watchButtonView;

    /**
     * True once an affiche has been rendered; showAffiche does nothing while it is set, and only
     * the refresh action resets it.
     */
    private boolean hasData = false;
    private TvAfficheParams params;

    @Override
    protected PresenterFactory<TvAffichePresenter> presenterFactory() {
        // The extra key must equal the one written in getCallingIntent; the params are kept in a
        // field so the factory lambda can pass them to the presenter.
        params = (TvAfficheParams) getIntent().getSerializableExtra("TvAffiche.Params");
        return () -> new TvAffichePresenter(params);
    }

    @Override
    protected List<ActivityComponent> createComponents() {
        toolbarView = new ToolbarView(this);
        basicInfoView = new BasicInfoView(this);
        descriptionView = new DescriptionView(this);
        containerView = new ContainerView(this);
        relatedView = new RelatedView(this);
        watchButtonView = new WatchButtonView(this);

        List<ActivityComponent> components = new LinkedList<>();
        components.addAll(super.createComponents());
        components.add(toolbarView);
        components.add(basicInfoView);
        components.add(descriptionView);
        components.add(containerView);
        components.add(relatedView);
        components.add(watchButtonView);
        return components;
    }

    @Override
    protected void setContent(Bundle savedState) {
        UiBuilder ui = new UiBuilderImpl();
        ui.setContent(this, R.layout.activity_wrapper);

        // The wrapper layout must contain a CoordinatorLayout with id main_content. The toolbar
        // sits above a swipe-refresh layout wrapping a scroll view, and the bottom sheet is
        // attached to the coordinator itself.
        CoordinatorLayout contentLayout = (CoordinatorLayout) ui.findView(this, R.id.main_content);

        LinearLayout verticalLayout = ui.addVerticalLayout(contentLayout);
        ui.inflate(verticalLayout, R.layout.activity_affiche_tv_toolbar);
        CustomSwipeRefreshLayout refreshLayout = ui.addSwipeRefreshLayout(verticalLayout);
        NestedScrollView scrollView = ui.addScrollView(refreshLayout);
        UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(contentLayout);

        // The main content is inflated into the scroll view before the install calls below, and
        // the toolbar layout was inflated earlier, so installToolbar can find R.id.toolbar.
        ui.inflate(scrollView, R.layout.activity_affiche_tv);

        ui.installRefreshView(this, refreshLayout);
        ui.installBottomPanel(this, bottomViewUnion, scrollView);
        ui.installToolbar(this, R.id.toolbar);

        ui.setupSwipeWithScroll(components().refreshView(), refreshLayout, scrollView);
        ui.setupUpButton(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container fades out first, and only when that animation ends are hasData reset, the
        // views removed and the presenter asked to reload. DescriptionView adds its blocks to the
        // same info_blocks container, so without clear() a reload would stack a second
        // description.
        components().refreshView().setRefreshAction(() -> containerView.hide(() -> {
                    hasData = false;
                    containerView.clear();
                    getPresenter().onRefresh();
                }));
        // The refresh indicator is shown on first open and stays until the first showAffiche hides
        // it.
        components().refreshView().show();

        watchButtonView.setListener(v -> getPresenter().onWatch());
    }

    @Override
    public void showChannel(String logoUrl, String title) {
        toolbarView.showChannel(logoUrl, title);
    }

    @Override
    public void showAffiche(TvAffiche affiche) {
        // After a refresh, the first affiche delivered fills every block and fades the container
        // back in with no completion callback.
        if (!hasData) {
            hasData = true;
            components().refreshView().hide();
            basicInfoView.show(affiche);
            descriptionView.show(affiche);
            relatedView.show(affiche);
            containerView.show(null);
        }
    }

    @Override
    public void setWatchAvailable(boolean available) {
        watchButtonView.state(available);
    }

    /**
     * Builds the intent that starts this screen; TvAfficheParams is Serializable, so it travels as
     * an intent extra under the key presenterFactory reads.
     */
    public static Intent getCallingIntent(Context context, TvAfficheParams params) {
        Intent intent = new Intent(context, TvAfficheActivity.class);
        intent.putExtra("TvAffiche.Params", params);
        return intent;
    }
}
