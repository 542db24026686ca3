/*
 * Builds the related-content section of the TV affiche screen. For each poster collection with
 * posters, it adds a titled block under the bound container and fills that block with one
 * clickable card per poster. Picasso is injected in the constructor, but the inflater is only set
 * in onCreate, so show works only after onCreate has run and container has been bound. Each card
 * shows an image or a placeholder, a title, and a day-and-time label, and it forwards clicks to
 * the activity's presenter. Calling show again appends more blocks, because nothing here removes
 * earlier ones.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.common.DateFormatUtil;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.common.TextPeersUtil;
import com.tortetec.peersremote.presentation.data.TvAffiche;
import com.tortetec.peersremote.presentation.data.TvPoster;
import com.tortetec.peersremote.presentation.data.TvPosterCollection;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import toothpick.Toothpick;

public class RelatedView extends ActivityComponent<TvAfficheActivity> {

    @Inject Picasso picasso;

    @Bind(R.id.info_blocks) ViewGroup container;

    private LayoutInflater inflater;

    public RelatedView(TvAfficheActivity activity) {
        super(activity);
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        inflater = LayoutInflater.from(activity);
    }

    public void show(TvAffiche affiche) {
        inflateCollections(affiche.relatedContent());
    }

    private void inflateCollections(List<TvPosterCollection> posterCollections) {
        // A null or empty list adds nothing.
        if (posterCollections != null && !posterCollections.isEmpty()) {
            for (TvPosterCollection posterCollection : posterCollections) {
                // Collections without posters get no block, so no empty titled section appears.
                // posters() must not be null here.
                if (!posterCollection.posters().isEmpty()) {
                    ViewGroup container = inflatePosterContainer(posterCollection.title());
                    for (TvPoster poster : posterCollection.posters()) {
                        inflatePoster(poster, container);
                    }
                }
            }
        }
    }

    private ViewGroup inflatePosterContainer(String title) {
        // Passing container as parent with attachToRoot false gives the block its layout params
        // without attaching it; it is attached explicitly below.
        View blockLayout = inflater.inflate(R.layout.item_affiche_tv_related, container, false);
        ViewGroup posterContainer = (ViewGroup) blockLayout.findViewById(R.id.related_list);

        TextView titleLabel = (TextView) blockLayout.findViewById(R.id.info_block_title_tv);
        titleLabel.setText(title);

        // Adding at the current child count appends, so blocks keep the order of the collection
        // list.
        container.addView(blockLayout, container.getChildCount());
        return posterContainer;
    }

    private void inflatePoster(TvPoster poster, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_related_telecast, parent, false);

        ImageView posterImage = (ImageView) v.findViewById(R.id.poster_img);
        TextView titleLabel = (TextView) v.findViewById(R.id.title_tv);
        TextView timeLabel = (TextView) v.findViewById(R.id.time_tv);

        titleLabel.setText(poster.title());
        // A marquee-style label only scrolls while it is selected.
        titleLabel.setSelected(true);

        if (poster.pictureUrl() != null) {
            picasso.load(poster.pictureUrl()).into(posterImage);
        } else {
            // Without a URL, the small placeholder is centred instead of being scaled to the image
            // bounds.
            posterImage.setScaleType(ImageView.ScaleType.CENTER);
            posterImage.setImageResource(R.drawable.ic_image_placeholder_small);
        }

        Calendar date = poster.beginDate();
        // The label reads as the humanized day with its first letter capitalised, then a comma,
        // then the time from DateFormatUtil.justTime.
        String dateStr = TextPeersUtil.firstLetterUpperCase(DateFormatUtil.humanizedDay(date));
        String timeStr = DateFormatUtil.justTime(date);

        timeLabel.setText(dateStr + ", " + timeStr);

        // The lambda captures this card's poster, so each card reports its own TvPoster to the
        // presenter.
        v.setOnClickListener(view -> activity.getPresenter().onClickRelatedTelecast(poster));
        parent.addView(v);
    }
}
