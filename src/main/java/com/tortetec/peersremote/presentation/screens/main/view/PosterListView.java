/*
 * Sets up one horizontally scrolling poster row inside the main activity. The constructor only
 * stores the RecyclerView id, the item layout and the click listener. onCreate finds the
 * RecyclerView and, if it has no adapter yet, attaches a PosterAdapter built from those values,
 * plus a horizontal layout manager, an animator and a spacing decoration. Callers then fill the
 * row through getAdapter.
 */
package com.tortetec.peersremote.presentation.screens.main.view;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.list.LinearSpacingItemDecoration;
import com.tortetec.peersremote.presentation.components.list.ListClickListener;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

public class PosterListView extends ActivityComponent<MainActivity> {

    private RecyclerView filmList;

    private ListClickListener clickListener;

    private int recyclerId;

    private int itemLayoutRes;

    public PosterListView(MainActivity activity, int recyclerId, int itemLayoutRes, ListClickListener clickListener) {
        super(activity);
        this.recyclerId = recyclerId;
        this.itemLayoutRes = itemLayoutRes;
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        filmList = (RecyclerView) activity.findViewById(recyclerId);
        // An existing adapter means this RecyclerView was already configured, so setup is skipped;
        // running it again would replace the adapter and add a second spacing decoration on top of
        // the first.
        if(getAdapter() == null) {
            PosterAdapterParams adapterParams =
                    ImmutablePosterAdapterParams.builder()
                            .context(activity).posterLayoutRes(itemLayoutRes)
                            .showTopLabel(true).showBottomLabel(true)
                            .clickListener(clickListener)
                            .build();
            PosterAdapter adapter = new PosterAdapter(adapterParams);
            filmList.setAdapter(adapter);
            filmList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            filmList.setItemAnimator(new DefaultItemAnimator());
            // Both spacings come from dimension resources, so they are converted to pixels for the
            // current screen density.
            filmList.addItemDecoration(
                    new LinearSpacingItemDecoration(
                            activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_margin),
                            activity.getResources().getDimensionPixelSize(R.dimen.margin_hor), false, true));
        }
    }

    /**
     * Reads the adapter from the RecyclerView on every call instead of caching it, so it needs
     * filmList to have been assigned in onCreate first.
     */
    public PosterAdapter getAdapter() {
        return (PosterAdapter) filmList.getAdapter();
    }

}
