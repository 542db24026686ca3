/*
 * Shows a film's directors and actors as comma-separated, underlined name lists, and hides a
 * section, or the whole block, when it has no entries. The @Bind fields must be bound before show
 * is called. Tapping a section's layout passes that section's full tag list to the clickAction
 * supplied by the activity. Since every branch sets visibility explicitly, show can be called
 * again with another FilmAffiche.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;

import java.util.List;

import rx.functions.Action1;

public class AdditionalInfoView extends ActivityComponent<FilmAfficheActivity> {

    @Bind(R.id.film_additional_info_block)
    View additionalBlock;

    @Bind(R.id.film_directors_layout)
    View directorsLayout;

    @Bind(R.id.film_directors_title)
    View directorsTitle;

    @Bind(R.id.film_directors_content)
    TextView directorsContent;

    @Bind(R.id.film_actors_layout)
    View actorsLayout;

    @Bind(R.id.film_actors_title)
    View actorsTitle;

    @Bind(R.id.film_actors_content)
    TextView actorsContent;

    /**
     * Receives the whole list of the tapped section, never a single tag.
     */
    private final Action1<List<Tag>> clickAction;

    public AdditionalInfoView(FilmAfficheActivity activity, Action1<List<Tag>> clickAction) {
        super(activity);
        this.clickAction = clickAction;
    }

    public void show(FilmAffiche item) {
        // With both lists empty only the outer block is hidden; the inner views keep whatever
        // state an earlier call left.
        if (item.directors().isEmpty() && item.actors().isEmpty()) {
            additionalBlock.setVisibility(View.GONE);
        } else {
            additionalBlock.setVisibility(View.VISIBLE);
            if (item.directors().isEmpty()) {
                directorsTitle.setVisibility(View.GONE);
                directorsContent.setVisibility(View.GONE);
            } else {
                directorsTitle.setVisibility(View.VISIBLE);
                directorsContent.setVisibility(View.VISIBLE);
                directorsContent.setText(joinTags(item.directors()));
                // The listener sits on the surrounding layout, so a tap anywhere in the section
                // counts. The lambda captures item, so it reports the list from this call.
                directorsLayout.setOnClickListener(v -> clickAction.call(item.directors()));
            }
            if (item.actors().isEmpty()) {
                actorsTitle.setVisibility(View.GONE);
                actorsContent.setVisibility(View.GONE);
            } else {
                actorsTitle.setVisibility(View.VISIBLE);
                actorsContent.setVisibility(View.VISIBLE);
                actorsContent.setText(joinTags(item.actors()));
                actorsLayout.setOnClickListener(v -> clickAction.call(item.actors()));
            }
        }
    }

    /**
     * Wraps each tag title in <u> tags and joins with ", " before parsing as HTML. For example,
     * titles A and B give "<u>A</u>, <u>B</u>", shown as two underlined names. Titles are parsed
     * as HTML too. show only calls this with a non-empty list.
     */
    private Spanned joinTags(List<Tag> tags) {
        String str = Stream
                .of(tags)
                .map(Tag::title)
                .map(o -> "<u>" + o + "</u>")
                .collect(Collectors.joining(", "));
        return Html.fromHtml(str);
    }
}
