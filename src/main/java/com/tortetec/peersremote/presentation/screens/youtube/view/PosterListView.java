/*
 * Activity component that owns a RecyclerView of posters. The constructor records the recycler id,
 * row layout, layout manager and click listener. onCreate finds the recycler, applies the layout
 * manager and attaches a PosterAdapter built from those values with both labels shown. Callers
 * then reach the list contents through getAdapter.
 */
package com.tortetec.peersremote.presentation.screens.youtube.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.list.ListClickListener;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;

public class PosterListView extends ActivityComponent<Activity>
{
    private RecyclerView contentList;

    private final int recyclerId;
    private final int itemLayoutRes;
    private final RecyclerView.LayoutManager layoutManager;
    private final ListClickListener clickListener;

    public PosterListView(Activity activity,
                          int recyclerId,
                          int itemLayoutRes,
                          RecyclerView.LayoutManager layoutManager,
                          ListClickListener clickListener)
    {
        super(activity);
        this.recyclerId = recyclerId;
        this.itemLayoutRes = itemLayoutRes;
        this.layoutManager = layoutManager;
        this.clickListener = clickListener;
    }

    @Override public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        // contentList is set only here, so getAdapter fails if it is called before onCreate.
        contentList = (RecyclerView) activity.findViewById(recyclerId);
        contentList.setLayoutManager(layoutManager);

        // If the recycler already has an adapter, that adapter is kept with its items instead of
        // being replaced by an empty one.
        if (getAdapter() == null)
        {
            PosterAdapterParams adapterParams = ImmutablePosterAdapterParams.builder()
                    .context(activity)
                    .posterLayoutRes(itemLayoutRes)
                    .showTopLabel(true)
                    .showBottomLabel(true)
                    .clickListener(clickListener)
                    .build();

            PosterAdapter adapter = new PosterAdapter(adapterParams);
            contentList.setAdapter(adapter);
            contentList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    public PosterAdapter getAdapter()
    {
        // Returns whatever adapter the recycler holds, cast to PosterAdapter; callers such as
        // showPosters use it without a null check.
        return (PosterAdapter) contentList.getAdapter();
    }
}
