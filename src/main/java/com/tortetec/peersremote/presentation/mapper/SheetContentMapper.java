/*
 * Chooses the bottom-sheet content of whichever app MergedContent marks as active and delegates to
 * the Peers, TV or YouTube sheet mapper; the contents of the inactive apps are ignored.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedContent;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.presentation.bottom_panel.data.SheetContent;

public class SheetContentMapper extends Mapper<MergedContent, SheetContent> {

    /**
     * Child mappers are created once and reused for every call.
     */
    private final SheetContentPeersMapper peersMapper = new SheetContentPeersMapper();
    private final SheetContentTvMapper tvMapper = new SheetContentTvMapper();
    private final SheetContentYouTubeMapper youTubeMapper = new SheetContentYouTubeMapper();

    @Override
    public SheetContent map(MergedContent item) {
        SheetContent content;
        if (item.getActiveApp() == AppType.PEERS) {
            content = peersMapper.map(item.getPeersContent());
        } else if (item.getActiveApp() == AppType.TV) {
            content = tvMapper.map(item.getTvContent());
        } else if (item.getActiveApp() == AppType.YOUTUBE) {
            content = youTubeMapper.map(item.getYouTubeContent());
        } else {
            // Any other value, including a null active app, ends up here.
            throw new IllegalStateException();
        }

        return content;
    }
}
