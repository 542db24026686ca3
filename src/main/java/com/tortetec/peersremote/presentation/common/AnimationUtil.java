/*
 * Fades views in and out over 150 ms and drives a three-frame connecting logo on a BottomView. The
 * visibility helpers cancel any running animation on the view before animating alpha. After a
 * fade-out, small end-action Runnables set the view to GONE or INVISIBLE. updateContent fades a
 * view out, runs the content change, then fades the view back in. connectingAnimation schedules a
 * self-reposting step on a Handler, sharing the frame, the direction and the step's own Runnable
 * through Ref holders; the Runnable it returns ends the loop by clearing that shared Ref.
 */
package com.tortetec.peersremote.presentation.common;

import android.animation.TimeInterpolator;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.common.Ref;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

public class AnimationUtil {
    private static final long ANIMATION_TIME = 150;
    private static final long CONNECTING_DELAY = 350;
    private static final long CONNECTING_RATE = 330;

    public static void animateVisible(View view) {
        // 0 is View.VISIBLE. A hidden view is shown at alpha 0 so the fade starts from
        // transparent, while an already visible view fades from its current alpha.
        if (view.getVisibility() != 0) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0f);
        }
        stopAnimation(view);
        ViewCompat.animate(view).alpha(1.0f).setDuration(ANIMATION_TIME).start();
    }

    public static void animateGone(View view) {
        // An INVISIBLE view is already not drawn, so it becomes GONE without animation; a GONE
        // view is left as it is.
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.GONE);
        } else if (view.getVisibility() == View.VISIBLE) {
            stopAnimation(view);
            ViewCompat.animate(view).alpha(0.0f).setDuration(ANIMATION_TIME).withEndAction(SetGoneEndAction.lambdaFactory$(view)).start();
        }
    }

    static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void animateInvisible(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.INVISIBLE);
        } else if (view.getVisibility() == View.VISIBLE) {
            stopAnimation(view);
            ViewCompat.animate(view).alpha(0.0f).setDuration(ANIMATION_TIME).withEndAction(SetInvisibleEndAction.lambdaFactory$(view)).start();
        }
    }

    static void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void animateAlpha(View view, boolean isVisible) {
        animateAlpha(view, isVisible, null);
    }

    public static void animateAlpha(View view, boolean isVisible, Runnable endAction) {
        TimeInterpolator interpolator;
        if (!isVisible) {
            interpolator = new AccelerateInterpolator();
        } else {
            interpolator = new DecelerateInterpolator();
        }
        // The fade-out accelerates and the fade-in decelerates.
        view.animate().alpha(isVisible ? 1.0f : 0.0f).setDuration(ANIMATION_TIME).setInterpolator(interpolator).withEndAction(endAction).start();
    }

    public static void updateContent(View view, boolean needAnimate, Runnable action) {
        // Without animation, any fade in progress is cancelled and the view is reset to full alpha
        // before the action runs, so the change shows at once.
        if (!needAnimate) {
            view.animate().cancel();
            view.setAlpha(1.0f);
            action.run();
            return;
        }
        animateAlpha(view, false, UpdateContentEndAction.lambdaFactory$(action, view));
    }

    static void runActionAndFadeIn(Runnable action, View view) {
        action.run();
        animateAlpha(view, true, null);
    }

    public static Runnable connectingAnimation(Handler handler, BottomView view, boolean delayed) {
        int logo = R.drawable.ic_connecting1_48dp;
        view.content().setLogo(logo, delayed);
        // The cycle starts rising from frame 1, the logo that was just set.
        Ref<Integer> curImage = new Ref(Integer.valueOf(1));
        Ref<Boolean> ascending = new Ref(Boolean.valueOf(true));
        Ref<Runnable> action = new Ref(null);
        action.set(ConnectingStepRunnable.lambdaFactory$(ascending, curImage, view, action, handler));
        // The first step comes after 330 ms, or after 330 + 350 = 680 ms when delayed.
        handler.postDelayed(action.get(), CONNECTING_RATE + (delayed ? CONNECTING_DELAY : 0));
        return StopConnectingRunnable.lambdaFactory$(action, handler);
    }

    // Cycles the logo back and forth through frames 1..3 and reschedules itself until stopped
    static void stepConnectingAnimation(Ref<Boolean> ascending, Ref<Integer> curImage, BottomView view, Ref<Runnable> action, Handler handler) {
        // Frames run 1, 2, 3, 2, 1, 2 and so on: at 3 while rising, the direction flips and the
        // frame drops to 2; at 1 while falling, it flips and rises to 2.
        if (ascending.get()) {
            if (curImage.get() == 3) {
                ascending.set(false);
                curImage.set(2);
            } else {
                curImage.set(curImage.get() + 1);
            }
        } else if (curImage.get() == 1) {
            ascending.set(true);
            curImage.set(2);
        } else {
            curImage.set(curImage.get() - 1);
        }
        int logo = 0;
        if (curImage.get() == 1) {
            logo = R.drawable.ic_connecting1_48dp;
        } else if (curImage.get() == 2) {
            logo = R.drawable.ic_connecting2_48dp;
        } else if (curImage.get() == 3) {
            logo = R.drawable.ic_connecting3_48dp;
        }
        view.content().setLogo(logo, false);
        // A null Ref means stopConnectingAnimation has run, so the loop ends instead of reposting.
        if (action.get() != null) {
            handler.postDelayed(action.get(), CONNECTING_RATE);
        }
    }

    static void stopConnectingAnimation(Ref<Runnable> action, Handler handler) {
        Runnable animAction = action.get();
        if (animAction != null) {
            // removeCallbacks drops a pending step, and clearing the Ref keeps a step that is
            // already running from reposting itself. A second call finds null and does nothing.
            handler.removeCallbacks(action.get());
            action.set(null);
        }
    }

    private static void stopAnimation(View view) {
        view.animate().cancel();
    }
}
