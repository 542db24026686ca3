/*
 * Reports which dialogs are open in the Peers app and in the TV app by combining two kinds of
 * source for each: a one-off query of the currently active dialogs through TvCommands, and the
 * live show and hide events from TvRepository. Each source is converted to TvDialog by its own
 * mapper and tagged with its AppType. dialogShown merges the snapshots with the show events, while
 * dialogHidden merges the hide events into IDs. The snapshot queries run on the io scheduler, and
 * their failures end quietly rather than failing the merged stream.
 */
package com.tortetec.peersremote.domain.tv.monitor.dialogs;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.TvDialog;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersDialogHiddenEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersDialogShownEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.TvDialogHiddenEvent;
import com.tortetec.peersremote.entity.tv.data.message.event.TvDialogShownEvent;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersDialogsResult;
import com.tortetec.peersremote.entity.tv.data.message.result.TvDialogsResult;
import com.tortetec.peersremote.entity.tv.mapper.items.TvDialogMapperFromPeersDialog;
import com.tortetec.peersremote.entity.tv.mapper.items.TvDialogMapperFromPeersEvent;
import com.tortetec.peersremote.entity.tv.mapper.items.TvDialogMapperFromTvDialog;
import com.tortetec.peersremote.entity.tv.mapper.items.TvDialogMapperFromTvEvent;

import rx.Observable;
import rx.schedulers.Schedulers;

class AppDialogReceiver {

    private final TvRepository tvRepository;
    private final TvCommands tvCommands;

    /**
     * There is one mapper per input shape, because query results and pushed events carry dialog
     * data in different types.
     */
    private final TvDialogMapperFromPeersDialog peersDialogMapper = new TvDialogMapperFromPeersDialog();
    private final TvDialogMapperFromPeersEvent peersEventMapper = new TvDialogMapperFromPeersEvent();
    private final TvDialogMapperFromTvDialog tvDialogMapper = new TvDialogMapperFromTvDialog();
    private final TvDialogMapperFromTvEvent tvEventMapper = new TvDialogMapperFromTvEvent();

    public AppDialogReceiver(TvRepository tvRepository, TvCommands tvCommands) {
        this.tvRepository = tvRepository;
        this.tvCommands = tvCommands;
    }

    //region AppDialog

    public Observable<AppDialog> dialogShown() {
        // Subscribes to all four sources together, so dialogs that were already open and dialogs
        // shown later arrive on one stream. No order is imposed between snapshot items and events.
        return Observable.merge(
                //peers
                peersActiveDialogs().map(dialog -> new AppDialog(AppType.PEERS, dialog)),
                peersDialogShown().map(dialog -> new AppDialog(AppType.PEERS, dialog)),
                //tv
                tvActiveDialogs().map(dialog -> new AppDialog(AppType.TV, dialog)),
                tvDialogShown().map(dialog -> new AppDialog(AppType.TV, dialog)));
    }

    /**
     * Emits hidden dialog IDs for both peers and tv, tagged with their app type.
     */
    public Observable<AppDialogId> dialogHidden() {
        return Observable.merge(
                peersDialogHidden().map(id -> new AppDialogId(AppType.PEERS, id)),
                tvDialogHidden().map(id -> new AppDialogId(AppType.TV, id)));
    }

    //endregion AppDialog


    //region Peers

    private Observable<TvDialog> peersActiveDialogs() {
        // An error becomes null and is filtered out, so a failed query completes empty instead of
        // erroring the merge in dialogShown. Results that are not completed are dropped. flatMap
        // then emits each active dialog separately.
        return tvCommands.peersDialogGetActive()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(it -> null)
                .filter(it -> it != null)
                .filter(PeersDialogsResult::isCompleted)
                .map(it -> peersDialogMapper.map(it.payload.activeDialogs))
                .flatMap(Observable::from);
    }

    private Observable<TvDialog> peersDialogShown() {
        // Keeps only Peers show events from the shared event stream and maps each one to a
        // TvDialog.
        return tvRepository.receiveEvents().ofType(PeersDialogShownEvent.class)
                .map(peersEventMapper::map);
    }

    /**
     * Hide events are reduced to their dialog ID alone, which dialogHidden tags with PEERS.
     */
    private Observable<Long> peersDialogHidden() {
        return tvRepository.receiveEvents().ofType(PeersDialogHiddenEvent.class)
                .map(it -> it.payload.dialogId);
    }


    //endregion Peers


    //region Tv

    private Observable<TvDialog> tvActiveDialogs() {
        // Follows the same error, completion and flattening steps as peersActiveDialogs, but uses
        // the TV query and mapper.
        return tvCommands.tvDialogGetActive()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(it -> null)
                .filter(it -> it != null)
                .filter(TvDialogsResult::isCompleted)
                .map(it -> tvDialogMapper.map(it.payload.activeDialogs))
                .flatMap(Observable::from);
    }

    private Observable<TvDialog> tvDialogShown() {
        return tvRepository.receiveEvents().ofType(TvDialogShownEvent.class)
                .map(tvEventMapper::map);
    }

    private Observable<Long> tvDialogHidden() {
        // Hide events are reduced to their dialog ID alone, which dialogHidden tags with TV.
        return tvRepository.receiveEvents().ofType(TvDialogHiddenEvent.class)
                .map(it -> it.payload.dialogId);
    }


    //endregion Tv

}
