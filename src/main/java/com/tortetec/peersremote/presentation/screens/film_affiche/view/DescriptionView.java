/*
 * Fills the title, year, genre and description views from a FilmAffiche. showShort sets only title
 * and year, while show also fills genre and description and hides either one when it is empty.
 * Tapping the genre line passes the full genre list to the clickAction supplied by the activity.
 * The description is rendered as HTML.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.common.TextPeersUtil;
import com.tortetec.peersremote.presentation.components.view.ExpandableTextView;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;

import java.util.List;

import rx.functions.Action1;

public class DescriptionView extends ActivityComponent<FilmAfficheActivity> {

    @Bind(R.id.film_title_tv)
    TextView titleLabel;

    @Bind(R.id.film_year_tv)
    TextView yearLabel;

    @Bind(R.id.film_genre_tv)
    TextView genreLabel;

    @Bind(R.id.film_description_expandable_tv)
    ExpandableTextView descriptionLabel;

    private final Action1<List<Tag>> clickAction;

    public DescriptionView(FilmAfficheActivity activity, Action1<List<Tag>> clickAction) {
        super(activity);
        this.clickAction = clickAction;
    }

    /**
     * Leaves genre and description exactly as an earlier call left them.
     */
    public void showShort(FilmAffiche affiche) {
        titleLabel.setText(affiche.title());
        yearLabel.setText(affiche.year());
    }

    public void show(FilmAffiche affiche) {
        titleLabel.setText(affiche.title());
        yearLabel.setText(affiche.year());
        if (affiche.genres().isEmpty()) {
            genreLabel.setVisibility(View.GONE);
        } else {
            genreLabel.setVisibility(View.VISIBLE);
            genreLabel.setText(joinTags(affiche.genres()));
            // The lambda captures affiche, so a tap reports the genres from this call.
            genreLabel.setOnClickListener(v -> clickAction.call(affiche.genres()));
        }
        // TextUtils.isEmpty is true for both null and "", so a missing description hides the view
        // instead of showing an empty block.
        if (TextUtils.isEmpty(affiche.description())) {
            descriptionLabel.setVisibility(View.GONE);
        } else {
            descriptionLabel.setVisibility(View.VISIBLE);
            descriptionLabel.setText(Html.fromHtml(affiche.description()));
        }
    }

    /**
     * Like the join in AdditionalInfoView, but it changes case first. indexed pairs each title
     * with its position. Position 0 goes through TextPeersUtil.sentenceCase and every later title
     * is lower-cased. For example, Drama and COMEDY become the sentence-cased first title, then
     * "comedy", each underlined and joined by ", ".
     */
    private Spanned joinTags(List<Tag> tags) {
        String str = Stream
                .of(tags)
                .map(Tag::title)
                .indexed()
                .map(p -> {
                    if (p.getFirst() == 0) {
                        return TextPeersUtil.sentenceCase(p.getSecond());
                    } else {
                        // toLowerCase() without arguments uses the device's default locale.
                        return p.getSecond().toLowerCase();
                    }
                })
                .map(o -> "<u>" + o + "</u>")
                .collect(Collectors.joining(", "));
        return Html.fromHtml(str);
    }
}
