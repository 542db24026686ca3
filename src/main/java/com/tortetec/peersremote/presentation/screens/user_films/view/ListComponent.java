/*
 * Drives the poster grid. Each render pushes a UserFilms value into a subject, which pairs it with
 * the previous film list. Off the main thread it computes a DiffUtil diff and maps the films to
 * posters; on the main thread it then replaces the adapter's items and dispatches the diff.
 * shownFilms follows the film list behind the current posters, so a poster click resolves to its
 * film for the presenter. Scrolling near the end asks the presenter for more films, and a saved
 * scroll state is restored after the first update arrives.
 */
package com.tortetec.peersremote.presentation.screens.user_films.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.domain.films.data.UserFilms;
import com.tortetec.peersremote.entity.common.tuple.Tuple;
import com.tortetec.peersremote.entity.common.tuple.Tuple2;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.diff.FilmDiffCallback;
import com.tortetec.peersremote.presentation.components.list.AutogridLayoutManager;
import com.tortetec.peersremote.presentation.components.list.GridSpacingItemDecoration;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.components.list.RecyclerViewEndlessLoader;
import com.tortetec.peersremote.presentation.data.ImmutablePosterAdapterParams;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.PosterAdapterParams;
import com.tortetec.peersremote.presentation.mapper.PosterFilmMapper;
import com.tortetec.peersremote.presentation.screens.user_films.UserFilmsActivity;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ListComponent extends ActivityComponent<UserFilmsActivity> {

    @Bind(R.id.poster_rv) RecyclerView              posterList;

    private RecyclerViewEndlessLoader               endlessLoader;
    /**
     * Saved scroll state, held until the subscriber has applied data and then cleared, so later
     * updates do not jump back to it.
     */
    private Parcelable                              layoutManagerState;

    /**
     * The behavior subject keeps the latest data for the diff pipeline.
     */
    private final BehaviorSubject<UserFilms>        dataSubject = BehaviorSubject.create();

    /**
     * Starts empty to match the empty list dataBuffer begins with; it is replaced on the main
     * thread in the same step as the adapter items, so click positions and films stay aligned.
     */
    private List<Film>                              shownFilms = Collections.emptyList();


    public ListComponent(UserFilmsActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The list must be set up before the loader, which attaches to posterList, and before
        // subscribing, because the subscriber reads the adapter and the loader.
        initList();
        initEndlessLoading();
        observeDataChanges();

        // The state is only stored here; applyLayoutManagerState restores it once posts exist.
        if (savedState != null) {
            layoutManagerState = savedState.getParcelable("layout-manager-state");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Parcelable state = posterList.getLayoutManager().onSaveInstanceState();
        outState.putParcelable("layout-manager-state", state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the data pipeline subscription so no diff is applied to the view after destroy.
        subscriptions.clear();
    }

    public void render(UserFilms data) {
        // Each value is diffed against the films of the previous render, so successive calls give
        // incremental adapter updates rather than a full reset.
        dataSubject.onNext(data);
    }

    /**
     * pos indexes the films list the adapter's posters were last applied from.
     */
    final void openPoster(int pos) {
        // A position outside shownFilms throws IndexOutOfBoundsException.
        activity.getPresenter().openFilm(shownFilms.get(pos));
    }

    private void initList() {
        AutogridLayoutManager layoutManager = new AutogridLayoutManager(activity, 1, false);
        layoutManager.setSize(activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_width),
                activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_width_bigger));
        layoutManager.setMinSpanCount(3);

        GridSpacingItemDecoration spacingDecoration = new GridSpacingItemDecoration(
                activity.getResources().getDimensionPixelSize(R.dimen.rv_poster_margin), true);

        // The click listener reports an adapter position, which openPoster resolves through
        // shownFilms.
        PosterAdapterParams adapterParams = ImmutablePosterAdapterParams
                .builder()
                .context(activity)
                .posterLayoutRes(R.layout.item_poster_3x4)
                .showTopLabel(true)
                .showBottomLabel(true)
                .showPlayButton(false)
                .clickListener(position -> openPoster(position))
                .build();
        PosterAdapter adapter = new PosterAdapter(adapterParams);

        posterList.setLayoutManager(layoutManager);
        posterList.addItemDecoration(spacingDecoration);
        posterList.setItemAnimator(new DefaultItemAnimator());
        posterList.setAdapter(adapter);
    }

    private void initEndlessLoading() {
        // The callback ignores the size it receives and simply asks the presenter for more films.
        this.endlessLoader = new RecyclerViewEndlessLoader(posterList, 24,
                size -> activity.getPresenter().requestMore());

        posterList.addOnScrollListener(endlessLoader);
    }

    private void observeDataChanges() {
        // Diffing and poster mapping run on the computation scheduler; only the adapter change and
        // the diff dispatch run on the main thread, where RecyclerView updates belong.
        subscriptions.add(dataBuffer()
                        .observeOn(Schedulers.computation())
                        .map(this::calcDiff)
                        .map(tuple -> Tuple.create(tuple.first, mapToPosters(tuple)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            List<Poster> items = data.second.first;
                            DiffUtil.DiffResult diffResult = data.second.second;

                            PosterAdapter adapter = (PosterAdapter)posterList.getAdapter();
                            // Items are swapped before dispatchUpdatesTo, so the adapter already
                            // holds the new list when the diff's change notifications arrive;
                            // shownFilms changes in the same step so clicks match the new posters.
                            adapter.getItems().clear();
                            adapter.getItems().addAll(items);
                            shownFilms = data.first;

                            diffResult.dispatchUpdatesTo(adapter);

                            // After the loader learns the data changed, any pending scroll state
                            // is restored now that items exist.
                            endlessLoader.notifyDataChanged();
                            applyLayoutManagerState();
                        })
        );
    }

    private void applyLayoutManagerState() {
        if (layoutManagerState != null) {
            posterList.getLayoutManager().onRestoreInstanceState(layoutManagerState);
            layoutManagerState = null;
        }
    }

    /**
     * Pairs each film list with the previous one, starting from an empty list.
     */
    private Observable<List<List<Film>>> dataBuffer() {
        // For renders A then B, the stream is [], A, B, and buffer(2, 1) yields [[], A] and then
        // [A, B]; the filter drops any short buffer, such as a one-element one emitted at
        // completion, so each render gives exactly one old and new pair.
        return dataSubject
                .map(data -> data.films())
                .startWith(Collections.<Film>emptyList())
                .buffer(2, 1)
                .filter(buffer -> buffer.size() == 2);
    }

    /**
     * dataList must hold two lists, old at index 0 and new at index 1, as dataBuffer ensures; the
     * new list is returned with the diff so the subscriber can store it as shownFilms.
     */
    final Tuple2<List<Film>, DiffUtil.DiffResult> calcDiff(List<List<Film>> dataList) {
        List<Film> oldData = dataList.get(0);
        List<Film> newData = dataList.get(1);

        FilmDiffCallback diffCallback = new FilmDiffCallback(oldData, newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        return Tuple.create(newData, diffResult);
    }

    final Tuple2<List<Poster>, DiffUtil.DiffResult> mapToPosters(
            Tuple2<List<Film>, DiffUtil.DiffResult> tuple) {
        // Only the film list is turned into posters, with a new mapper for each update; the diff
        // is passed on unchanged.
        return tuple.map((films, diffResult) -> {
            PosterFilmMapper posterMapper = new PosterFilmMapper();
            List<Poster> posters = posterMapper.map(films);
            return Tuple.create(posters, diffResult);
        });
    }
}
