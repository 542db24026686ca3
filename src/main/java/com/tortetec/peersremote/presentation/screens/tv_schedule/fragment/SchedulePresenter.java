/*
 * Loads one channel's TV schedule for a day offset, marks each telecast with its availability, and
 * hands the resulting items to the view. The constructor injects the loader and availability
 * service. onCreate then registers loadSchedule as the LOAD_SCHEDULE task and starts it only on a
 * fresh creation. loadSchedule keeps the raw telecasts in a shared list, and onScheduleItemClicked
 * later searches that list by id to open a telecast's details.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.fragment;

import android.os.Bundle;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.ScheduleLoader;
import com.tortetec.peersremote.domain.peers_tv.TelecastAvailability;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.ImmutableScheduleItem;
import com.tortetec.peersremote.presentation.data.ScheduleItem;
import com.tortetec.peersremote.presentation.mapper.ScheduleItemMapper;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class SchedulePresenter extends AppPresenter<ScheduleView> {
    public static final int LOAD_SCHEDULE = 1;

    @Inject ScheduleLoader scheduleLoader;
    @Inject TelecastAvailability telecastAvailability;

    private final ScheduleItemMapper mapper = new ScheduleItemMapper();
    private final ScheduleParams params;

    /**
     * Holds the last loaded telecasts. It is written inside the io-thread chain and read by click
     * handling, and it is a Vector, whose methods are synchronized.
     */
    private final List<Telecast> telecasts = new Vector<>();

    public SchedulePresenter(ScheduleParams params) {
        this.params = params;
        // Injection runs in the constructor so both loader fields are non-null before onCreate
        // registers the load.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Restartable latest with cache presenter
        restartableLatestCache(
                LOAD_SCHEDULE,
                () -> loadSchedule(),
                ScheduleView::setItems,
                (view, err) -> handleErrorByDefault(err));

        // With a saved state the load is not started again here.
        if (savedState == null) start(LOAD_SCHEDULE);
    }

    public void onScheduleItemClicked(ScheduleItem item) {
        // Throws NumberFormatException if the item id is not a decimal number.
        long id = Long.parseLong(item.id());
        Telecast telecast = Stream.of(telecasts)
                .filter(it -> it.id() == id)
                .findFirst()
                .orElse(null);
        // If no telecast matches, the click does nothing, for example when it comes before any
        // load has delivered.
        if (telecast != null) {
            long channelId = params.channelId;
            // This local params shadows the field, which is why channelId is read from the field
            // on the line above.
            TvAfficheParams params = TvAfficheParams.telecast(channelId, telecast);
            TvDetailsRoute route = new TvDetailsRoute(params);
            asyncRoute(route);
        }
    }

    final Observable<List<ScheduleItem>> loadSchedule() {
        // The raw list is cached first, then joined with availability, then mapped to items, and
        // results are delivered on the main thread.
        return scheduleLoader.schedule(params.channelId, params.todayOffset)
                .subscribeOn(Schedulers.io())
                .doOnNext(loaded -> {
                    telecasts.clear();
                    telecasts.addAll(loaded);
                })
                .flatMap(list -> {
                    // An empty schedule skips the availability request and pairs with an empty
                    // map, so the mapping below yields an empty list.
                    return list.isEmpty() ?
                            Observable.just(new Pair<>(list, Collections.<Long, Boolean>emptyMap())) :
                            telecastAvailability.isAvailable(list)
                                    .map(availability -> new Pair<>(list, availability));
                })
                .map(pair -> {
                    List<Telecast> telecasts = pair.first;
                    Map<Long, Boolean> availability = pair.second;
                    return Stream.of(telecasts)
                            .map(telecast -> new Pair<>(telecast, availability.get(telecast.id())))
                            .map(p -> {
                                Telecast telecast = p.first;
                                Boolean isAvailable = p.second;
                                ScheduleItem item = mapper.map(telecast);
                                // On null, the mapper's isAvailable value is kept; otherwise a
                                // copy is made with the looked-up flag.
                                if (isAvailable != null)
                                    item = ImmutableScheduleItem.copyOf(item).withIsAvailable(isAvailable);
                                return item;
                            })
                            .collect(Collectors.toList());
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
