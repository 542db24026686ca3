/*
 * Shows a full-screen panel of tags over the film screen and animates it in and out. show rebuilds
 * the flow layout with one item per tag, then fades the background in while the content shrinks
 * from five times its size. A tap on a tag passes that tag to the callback given at construction.
 * The find button, close and onStop hide the panel. The visibility of the background view is the
 * panel's state: isShown reads it, and showPanel both reads and sets it.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.list.TagHolder;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import rx.functions.Action1;

public class TagView extends ActivityComponent<FilmAfficheActivity> {
  @Bind(R.id.flow_layout)
  FlowLayout flowLayout;

  @Bind(R.id.tag_splash_background)
  View splashContainer;
  @Bind(R.id.tag_splash)
  View splashContent;
  @Bind(R.id.tag_splash_find_btn)
  View findButton;

  /**
   * This is called with the tapped tag on every tag tap; the panel itself is left as it is.
   */
  private final Action1<Tag> clickAction;

  public TagView(final FilmAfficheActivity activity, final Action1<Tag> clickAction) {
    super(activity);
    this.clickAction = clickAction;
  }

  @Override public void onCreate(final Bundle savedState) {
    super.onCreate(savedState);
    findButton.setOnClickListener(v -> showPanel(false));
  }

  @Override public void onStop() {
    super.onStop();
    // The background is hidden at once, with no animation. Because it is then not VISIBLE, the
    // next show resets alpha to 0 and scale to 5 before animating in.
    splashContainer.setVisibility(View.INVISIBLE);
  }

  public void show(List<Tag> tags) {
    // Old items are removed first, so repeated calls replace the tags instead of adding to them.
    flowLayout.removeAllViews();
    fillTags(flowLayout, tags);
    showPanel(true);
  }

  public boolean isShown() {
    return splashContainer.getVisibility() == View.VISIBLE;
  }

  public void close() {
    showPanel(false);
  }

  private void fillTags(FlowLayout flowLayout, List<Tag> tags) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    for (Tag currentTag : tags) {
      // Passing the flow layout as parent with attachToRoot false gives the item that parent's
      // layout params without adding it; addView below adds it exactly once.
      View tagItem = inflater.inflate(R.layout.item_tag, flowLayout, false);
      TagHolder holder = new TagHolder(tagItem);
      holder.setText(currentTag.title());
      holder.setTag(currentTag);
      // Each listener captures its own loop tag, so the callback receives the tag that was tapped.
      holder.setOnClickListener(v -> closeAndOpen(currentTag));

      holder.setSelected(true);

      flowLayout.addView(tagItem);
    }
  }

  private void closeAndOpen(Tag tag) {
    clickAction.call(tag);
  }

  /**
   * Animate panel entry, exit animations
   */
  private void showPanel(boolean show) {
    // Animate main panel
    if (show && splashContainer.getVisibility() != View.VISIBLE) {
      // The start state is reset only when the panel is not already visible. A show on a visible
      // panel therefore animates from its current alpha and scale instead of jumping back.
      splashContainer.setAlpha(0);
      splashContainer.setVisibility(View.VISIBLE);

      splashContent.setScaleX(5);
      splashContent.setScaleY(5);
    }

    // Showing decelerates (factor 2), so the fade eases into full opacity. Hiding accelerates
    // (factor 1), so the fade starts slowly and ends fast. Both last 300 ms.
    final TimeInterpolator alphaInterpolator = show ? new DecelerateInterpolator(2) : new AccelerateInterpolator(1);
    splashContainer.animate().alpha(show ? 1 : 0)
        .setDuration(300)
        .setInterpolator(alphaInterpolator).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        // Visibility drops to INVISIBLE only when the fade-out ends, so isShown stays true for the
        // 300 ms exit. The end of a show animation leaves the panel VISIBLE.
        if (!show) {
          splashContainer.setVisibility(View.INVISIBLE);
        }
      }
    }).start();

    // The content scales from 5 to 1 on show and from 1 back to 5 on hide, with steeper curves (4
    // and 3) than the fade uses.
    final TimeInterpolator scaleInterpolator = show ? new DecelerateInterpolator(4) : new AccelerateInterpolator(3);
    splashContent.animate().scaleY(show ? 1 : 5)
        .scaleX(show ? 1 : 5)
        .setDuration(300)
        .setInterpolator(scaleInterpolator).start();
  }
}
