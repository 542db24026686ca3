package com.tortetec.peersremote.entity.tv.mapper.items;

import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.tv.data.TvDialog;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersDialogsResult;

/**
 * A dialog from the TV's list of open dialogs, as the app shows it.
 */
public class TvDialogMapperFromPeersDialog extends Mapper<PeersDialogsResult.Dialog, TvDialog> {
    @Override
    public TvDialog map(PeersDialogsResult.Dialog item) {
        return new TvDialog(item.dialogId, item.title, item.text, item.options, item.cancelable);
    }
}
