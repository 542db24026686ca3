/*
 * Shows a volume level as a filled bar and turns horizontal drags over it into a stream of levels
 * between 0 and 1. Touch moves push raw levels into a subject; levelChanges samples and
 * de-duplicates them for subscribers, while setVolume resizes the full bar from outside.
 */
package com.tortetec.peersremote.presentation.bottom_panel.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func2;
import rx.subjects.PublishSubject;

public class VolumeIndicatorView {

  @Bind(R.id.volume_layout) View volumeLayout;
  @Bind(R.id.volume_empty) View volumeEmpty;
  @Bind(R.id.volume_full) View volumeFull;

  private PublishSubject<Float> levelSubject = PublishSubject.create();

  public VolumeIndicatorView(View bottomPanelInflatedLayout) {
    ButterKnife.bind(this, bottomPanelInflatedLayout);

    volumeLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN returns true so the view keeps getting the move events that follow; other
        // actions return false.
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            return true;
          case MotionEvent.ACTION_MOVE:
            // Example: x 150 on a 300 px wide view gives 0.5; drags past either edge clamp to 0 or
            // 1.
            float level = event.getX() / (float) v.getWidth();
            level = level < 0 ? 0 : level;
            level = level > 1 ? 1 : level;
            levelSubject.onNext(level);
            break;
        }
        return false;
      }
    });
  }

  public void setVolume(final float level) {
    // Posting runs the resize later on the view's queue, giving layout time to measure the empty
    // bar; level 0.4 on a 200 px bar gives width 80.
    volumeFull.post(new Runnable() {
      @Override public void run() {
        int fullWidth = volumeEmpty.getMeasuredWidth();
        int width = (int) (fullWidth * level);
        ViewGroup.LayoutParams params = volumeFull.getLayoutParams();
        params.width = width;
        volumeFull.setLayoutParams(params);
      }
    });
  }

  public Observable<Float> levelChanges() {
    // Sampling emits at most the latest level every 300 ms.
    return levelSubject
        .sample(300, TimeUnit.MILLISECONDS)
        // levels closer than 0.01 count as unchanged
        .distinctUntilChanged(new Func2<Float, Float, Boolean>() {
          @Override public Boolean call(Float prev, Float cur) {
            return Math.abs(prev - cur) <= 0.01f;
          }
        });
  }
}
