/*
 * Shows a list of starred channels inside a swipe-to-refresh wrapper, driven by ChannelsPresenter.
 * onCreateView assembles the view tree, then onViewCreated attaches a StarredAdapter whose click
 * and star callbacks go to the presenter. A pull to refresh empties the adapter and asks the
 * presenter to reload, and setChannels fills the list and hides the refresh indicator.
 */
package com.tortetec.peersremote.presentation.screens.tv.channels;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.list.AdapterData;
import com.tortetec.peersremote.presentation.components.list.StarredAdapter;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.data.StarredItem;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;

import java.util.List;

import nucleus.factory.PresenterFactory;

public class ChannelsFragment extends AppFragment<ChannelsPresenter>
        implements ChannelsView {

    @Bind(R.id.starred_rv)
    RecyclerView channelList;

    /* inherits */

    @Override
    protected PresenterFactory<ChannelsPresenter> presenterFactory() {
        return () -> new ChannelsPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final UiBuilder ui = new UiBuilderImpl();
        View view = inflater.inflate(R.layout.fragment_wrapper, container, false);
        // The swipe refresh layout is added inside main_content and the channels layout is
        // inflated into it, so the list sits under the refresh view.
        ViewGroup mainContent = (ViewGroup) ui.findView(view, R.id.main_content);
        CustomSwipeRefreshLayout refresh = ui.addSwipeRefreshLayout(mainContent);
        ui.inflate(refresh, R.layout.fragment_tv_channels);
        ui.installRefreshView(this, refresh);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
        components().refreshView().setRefreshAction(() -> {
            // Clearing first makes hasChannels false, so the next setChannels call accepts the
            // reloaded items.
            adapter().data().clear();
            getPresenter().onRefresh();
        });
    }

    /* view overrides */

    @Override
    public void setChannels(List<StarredItem> items) {
        // Items are accepted only into an empty list; once data is present, later calls leave it
        // unchanged until a refresh clears it, while the refresh indicator is hidden either way.
        if (!hasChannels()) {
            final StarredAdapter adapter = adapter();
            if (adapter != null)
                adapter.data().replaceItems(items);
        }
        components().refreshView().hide();
    }

    /* private */

    private boolean hasChannels() {
        StarredAdapter adapter = adapter();
        return adapter != null && adapter.data().isNotEmpty();
    }

    private StarredAdapter adapter() {
        return (StarredAdapter) channelList.getAdapter();
    }

    private void initList() {
        final AdapterData<StarredItem> data = new AdapterData<>(channelList);
        // getPresenter() is evaluated once here, so both method references are bound to the
        // presenter instance that exists when the list is set up.
        final StarredAdapter adapter = new StarredAdapter(
                getContext(),
                data,
                R.layout.item_starred,
                getPresenter()::onClickChannel,
                getPresenter()::onStarChannel
        );
        channelList.setLayoutManager(new LinearLayoutManager(getContext()));
        channelList.setItemAnimator(new DefaultItemAnimator());
        channelList.setAdapter(adapter);
    }
}
