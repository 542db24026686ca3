/*
 * Builds a channel Poster from the channel and its current telecast: the telecast supplies the
 * title and picture, and the channel supplies the id and logo. Progress is not stored as a number
 * but as a Func0 that recomputes the elapsed share against the clock on every call. A poster shown
 * for a while can therefore update its bar without being mapped again.
 */
package com.tortetec.peersremote.presentation.mapper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tortetec.peersremote.entity.common.DateUtil;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.data.ImmutablePoster;
import com.tortetec.peersremote.presentation.data.Poster;

import java.util.Calendar;

import rx.functions.Func0;

public class PosterChannelMapper extends Mapper<Channel, Poster> {

    @Override
    public Poster map(Channel item) {

        // May be null; then the title is empty, the picture is null and no progress producer is
        // attached.
        Telecast telecast = item.currentTelecast();

        String id = String.valueOf(item.id());
        String logoUrl = item.logoUrl();

        String title = (telecast != null && !TextUtils.isEmpty(telecast.title())
                ? telecast.title()
                : "");

        String pictureUrl = (telecast != null
                ? telecast.defaultImageUrl()
                : null);

        Func0<Float> progressProducer = createProgressProducer(telecast);

        return ImmutablePoster.builder()
                .id(id)
                .title(title)
                .pictureUrl(pictureUrl)
                .logoUrl(logoUrl)
                .topTextLabel("")
                .bottomTextLabel("")
                .progressProducer(progressProducer)
                .build();
    }

    /**
     * Produces the elapsed share of the telecast, clamped to [0, 1].
     */
    private Func0<Float> createProgressProducer(@Nullable Telecast telecast) {
        // Without a begin date there is nothing to measure from, so no producer is created.
        return (telecast != null && telecast.beginDate() != null
                ? new Func0<Float>() {

                    // An anonymous class has no constructor, so these fields are filled by init,
                    // which returns the same object so that creation stays in one expression.
                    private Calendar beginDate;
                    private long duration;

                    @Override
                    public Float call() {
                        long nowMillis = DateUtil.toMillis(Calendar.getInstance());
                        long beginMillis = DateUtil.toMillis(beginDate);
                        // Example: begin 10:00, duration 3,600,000 ms and now 10:15 give 900,000 /
                        // 3,600,000 = 0.25; at 09:50 the negative value is clamped to 0, and at
                        // 11:30 the value 1.5 is clamped to 1.
                        float progress = (float) (nowMillis - beginMillis) / duration;
                        progress = Math.max(0, progress);
                        progress = Math.min(1, progress);
                        return progress;
                    }

                    private Func0<Float> init(@NonNull Calendar beginDate, long duration) {
                        this.beginDate = beginDate;
                        this.duration = duration;
                        return this;
                    }

                }.init(telecast.beginDate(), telecast.durationMillis())
                : null);
    }

}
