/*
 * Fills a film's rating block from its ratings list. KINOPOISK and IMDB ratings become formatted
 * text, a CN rating sets the rating bar, and the block is hidden when the list is null or empty.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.data.Rating;
import com.tortetec.peersremote.entity.films.data.RatingType;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;

public class RatingView extends ActivityComponent<FilmAfficheActivity>{
    @Bind(R.id.film_rating_block) View ratingBlock;
    @Bind(R.id.film_rating_cn) AppCompatRatingBar cnRating;
    @Bind(R.id.film_rating_imdb) TextView imdbRating;
    @Bind(R.id.film_rating_kp) TextView kinopoiskRating;

    public RatingView(FilmAfficheActivity activity) {
        super(activity);
    }

    public void show(FilmAffiche affiche){
        // Every field is cleared first, so values from a film shown earlier do not remain when the
        // new one lacks that rating type.
        cnRating.setRating(0f);
        kinopoiskRating.setText("");
        imdbRating.setText("");

        if (affiche.ratings() == null || affiche.ratings().isEmpty()) {
            ratingBlock.setVisibility(View.GONE);
        } else {
            ratingBlock.setVisibility(View.VISIBLE);
            // Ratings are applied in list order, so a later rating of the same type overwrites an
            // earlier one, and other types are ignored. For example, ratings [IMDB, CN] leave the
            // KINOPOISK text empty.
            Stream.of(affiche.ratings()).forEach(rating -> {
                if (rating.type() == RatingType.KINOPOISK) {
                    kinopoiskRating.setText(stringRating(rating));
                } else if (rating.type() == RatingType.IMDB) {
                    imdbRating.setText(stringRating(rating));
                } else if (rating.type() == RatingType.CN) {
                    cnRating.setRating(rating.value());
                }
            });
        }
    }

    private String stringRating(Rating rating) {
        // Formats the rating's title and value with the affiche_rating string resource.
        return activity.getString(R.string.affiche_rating, rating.title(), rating.value());
    }
}
