package com.tortetec.peersremote.entity.tv.mapper.items;

import com.tortetec.peersremote.entity.tv.data.TvDialog;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersDialogShownEvent;

/**
 * A dialog the TV has just opened, as the app shows it.
 */
public class TvDialogMapperFromPeersEvent {
    public TvDialog map(PeersDialogShownEvent event) {
        PeersDialogShownEvent.Payload payload = event.getPayload();
        return new TvDialog(payload.dialogId, payload.title, payload.text, payload.options, payload.cancelable);
    }
}
