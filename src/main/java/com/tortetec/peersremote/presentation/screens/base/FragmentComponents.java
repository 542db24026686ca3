/*
 * Holds a fragment's optional refresh view; while it is null, AppFragment.showLoading does
 * nothing.
 */
package com.tortetec.peersremote.presentation.screens.base;

public class FragmentComponents {

    private SwipeRefreshView refreshView;

    public SwipeRefreshView refreshView() {
        return refreshView;
    }

    public void setRefreshView(SwipeRefreshView refreshView) {
        this.refreshView = refreshView;
    }
}
