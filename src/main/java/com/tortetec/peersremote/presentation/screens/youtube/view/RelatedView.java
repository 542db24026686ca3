/*
 * Shows or hides a block of related video posters on the YouTubeAfficheActivity screen. show hides
 * the block for a null or empty list. Otherwise it makes the block visible and fills a horizontal
 * list, building the adapter and the RecyclerView setup on first use only. Tapping a related
 * poster passes that Poster to the activity presenter's onClickRelatedVideo.
 */
package com.tortetec.peersremote.presentation.screens.youtube.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.list.LinearSpacingItemDecoration;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.tortetec.peersremote.presentation.screens.youtube.affiche.YouTubeAfficheActivity;

import java.util.List;

public class RelatedView extends ActivityComponent<YouTubeAfficheActivity>
{
    /**
     * Package-private so RelatedView$$ViewBinder in the same package can assign both fields; they
     * must be bound before show is called.
     */
    @Bind(R.id.youtube_related_block)
    View relatedBlock;
    @Bind(R.id.youtube_related_rv)
    RecyclerView relatedList;

    /**
     * Null until the first non-empty list arrives, then reused so later lists only replace the
     * adapter's items.
     */
    private PosterAdapter relatedAdapter;

    public RelatedView(YouTubeAfficheActivity activity)
    {
        super(activity);
    }

    public void show(List<Poster> list)
    {
        if (list == null || list.isEmpty())
            relatedBlock.setVisibility(View.GONE);
        else
        {
            relatedBlock.setVisibility(View.VISIBLE);
            initList(list);
        }
    }

    private void initList(List<Poster> list)
    {
        if (relatedAdapter == null)
            initAdapter();
        relatedAdapter.replacePosters(list);
    }

    private void initAdapter()
    {
        PosterAdapterParams adapterParams = ImmutablePosterAdapterParams.builder()
                .context(activity)
                .posterLayoutRes(R.layout.item_poster_main_scr_youtube)
                .showTopLabel(false)
                .showBottomLabel(true)
                .clickListener((pos) -> activity.getPresenter().onClickRelatedVideo(relatedAdapter.getItems().get(pos)))
                .build();

        relatedAdapter = new PosterAdapter(adapterParams);
        relatedList.setAdapter(relatedAdapter);
        relatedList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        relatedList.setItemAnimator(new DefaultItemAnimator());
        // Runs once together with the adapter, so the spacing decoration is not added again on
        // every show call, which would stack the spacing.
        relatedList.addItemDecoration(new LinearSpacingItemDecoration(activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_margin),
                                                                      activity.getResources().getDimensionPixelSize(R.dimen.margin_hor),
                                                                      false,
                                                                      true));
    }
}
