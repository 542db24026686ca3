/*
 * Shows a film's related films as a horizontal strip of posters with bottom labels. show hides the
 * block when there are none. Otherwise initList builds a PosterAdapter, attaches it to the list
 * with spacing and fills it with the film's posters, and taps on a poster or the all button go to
 * the activity. There is no selection, and the layout manager is a plain LinearLayoutManager.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.list.LinearSpacingItemDecoration;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;

public class RelatedFilmView extends ActivityComponent<FilmAfficheActivity>{
    @Bind(R.id.film_related_block) View relatedBlock;
    @Bind(R.id.film_related_rv) RecyclerView relatedList;
    @Bind(R.id.film_related_all_btn) View relatedAllButton;

    /**
     * Set by initList; the click listener reads items from it, so a tap resolves against the
     * adapter built last.
     */
    private PosterAdapter relatedAdapter;

    public RelatedFilmView(FilmAfficheActivity activity) {
        super(activity);
    }

    public void show(FilmAffiche affiche){
        // Null and empty lists are treated alike: the block is hidden and the list is not touched.
        if (affiche.relatedFilms() == null || affiche.relatedFilms().isEmpty()) {
            relatedBlock.setVisibility(View.GONE);
        } else {
            relatedBlock.setVisibility(View.VISIBLE);
            initList(affiche);
            relatedAllButton.setOnClickListener(v -> activity.onClickAllRelated());
        }
    }

    private void initList(FilmAffiche affiche) {
        PosterAdapterParams adapterParams = ImmutablePosterAdapterParams.builder()
                .context(activity)
                .posterLayoutRes(R.layout.item_poster_main_scr_film)
                .showTopLabel(false)
                .showBottomLabel(true)
                .clickListener(pos -> {
                    // pos is the tapped adapter position, mapped back to its Poster.
                    Poster poster = relatedAdapter.getItems().get(pos);
                    activity.onClickRelated(poster);
                })
                .build();
        relatedAdapter = new PosterAdapter(adapterParams);
        relatedList.setAdapter(relatedAdapter);
        relatedList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        relatedList.setItemAnimator(new DefaultItemAnimator());
        relatedList.addItemDecoration(new LinearSpacingItemDecoration(
                activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_margin),
                activity.getResources().getDimensionPixelSize(R.dimen.margin_hor),
                false, true));

        // The film's list is handed to the adapter directly.
        relatedAdapter.replacePosters(affiche.relatedFilms());
    }
}
