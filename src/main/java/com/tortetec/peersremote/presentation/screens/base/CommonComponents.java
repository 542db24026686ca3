/*
 * Holds the shared views of an AppActivity. The info, side menu and TV dialog views are set by
 * AppActivity.createComponents. The refresh and bottom views start null and stay null unless a
 * subclass sets them. AppActivity checks the side menu, refresh and bottom views for null before
 * use, so leaving one unset turns off the behaviour that depends on it.
 */
package com.tortetec.peersremote.presentation.screens.base;

import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

public class CommonComponents {

    private InfoView infoView;
    private SideMenuView sideMenuView;
    private SwipeRefreshView refreshView;
    private BottomView bottomView;
    private TvDialogView tvDialogView;

    public InfoView infoView() {
        return infoView;
    }

    public void setInfoView(InfoView infoView) {
        this.infoView = infoView;
    }

    public SideMenuView sideMenuView() {
        return sideMenuView;
    }

    public void setSideMenuView(SideMenuView sideMenuView) {
        this.sideMenuView = sideMenuView;
    }

    public SwipeRefreshView refreshView() {
        return refreshView;
    }

    public void setRefreshView(SwipeRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    public BottomView bottomView() {
        return bottomView;
    }

    public void setBottomView(BottomView bottomView) {
        this.bottomView = bottomView;
    }

    public TvDialogView tvDialogView() {
        return tvDialogView;
    }

    public void setTvDialogView(TvDialogView tvDialogView) {
        this.tvDialogView = tvDialogView;
    }
}
