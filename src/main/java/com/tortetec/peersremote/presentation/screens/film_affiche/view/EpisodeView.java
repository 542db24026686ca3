/*
 * Shows a film's episodes as a horizontal, center-snapping strip of posters and keeps one episode
 * highlighted. show hides the whole block when there are no episodes; otherwise it builds the
 * adapter and list through initList. highlight stores the wanted episode id in selectedId and
 * applies it at once if the adapter exists; if not, initList applies it after filling the list.
 * Taps on a poster or on the all-episodes button go back to the activity.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.list.LinearSpacingItemDecoration;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.components.list.SnapCenterLayoutManager;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;

import java.util.List;

public class EpisodeView extends ActivityComponent<FilmAfficheActivity> {
    @Bind(R.id.film_episodes_block) View episodeBlock;
    @Bind(R.id.film_episodes_rv) RecyclerView episodeList;
    @Bind(R.id.film_episodes_all_btn) View episodeAllButton;

    private PosterAdapter episodeAdapter;
    /**
     * Kept so selectPoster can scroll through the same SnapCenterLayoutManager that the list uses.
     */
    private LinearLayoutManager layoutMan;
    /**
     * The list given to the adapter; selectPoster finds positions in it, so it must keep the
     * adapter's order.
     */
    private List<Poster> posters;
    /**
     * Id to highlight, kept even before the list exists so initList can apply it later.
     */
    private String selectedId;

    public EpisodeView(FilmAfficheActivity activity) {
        super(activity);
    }

    public void show(FilmAffiche affiche) {
        if (affiche.episodes() == null || affiche.episodes().isEmpty()) {
            episodeBlock.setVisibility(View.GONE);
        } else {
            episodeBlock.setVisibility(View.VISIBLE);
            initList(affiche);
            episodeAllButton.setOnClickListener(v -> activity.onClickAllEpisodes());
        }
    }

    public void highlight(String forTid){
        // Repeated calls with the same id do nothing, and TextUtils.equals treats two nulls as
        // equal. For example, highlight("5") twice scrolls only once, and null clears the
        // selection through position -1.
        if (!TextUtils.equals(forTid, selectedId)) {
            selectedId = forTid;
            if (episodeAdapter != null) {
                selectPoster(forTid);
            }
        }
    }

    private void initList(FilmAffiche affiche) {
        posters = affiche.episodes();
        PosterAdapterParams adapterParams = ImmutablePosterAdapterParams.builder()
                .context(activity)
                .posterLayoutRes(R.layout.item_poster_affiche_episode)
                .showPlayButton(true)
                .clickListener(pos -> {
                    // pos is the tapped adapter position, mapped back to its Poster.
                    Poster poster = episodeAdapter.getItems().get(pos);
                    activity.onClickEpisode(poster);
                })
                .build();
        episodeAdapter = new PosterAdapter(adapterParams);
        layoutMan = new SnapCenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        episodeList.setAdapter(episodeAdapter);
        episodeList.setLayoutManager(layoutMan);
        episodeList.setItemAnimator(new DefaultItemAnimator());
        episodeList.addItemDecoration(new LinearSpacingItemDecoration(
                activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_margin),
                activity.getResources().getDimensionPixelSize(R.dimen.margin_hor),
                false, true));

        episodeAdapter.replacePosters(posters);

        // Applies a highlight that was requested before the list was built.
        if (selectedId != null) {
            selectPoster(selectedId);
        }
    }

    private void selectPoster(String forTid){
        // Stays -1 when forTid is null or no poster has that id; -1 is still passed to the
        // adapter.
        int pos = -1;
        if (forTid != null) {
            Poster episode = Stream.of(posters)
                    .filter(it -> TextUtils.equals(it.id(), forTid))
                    .findFirst()
                    .orElse(null);
            if (episode != null) {
                pos = posters.indexOf(episode);
            }
        }
        selectPoster(pos);
    }

    private void selectPoster(int position){
        episodeAdapter.setSelected(position);
        if (position >= 0) {
            // The scroll is posted, so it runs after this call returns and acts on the newly set
            // items; -1 never scrolls.
            episodeList.post(() -> layoutMan.smoothScrollToPosition(episodeList, null, position));
        }
    }
}
