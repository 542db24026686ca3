package com.tortetec.peersremote.domain.tv.monitor.dialogs;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.common.Monitor;
import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.TvDialog;
import com.tortetec.peersremote.entity.tv.data.message.Result;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import rx.Observable;

/**
 * Dialogs open on the TV, from films and TV channels alike. Each gets an id of its own here, so
 * equal ids from the two apps do not clash; answers are sent back to the app that opened it.
 */
public class TvDialogs implements Monitor {
    private final AppDialogReceiver receiver;
    private final AppDialogSender sender;
    private final TvIdConverter idConverter = new TvIdConverter();
    private final Map<Long, AppDialog> dialogs = new ConcurrentHashMap<>();

    @Inject
    public TvDialogs(TvRepository tvRepository, TvCommands tvCommands) {
        this.receiver = new AppDialogReceiver(tvRepository, tvCommands);
        this.sender = new AppDialogSender(tvCommands);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        idConverter.reset();
        dialogs.clear();
    }

    /**
     * The dialogs open now, then each one the TV opens.
     */
    public Observable<TvDialog> dialogShown() {
        return receiver.dialogShown().map(appDialog -> {
            long tvId = idConverter.convert(appDialog.id());
            dialogs.put(tvId, appDialog);
            TvDialog dialog = appDialog.dialog();
            return new TvDialog(tvId, dialog.title, dialog.text, dialog.options, dialog.cancelable);
        });
    }

    public Observable<Long> dialogHidden() {
        return receiver.dialogHidden().map(idConverter::convert);
    }

    public Observable<Result> dialogSelect(long tvId, int optionIndex) {
        AppDialog dialog = dialogs.get(tvId);
        return dialog == null ? Observable.empty() : sender.dialogSelect(dialog, optionIndex);
    }

    public Observable<Result> dialogCancel(long tvId) {
        AppDialogId id = idConverter.reverseConvert(tvId);
        return id == null ? Observable.empty() : sender.dialogCancel(id);
    }
}
