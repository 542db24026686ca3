/*
 * Shows or hides an empty-state placeholder on the user films screen based on each UserFilms
 * snapshot. The render method pushes snapshots into a BehaviorSubject, and onCreate subscribes to
 * it. Because that subject replays its latest value, a snapshot rendered before onCreate is still
 * applied once the subscription starts. The subscription combines the snapshot's state with the
 * activity's film type to choose the message. onDestroy clears the subscriptions.
 */
package com.tortetec.peersremote.presentation.screens.user_films.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.domain.films.data.UserFilms;
import com.tortetec.peersremote.domain.films.data.UserFilmsState;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.screens.user_films.UserFilmsActivity;
import com.tortetec.peersremote.presentation.screens.user_films.data.UserFilmsType;

import rx.subjects.BehaviorSubject;

public class PlaceholderComponent extends ActivityComponent<UserFilmsActivity> {
  @Bind(R.id.empty_placeholder) View placeholder;
  @Bind(R.id.empty_placeholder_icon) ImageView placeholderIcon;
  @Bind(R.id.empty_placeholder_text) TextView placeholderLabel;

  private final BehaviorSubject<UserFilms> dataSubject = BehaviorSubject.create();

  public PlaceholderComponent(UserFilmsActivity activity) {
    super(activity);
  }

  @Override public void onCreate(Bundle savedState) {
    super.onCreate(savedState);

    // The icon is set once here and stays the same for every message; only the label text changes
    // per snapshot.
    placeholderIcon.setImageResource(R.drawable.ic_report_white_48dp);

    subscriptions.add(dataSubject.subscribe($data -> {
      final boolean isEmpty = isEmpty($data);
      final boolean isNotSupported = isNotSupported($data);
      final boolean isFavorite = activity.params().filmsType() == UserFilmsType.FAVORITE;
      final boolean isHistory = activity.params().filmsType() == UserFilmsType.HISTORY;

      // The type only matters for empty lists: an empty list of any type other than favorite or
      // history falls through to the not-supported check and, failing that, hides the placeholder.
      if (isEmpty && isFavorite) {
        placeholderLabel.setText(R.string.user_films_empty_favorite);
        placeholder.setVisibility(View.VISIBLE);
      } else if (isEmpty && isHistory) {
        placeholderLabel.setText(R.string.user_films_empty_history);
        placeholder.setVisibility(View.VISIBLE);
      } else if (isNotSupported) {
        placeholderLabel.setText(R.string.user_films_err_not_supported);
        placeholder.setVisibility(View.VISIBLE);
      } else {
        placeholder.setVisibility(View.GONE);
      }
    }));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.subscriptions.clear();
  }

  /**
   * Safe to call from any point in the lifecycle; the latest snapshot is held until a subscriber
   * reads it.
   */
  public void render(UserFilms $data) {
    dataSubject.onNext($data);
  }

  /**
   * A list only counts as empty once loading is idle or completed, so an empty list in the LOADING
   * state hides the placeholder instead of briefly showing the empty message.
   */
  private boolean isEmpty(UserFilms $data) {
    return $data.films().isEmpty() && ($data.state() == UserFilmsState.IDLE ||
        $data.state() == UserFilmsState.COMPLETED);
  }

  private boolean isNotSupported(UserFilms $data) {
    return $data.state() == UserFilmsState.NOT_SUPPORTED;
  }
}
