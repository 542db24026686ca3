/*
 * View contract SearchActivity implements so text can be put into its search box.
 */
package com.tortetec.peersremote.presentation.screens.search.container;

import com.tortetec.peersremote.presentation.components.mvp.AppView;

public interface SearchContainerView extends AppView {
    void fillInput(String query);
}
