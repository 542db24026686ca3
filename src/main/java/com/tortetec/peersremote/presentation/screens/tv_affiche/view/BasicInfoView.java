/*
 * Renders the top block of the listing screen: the poster, the title and a time line. The time
 * line depends on whether the broadcast is currently on air, already over or still ahead. The
 * image loader comes from the application-wide Toothpick scope, injected in the constructor, and
 * the widget fields are bound by the generated view binder.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.common.DateFormatUtil;
import com.tortetec.peersremote.entity.common.DateUtil;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.common.TextPeersUtil;
import com.tortetec.peersremote.presentation.data.TvAffiche;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

import javax.inject.Inject;

import toothpick.Toothpick;

public class BasicInfoView extends ActivityComponent<TvAfficheActivity> {

    @Inject Picasso picasso;

    @Bind(R.id.small_picture_img) ImageView posterImage;
    @Bind(R.id.title_tv) TextView titleLabel;
    @Bind(R.id.time_tv) TextView timeLabel;

    public BasicInfoView(TvAfficheActivity activity) {
        super(activity);
        Toothpick.inject(this, PeersApp.scope());
    }

    public void show(TvAffiche affiche) {
        // With a poster URL, the image is loaded and cropped to fill; without one, a centred
        // placeholder drawable is shown instead.
        if (affiche.posterUrl() != null) {
            posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picasso.load(affiche.posterUrl()).into(posterImage);
        } else {
            posterImage.setScaleType(ImageView.ScaleType.CENTER);
            posterImage.setImageResource(R.drawable.ic_image_placeholder);
        }
        titleLabel.setText(affiche.title());
        timeLabel.setText(formatTelecastTime(affiche.beginTime(), affiche.endTime()));
    }

    /**
     * Falls back to the plain online text when either date is null, as happens for a live stream
     * without a telecast.
     */
    private String formatTelecastTime(Calendar beginDate, Calendar endDate) {
        String time = activity.getString(R.string.tv_affiche_online);
        if (beginDate != null && endDate != null) {
            long now = DateUtil.toMillis(Calendar.getInstance());
            long begin = DateUtil.toMillis(beginDate);
            long end = DateUtil.toMillis(endDate);

            String day = DateFormatUtil.humanizedDay(beginDate);
            String beginTime = DateFormatUtil.justTime(beginDate);
            String endTime = DateFormatUtil.justTime(endDate);

            // Both bounds are inclusive. For a broadcast from 20:00 to 21:00, a current time of
            // 20:30 or exactly 21:00 gives the online text with the two times, 22:00 gives the
            // archive text with the day, and 19:00 gives the future text with the day capitalised.
            if (now >= begin && now <= end) {
                time = activity.getString(R.string.tv_affiche_online_time, beginTime, endTime);
            } else if (now > end) {
                time = activity.getString(R.string.tv_affiche_archive_time, day, beginTime, endTime);
            } else {
                String firstLetterUpperCaseDay = TextPeersUtil.firstLetterUpperCase(day);
                time = activity.getString(R.string.tv_affiche_future_time, firstLetterUpperCaseDay, beginTime, endTime);
            }
        }
        return time;
    }
}
