package com.tortetec.peersremote.entity.tv.mapper.items;

import com.tortetec.peersremote.entity.tv.data.TvDialog;
import com.tortetec.peersremote.entity.tv.data.message.event.TvDialogShownEvent;

/**
 * A dialog the TV has just opened, as the app shows it.
 */
public class TvDialogMapperFromTvEvent {
    public TvDialog map(TvDialogShownEvent event) {
        TvDialogShownEvent.Payload payload = event.getPayload();
        return new TvDialog(payload.dialogId, payload.title, payload.text, payload.options, payload.cancelable);
    }
}
