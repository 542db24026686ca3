package com.tortetec.peersremote.domain.tv.monitor.dialogs;

import com.tortetec.peersremote.domain.common.DataIdentifier;

/**
 * Tool class which converts App dialog IDs to unique TV IDs
 * and saves {TV id : App id} to retrieve the App Id later
 */
class TvIdConverter {
    private DataIdentifier<AppDialogId> identifier = new DataIdentifier<>(0l, 10);

    /**
     * An AppDialogId equal to one already saved gets the same TV id back; otherwise it is saved
     * and given a new one.
     */
    public long convert(AppDialogId appId) {
        Long tvId = identifier.getId(appId);
        if(tvId == null) {
            tvId = identifier.save(appId);
        }
        return tvId;
    }

    public AppDialogId reverseConvert(long tvId) {
        return identifier.getData(tvId);
    }

    public void reset() {
        identifier.clearCache();
    }
}
