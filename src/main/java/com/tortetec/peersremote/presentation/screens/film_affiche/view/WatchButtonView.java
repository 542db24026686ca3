/*
 * Fills the film screen's watch-button strip from a FilmAffiche. show clears the container, and it
 * hides the whole block when the film has no buttons. Otherwise it inflates one item per button,
 * sets the label in Roboto Medium, and adds a click listener that hands that button to the
 * activity. Spacers go between items only.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.common.FontUtil;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.data.WatchButton;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;

public class WatchButtonView extends ActivityComponent<FilmAfficheActivity> {
  @Bind(R.id.film_watch_button_layout)
  ViewGroup contentLayout;
  @Bind(R.id.film_watch_button_block)
  View watchButtonBlock;

  public WatchButtonView(FilmAfficheActivity activity) {
    super(activity);
  }

  public void show(FilmAffiche film) {
    // The container is cleared even when the block is then hidden, so no buttons from an earlier
    // film remain.
    contentLayout.removeAllViews();
    // A null button list and an empty one are handled the same way.
    if (film.watchButtons() == null || film.watchButtons().isEmpty()) {
      watchButtonBlock.setVisibility(View.GONE);
    } else {
      watchButtonBlock.setVisibility(View.VISIBLE);

      LayoutInflater inflater = LayoutInflater.from(activity);
      for (int i = 0; i < film.watchButtons().size(); ++i) {
        View wbView = inflater.inflate(R.layout.item_watch_button, contentLayout, false);
        View btn = wbView.findViewById(R.id.btn);
        TextView btnLabelView = (TextView) wbView.findViewById(R.id.btn_label);

        WatchButton wb = film.watchButtons().get(i);
        btnLabelView.setText(wb.label());
        FontUtil.applyRobotoMedium(btnLabelView);

        btn.setOnClickListener(v -> activity.onClickWatchButton(wb));
        contentLayout.addView(wbView);

        // A spacer follows every item except the last. With three buttons, i = 0 and i = 1 each
        // get one and i = 2 does not, giving button, spacer, button, spacer, button.
        if (i < film.watchButtons().size() - 1) {
          // This inflate passes the container as root with no attach flag, so the spacer is
          // attached to the container directly.
          inflater.inflate(R.layout.item_affiche_spacer, contentLayout);
        }
      }
    }
  }
}
