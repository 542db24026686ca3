/*
 * Shows a grid of film posters for the tag screen and keeps it in step with the film lists pushed
 * through setFilms. onCreate must run first. It builds the adapter, the grid layout and the
 * spacing. It adds a scroll-speed listener that pauses image loading, an endless loader that asks
 * the presenter for more data, and the diff pipeline. Each pushed list is paired with the one
 * before it, diffed and mapped to posters on an io thread, then applied on the main thread. There,
 * shownFilms is updated alongside the adapter so that clicks resolve to the right film.
 */
package com.tortetec.peersremote.presentation.screens.tags.film_list;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.common.tuple.Tuple;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.diff.FilmDiffCallback;
import com.tortetec.peersremote.presentation.components.list.AutogridLayoutManager;
import com.tortetec.peersremote.presentation.components.list.GridSpacingItemDecoration;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.components.list.RecyclerViewEndlessLoader;
import com.tortetec.peersremote.presentation.components.list.RecyclerViewSpeedListener;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.tortetec.peersremote.presentation.mapper.PosterFilmMapper;
import com.tortetec.peersremote.presentation.screens.tags.activity.TagActivity;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class FilmListComponent extends ActivityComponent<TagActivity> {

    /**
     * Bundle key under which the layout manager's scroll state is saved and read back in onCreate.
     */
    private static final String STATE_LIST = "filmList.state";

    @Bind(R.id.films_rv)
    RecyclerView filmList;

    private RecyclerViewEndlessLoader endlessLoader;

    /**
     * BehaviorSubject keeps the latest pushed list, which may not have reached the adapter yet.
     */
    private BehaviorSubject<List<Film>> films = BehaviorSubject.create();

    /**
     * The list whose posters the adapter currently holds, so itemClicked maps positions correctly.
     */
    private List<Film> shownFilms = Collections.emptyList();

    /**
     * Scroll state read from the saved bundle. It is kept until a list has been applied to the
     * adapter and then cleared, so it is restored at most once per creation.
     */
    private Parcelable listState = null;

    public FilmListComponent(TagActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Clicks go to itemClicked, which maps the adapter position back to a Film through
        // shownFilms.
        PosterAdapterParams p = ImmutablePosterAdapterParams.builder()
                .context(activity)
                .posterLayoutRes(R.layout.item_poster_3x4)
                .showTopLabel(true)
                .showBottomLabel(true)
                .clickListener(this::itemClicked)
                .build();
        PosterAdapter adapter = new PosterAdapter(p);

        filmList.setAdapter(adapter);
        filmList.setLayoutManager(createLayoutManager());
        filmList.setItemAnimator(new DefaultItemAnimator());
        filmList.addItemDecoration(createSpacingDecoration());

        // savedState is null on a fresh creation, so no scroll state is restored then.
        if (savedState != null) {
            listState = savedState.getParcelable(STATE_LIST);
        }

        disableImageLoadingOnFastScroll(adapter);
        // The loader's count argument is ignored; each trigger simply asks the presenter for more
        // data.
        setupEndlessScroll(count -> activity.getPresenter().sendDataRequest());

        // The pipeline's subscriber calls endlessLoader.notifyDataChanged, so it depends on
        // setupEndlessScroll having run just above.
        initDiffHandling();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(STATE_LIST,
                filmList.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the subscriptions, including the diff pipeline added in initDiffHandling, so no
        // later result reaches the adapter.
        subscriptions.clear();
    }

    public void setFilms(List<Film> films) {
        // The BehaviorSubject keeps only the latest value. If lists A and then B are pushed before
        // the pipeline subscribes, B alone is diffed, against the empty start list.
        this.films.onNext(films);
    }

    private void initDiffHandling() {
        // pairs each list with its predecessor so the diff can be computed off the main thread
        subscriptions.add(
                films.startWith(Collections.<Film> emptyList())
                        .observeOn(Schedulers.io())
                        .buffer(2, 1)
                        .map(fs -> {
                            // Each window holds the previous list at index 0 and the new list at
                            // index 1.
                            List<Film> os = fs.get(0);
                            List<Film> ns = fs.get(1);
                            FilmDiffCallback cb = new FilmDiffCallback(os, ns);
                            DiffUtil.DiffResult r = DiffUtil.calculateDiff(cb);
                            PosterFilmMapper mapper = new PosterFilmMapper();
                            List<Poster> ps = mapper.map(ns);
                            // The tuple carries three things: the posters for the adapter, the
                            // diff between the two lists, and the new film list for click lookup.
                            return Tuple.create(ps, r, ns);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(df -> {
                            PosterAdapter adapter = listAdapter();

                            List<Poster> ps = df.first;
                            DiffUtil.DiffResult r = df.second;
                            // The adapter's items are replaced before dispatching, so the
                            // notifications from the diff describe data the adapter already holds.
                            adapter.getItems().clear();
                            adapter.getItems().addAll(ps);
                            // Set in the same main-thread step as the adapter items, so a clicked
                            // position always indexes the list currently displayed.
                            shownFilms = df.third;
                            r.dispatchUpdatesTo(adapter);

                            // Lets the endless loader take the new item count into account.
                            endlessLoader.notifyDataChanged();

                            // Restored only after a list is in place; it is cleared afterwards so
                            // later updates keep the user's current position.
                            if (listState != null) {
                                filmList.getLayoutManager().onRestoreInstanceState(listState);
                                listState = null;
                            }
                        })
        );
    }

    final void itemClicked(int p) {
        // Position indexes the list the adapter currently shows. A click before any list arrives,
        // or past its end, is ignored.
        if (p < shownFilms.size()) {
            Film film = shownFilms.get(p);
            activity.getPresenter().openFilm(film);
        }
    }

    private void setupEndlessScroll(RecyclerViewEndlessLoader.Callback callback) {
        endlessLoader = new RecyclerViewEndlessLoader(filmList, 40, callback);
        filmList.addOnScrollListener(endlessLoader);
    }

    private PosterAdapter listAdapter() {
        return (PosterAdapter) filmList.getAdapter();
    }

    private AutogridLayoutManager createLayoutManager() {
        // The grid manager starts with a span count of 1, has a minimum of 3 spans, and is given
        // two poster widths from resources.
        AutogridLayoutManager layoutManager = new AutogridLayoutManager(
                activity, 1, false);
        layoutManager.setMinSpanCount(3);
        layoutManager.setSize(
                activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_width),
                activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_width_bigger));
        return layoutManager;
    }

    private GridSpacingItemDecoration createSpacingDecoration() {
        return new GridSpacingItemDecoration(
                activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_margin), true);
    }

    private void disableImageLoadingOnFastScroll(PosterAdapter adapter) {
        filmList.addOnScrollListener(new RecyclerViewSpeedListener(activity) {
            // Hysteresis: loading pauses above 150 dp/s and resumes only at or below 120. For
            // example, speeds of 160, then 130, then 110 pause, stay paused, then resume.
            private final int upThreshold = 150;
            private final int downThreshold = 120;
            private boolean blocked = false;

            @Override
            public void onSpeed(float dpPerSecond) {
                // Scroll direction does not matter, so negative speeds are folded to their
                // magnitude.
                if (dpPerSecond < 0) dpPerSecond = -dpPerSecond;
                if (dpPerSecond > upThreshold && !blocked) {
                    adapter.pauseImageLoading();
                    blocked = true;
                } else if (dpPerSecond <= downThreshold && blocked) {
                    adapter.resumeImageLoading();
                    blocked = false;
                }
            }
        });
    }
}
