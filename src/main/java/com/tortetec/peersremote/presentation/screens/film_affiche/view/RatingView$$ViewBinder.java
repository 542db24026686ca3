/*
 * Connects RatingView's four fields to the rating block, the rating bar and the two rating text
 * views under the source, and clears all four on unbind. Each findRequiredView fails when its id
 * is missing, and each castView fails when the view is not of the field's type.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class RatingView$$ViewBinder<T extends com.tortetec.peersremote.presentation.screens.film_affiche.view.RatingView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.film_rating_block, "field 'ratingBlock'");
    target.ratingBlock = view;
    view = finder.findRequiredView(source, R.id.film_rating_cn, "field 'cnRating'");
    // Must be an AppCompatRatingBar, since RatingView calls setRating on it.
    target.cnRating = (AppCompatRatingBar) finder.castView(view, R.id.film_rating_cn, "field 'cnRating'");
    view = finder.findRequiredView(source, R.id.film_rating_imdb, "field 'imdbRating'");
    target.imdbRating = (TextView) finder.castView(view, R.id.film_rating_imdb, "field 'imdbRating'");
    view = finder.findRequiredView(source, R.id.film_rating_kp, "field 'kinopoiskRating'");
    target.kinopoiskRating = (TextView) finder.castView(view, R.id.film_rating_kp, "field 'kinopoiskRating'");
  }

  @Override public void unbind(T target) {
    target.ratingBlock = null;
    target.cnRating = null;
    target.imdbRating = null;
    target.kinopoiskRating = null;
  }
}
