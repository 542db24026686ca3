/*
 * Drives the detail screen for one telecast. It loads the telecast: the one airing now for a live
 * channel, otherwise the one passed in params. It maps that telecast with its related collections
 * into a TvAffiche for the view, loads the channel logo and title, and works out whether watching
 * is allowed. Three restartable tasks registered in onCreate share the loaded telecast through a
 * BehaviorSubject, so the availability check reuses it instead of loading it again. Click handlers
 * open related telecasts or the channel schedule, and onWatch either asks for a TV connection or
 * sends a watch command.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche;

import android.os.Bundle;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.EventLog;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.TelecastAvailability;
import com.tortetec.peersremote.domain.peers_tv.TelecastCollectionsLoader;
import com.tortetec.peersremote.domain.peers_tv.TelecastLoader;
import com.tortetec.peersremote.domain.peers_tv.data.TelecastCollection;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.common.DateUtil;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.components.info.SnackbarInfo;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.TvAffiche;
import com.tortetec.peersremote.presentation.data.TvPoster;
import com.tortetec.peersremote.presentation.mapper.TvAfficheTelecastMapper;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.route.TvScheduleRoute;
import com.tortetec.peersremote.presentation.screens.tv_affiche.data.TelecastData;

import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import toothpick.Toothpick;

public class TvAffichePresenter extends AppPresenter<TvAfficheView> {

    /**
     * Ids of the restartable tasks registered in onCreate and started with start.
     */
    private static final int LOAD_TELECAST_INFO = 1;
    private static final int LOAD_CHANNEL = 2;
    private static final int CHECK_AVAILABILITY = 3;

    private TvAfficheParams params;
    private TvAfficheTelecastMapper telecastMapper;

    @Inject
    TelecastLoader telecastLoader;
    @Inject
    BottomViewControl bottomViewControl;
    @Inject
    EventLog eventLog;
    @Inject
    TelecastCollectionsLoader telecastCollectionsLoader;
    @Inject
    ChannelLoader channelLoader;
    @Inject
    TelecastAvailability telecastAvailability;
    @Inject
    TvCommands tvCommands;

    /**
     * Hands the loaded telecast from LOAD_TELECAST_INFO to CHECK_AVAILABILITY; being a
     * BehaviorSubject, it replays the last telecast even if the check subscribes after it was
     * pushed.
     */
    private BehaviorSubject<Telecast> telecastSubject;

    /**
     * Last result of CHECK_AVAILABILITY; it gates onWatch and reads false while a check is still
     * running, because the check starts with false.
     */
    private boolean isTelecastAvailable;
    /**
     * Related collections of the shown telecast, replaced on each affiche load and searched when a
     * related poster is clicked.
     */
    private final List<TelecastCollection> relatedCollections = new Vector<>();

    public TvAffichePresenter(final TvAfficheParams params) {
        this.telecastMapper = new TvAfficheTelecastMapper();
        this.params = params;
        // Sets the @Inject fields from the app scope, so they can be used from onCreate on.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        telecastSubject = BehaviorSubject.create();

        // An error is also pushed into the subject, so the availability check fails with it
        // instead of waiting for a telecast that never comes.
        restartableLatestCache(
                LOAD_TELECAST_INFO,
                () -> telecast()
                        .doOnNext(telecastSubject::onNext) //Пушаем полученый телекаст в Subject, чтобы в CHECK_AVAILABILITY получить телекаст БЕЗ флеймапа((
                        .doOnError(telecastSubject::onError)
                        .flatMap(this::convertToAffiche)
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, affiche) -> view.showAffiche(affiche),
                (view, err) -> handleErrorByDefault(err)
        );

        restartableLatestCache(
                LOAD_CHANNEL,
                this::channel,
                (view, channel) -> view.showChannel(channel.logoUrl(), channel.title()),
                (view, err) -> handleErrorByDefault(err)
        );

        // startWith(false) disables watching at once while the check runs; observeOn(io) runs the
        // flatMap off the thread that pushed the telecast.
        restartableLatestCache(
                CHECK_AVAILABILITY,
                () -> telecastSubject.observeOn(Schedulers.io())
                        .flatMap(this::checkTelecastAvailability)
                        .startWith(false)
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, isAvailable) -> {
                    isTelecastAvailable = isAvailable;
                    view.setWatchAvailable(isAvailable);
                },
                (view, err) -> handleErrorByDefault(err)
        );


        // The channel task runs only here, so onRefresh below never reloads the channel.
        if (savedInstanceState == null) {
            start(LOAD_TELECAST_INFO);
            start(LOAD_CHANNEL);
            start(CHECK_AVAILABILITY);
        }
    }

    /**
     * A fresh subject is made before restarting, so the restarted check waits for the new telecast
     * instead of getting the old one replayed.
     */
    public void onRefresh() {
        telecastSubject = BehaviorSubject.create();
        start(LOAD_TELECAST_INFO);
        start(CHECK_AVAILABILITY);
    }

    /**
     * The poster id is parsed and matched against the telecast ids in relatedCollections; a
     * non-numeric id makes parseLong throw, and an id with no match does nothing.
     */
    public void onClickRelatedTelecast(final TvPoster poster) {
        final long telecastId = Long.parseLong(poster.id());
        final Telecast clicked = Stream.of(relatedCollections)
                .flatMap(col -> Stream.of(col.telecasts))
                .filter(t -> t.id() == telecastId)
                .findFirst()
                .orElse(null);

        if (clicked != null) {
            final long channelId = clicked.channelId();
            final TvAfficheParams params = new TvAfficheParams(channelId, clicked, false);
            final TvDetailsRoute route = new TvDetailsRoute(params);
            asyncRoute(route);
        }
    }

    public void onClickSchedule() {
        final Long channelId = params.channelId();
        // Without a channel id the click is ignored.
        if (channelId != null) {
            final TvScheduleRoute route = new TvScheduleRoute(channelId);
            asyncRoute(route);
        }
    }

    /**
     * Nothing happens until availability is confirmed. When no TV is connected, it only requests a
     * connection and maximizes the bottom view, so watching needs another tap.
     */
    public void onWatch() {
        if (isTelecastAvailable) {
            if (!bottomViewControl.isConnected()) {
                bottomViewControl.requestConnection();
                bottomViewControl.maximize();
            } else {
                final Long channelId = params.channelId();
                final Long telecastId = params.telecastId();

                // The subscription is passed to add. Success only logs the watch event; any
                // failure shows the cannot-execute snackbar.
                add(tvCommands.watchTv(channelId, telecastId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            r -> eventLog.tvWatch(params.telecast()),
                            err -> {
                                final SnackbarInfo info = new SnackbarInfo(R.string.err_cant_execute);
                                asyncInfo(info);
                            }
                    ));
            }
        }
    }

    /**
     * A null telecast maps to an empty affiche without loading collections. Otherwise each emitted
     * collection list replaces relatedCollections before mapping, so poster clicks resolve against
     * the latest list.
     */
    Observable<TvAffiche> convertToAffiche(final Telecast telecast) {
        if (telecast == null) {
            return Observable.just(telecastMapper.map((TelecastData) null));
        } else {
            return telecastCollectionsLoader.collections(telecast.id())
                    .doOnNext(collections -> {
                        relatedCollections.clear();
                        relatedCollections.addAll(collections);
                    })
                    .map(collections -> new TelecastData(telecast, collections))
                    .map(telecastMapper::map);
        }
    }

    /**
     * Returns true without any request for live mode, for a missing telecast or for one airing
     * now. Only other telecasts ask telecastAvailability, and a null answer counts as false.
     */
    Observable<Boolean> checkTelecastAvailability(Telecast telecast) {

        return params.isLive() ? Observable.just(true) :
                telecast == null ? Observable.just(true): // если телекаст не найден - не показываем ошибку
                isTelecastActive(telecast) ? Observable.just(true) :
                telecastAvailability.isAvailable(telecast)
                        .map(isAvailable -> isAvailable == null ? false : isAvailable);
    }

    /**
     * Uses the channel already in params; otherwise it loads the channel by id on io and delivers
     * it on the main thread.
     */
    Observable<Channel> channel() {
        return params.channel() == null ?
               channelLoader.channel(params.channelId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()) :
               Observable.just(params.channel());
    }

    /**
     * Live mode fetches whatever airs now on the channel; otherwise the params telecast, possibly
     * null, is emitted on io, and convertToAffiche handles the null.
     */
    private Observable<Telecast> telecast() {
        return params.isLive() ?
                telecastLoader.getCurrentTelecast(params.channelId())
                        .subscribeOn(Schedulers.io()) :
                Observable.just(params.telecast())
                        .observeOn(Schedulers.io());
    }

    /**
     * Both ends are inclusive: with begin at 1000 ms and a duration of 500 ms, any now from 1000
     * through 1500 counts as active.
     */
    private static boolean isTelecastActive(final Telecast telecast) {
        final long startMillis = DateUtil.toMillis(telecast.beginDate());
        final long endMillis = startMillis + telecast.durationMillis();
        final long nowMillis = DateUtil.currentMillis();

        return nowMillis >= startMillis && nowMillis <= endMillis;
    }

}
