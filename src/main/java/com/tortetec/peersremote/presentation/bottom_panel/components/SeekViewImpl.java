/*
 * Drives a seek bar and two time labels for media playback, showing positions set from outside and
 * letting the user drag to seek. Positions are held in milliseconds and mapped onto a 0 to 5000
 * progress range. While playing, a Handler loop advances the shown time by one second per tick.
 * User drags send throttled seeks during the drag and one final seek on release to the
 * SeekListener. Each setter stores its value and calls updateAppearance, which picks the blank
 * disabled look, a still position or the ticking loop.
 */
package com.tortetec.peersremote.presentation.bottom_panel.components;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.TimeFormat;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class SeekViewImpl implements SeekView {

  private static final int MAX_VAL = 5000;

  private final Runnable loopAction = new Runnable() {
    @Override public void run() {
      updateViewLoop();
    }
  };

  @Bind(R.id.seekbar) SeekBar seekBar;
  @Bind(R.id.cur_time_tv) TextView currentTime;
  @Bind(R.id.total_time_tv) TextView totalTime;

  private Handler handler = new Handler();
  private SeekListener listener = null;

  private boolean enabled = false;
  /**
   * -1 marks unknown; updateAppearance shows blank labels and a disabled bar until current and
   * total are both at least 0.
   */
  private long totalMillis = -1;
  private long currentMillis = -1;
  private long availableMillis = -1;
  private boolean playing = false;
  private boolean touching = false;
  /**
   * True while a tick is scheduled on handler; stops startUpdateViewLoop from scheduling a second
   * one.
   */
  private boolean looping = false;

  private PublishSubject<Long> seekSubject = PublishSubject.create();

  public SeekViewImpl(View layout) {
    ButterKnife.bind(this, layout);

    seekBar.setMax(MAX_VAL);
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count, since setProgress calls from this class also fire this callback.
        // Example: progress 2500 with total 120000 ms gives 60000 ms.
        if (touching && fromUser) {
          float value = (float) progress / MAX_VAL;
          currentMillis = (long) (totalMillis * value);
          updateCurrentText();
          seekSubject.onNext(currentMillis);
        }
      }

      // Stopping the loop keeps ticks from moving the thumb under the finger.
      @Override public void onStartTrackingTouch(SeekBar seekBar) {
        stopUpdateViewLoop();
        touching = true;
      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
        touching = false;
        if (listener != null) {
          listener.onSeek(currentMillis);
        }
        // updateAppearance restarts the loop if still playing, now from the position just chosen.
        stopUpdateViewLoop();
        updateAppearance();
      }
    });

    // Drag seeks pass at most once per 750 ms; the first in each window wins.
    seekSubject
        .throttleFirst(750, TimeUnit.MILLISECONDS)
        .subscribe(new Action1<Long>() {
          @Override public void call(Long pos) {
            if (listener != null) {
              listener.onSeek(pos);
            }
          }
        });
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    updateAppearance();
  }

  @Override
  public void setTotalTime(long totalTimeMillis) {
    this.totalMillis = totalTimeMillis;
    updateAppearance();
  }

  @Override
  public void setPosition(float progress) {
    long currentTimeMillis = (long) (totalMillis * progress);
    setPosition(currentTimeMillis);
  }

  @Override
  public void setPosition(long currentTimeMillis) {
    this.currentMillis = currentTimeMillis;
    // Cancelling the pending tick lets updateAppearance restart the loop from the new position.
    stopUpdateViewLoop();
    updateAppearance();
  }

  @Override public void setSecondPosition(long availableMillis) {
    this.availableMillis = availableMillis;
    updateAppearance();
  }

  @Override
  public void play() {
    playing = true;
    updateAppearance();
  }

  @Override
  public void pause() {
    playing = false;
    updateAppearance();
  }

  @Override public void setListener(SeekListener listener) {
    this.listener = listener;
  }

  /**
   * Each tick shows the current time, then advances it by a second; once total time is reached the
   * loop ends and playback is marked stopped.
   */
  void updateViewLoop() {
    updateCurrentText();
    updateSeekBarPosition();
    final long second = 1000;
    currentMillis += second;
    if (currentMillis < totalMillis) {
      handler.postDelayed(loopAction, second);
    } else {
      looping = false;
      playing = false;
    }
  }

  private void updateAppearance() {
    if (enabled && currentMillis >= 0 && totalMillis >= 0) {
      currentTime.setText(TimeFormat.millis(currentMillis));
      totalTime.setText(TimeFormat.millis(totalMillis));

      seekBar.setEnabled(true);
      if (playing) {
        startUpdateViewLoop();
      } else {
        updateSeekBarPosition();
        stopUpdateViewLoop();
      }
    } else {
      stopUpdateViewLoop();
      currentTime.setText(TimeFormat.empty(2));
      totalTime.setText(TimeFormat.empty(2));
      seekBar.setEnabled(false);
      seekBar.setProgress(0);
    }
  }

  private void updateCurrentText() {
    if (enabled && currentMillis >= 0) {
      currentTime.setText(TimeFormat.millis(currentMillis));
    } else {
      currentTime.setText(TimeFormat.empty(2));
    }
  }

  private void updateSeekBarPosition() {
    // Example: current 30000 of total 120000 ms gives progress 1250.
    final float progress = (float) currentMillis / totalMillis * MAX_VAL;
    final float secondary = availableMillis > 0
        ? availableMillis / (float) totalMillis * MAX_VAL
        : 0;
    seekBar.setProgress((int) progress);
    seekBar.setSecondaryProgress((int) secondary);
  }

  private void stopUpdateViewLoop() {
    looping = false;
    handler.removeCallbacks(loopAction);
  }

  private void startUpdateViewLoop() {
    if (looping || touching) {
      return;
    }
    stopUpdateViewLoop();
    looping = true;
    updateCurrentText();
    updateSeekBarPosition();
    // first tick is aligned to the next whole second of playback
    final long second = 1000;
    // Example: current 12300 ms gives a delay of 700 ms, and the position becomes 13000 ms, shown
    // at that first tick.
    final long delay = second - currentMillis % second;
    currentMillis += delay;
    handler.postDelayed(loopAction, delay);
  }
}
