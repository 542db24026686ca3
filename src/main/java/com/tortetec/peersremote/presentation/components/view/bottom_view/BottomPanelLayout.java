/*
 * FrameLayout whose first child is a panel that the user drags vertically between three positions:
 * FULL at the top, MINI showing miniSize pixels at the bottom, and HIDDEN below the bottom edge.
 * Attributes choose which lower states are allowed, the mini size and the starting state. Touch
 * handling moves the child directly during a drag, then on release picks the nearest state and
 * animates to it through setState. Layout requests that arrive during a drag are held back and run
 * when the drag or snap animation ends. Every child move reports a slide value in [-1, 1] to the
 * slide listener, and state changes go to the state listener.
 */
package com.tortetec.peersremote.presentation.components.view.bottom_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.tortetec.peersremote.R;

/**
 * Custom Layout. Has one scrollable content.
 */
public class BottomPanelLayout extends FrameLayout {

    /**
     * Each state maps to a child top: HIDDEN at getHeight(), MINI at getHeight() - miniSize, FULL
     * at 0.
     */
    public enum State {
        HIDDEN,
        MINI,
        FULL
    }

    private boolean allowHidden;
    private boolean allowMini;
    private State state;
    private float miniSize;

    /**
     * isDragging is true from an accepted ACTION_DOWN until ACTION_UP or ACTION_CANCEL;
     * requestLayoutAfterDragging records a layout request that was blocked in that time.
     */
    private boolean isDragging = false;
    private boolean requestLayoutAfterDragging = false;

    /**
     * Values recorded at ACTION_DOWN: touchY is the reference for the drag offset and is shifted
     * during overscroll, and childTouchY is the child's top at that moment.
     */
    private float touchY;
    private float touchX;
    private float childTouchY;
    private long touchTime;

    /**
     * Last value sent to the slide listener, used to skip repeated values.
     */
    private float lastSlideValue;

    private SlideListener slideListener;
    private StateListener stateListener;

    public BottomPanelLayout(Context context) {
        this(context, null);
    }

    public BottomPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by their index in the styleable array, so their order there must
        // match indices 0 to 3.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BottomPanelLayout, 0, 0);
        try {
            allowHidden = arr.getBoolean(0, true);
            allowMini = arr.getBoolean(1, true);
            // Falls back to 100 pixels when the attribute is missing.
            miniSize = arr.getDimensionPixelSize(2, 100);
            state = stateFromAttrs(arr.getInt(3, -1));
        } finally {
            arr.recycle();
        }
    }

    /**
     * onLayout re-applies the state and snaps the child back to its state position, so a layout
     * pass during a drag would undo the drag; such requests are deferred instead.
     */
    @Override
    public void requestLayout() {
        if (!isDragging) {
            super.requestLayout();
        } else {
            requestLayoutAfterDragging = true;
        }
    }

    /**
     * Change panel state, animating change if needed
     */
    public void setState(State state, boolean animate) {
        // The listener is called only when the state really changes, and it is called before the
        // child is moved.
        boolean shouldCallback = stateListener != null && state != this.state;

        this.state = state;

        if (shouldCallback) {
            stateListener.onApplyState(state);
        }

        //apply state to view
        if (getChildCount() > 0) {
            // HIDDEN puts the child's top at the layout's bottom edge, which moves it fully out of
            // view.
            if (state == State.HIDDEN) {
                setChildY(getHeight(), animate);
            } else if (state == State.MINI) {
                setChildY(getMiniY(), animate);
            } else if (state == State.FULL) {
                setChildY(0, animate);
            }
        }
    }

    public State getState() {
        return state;
    }

    public float getMiniSize() {
        return miniSize;
    }

    public void setMiniSize(float miniSize, boolean animate) {
        this.miniSize = miniSize;
        // A new mini size moves the child only while the panel is in MINI; other states keep their
        // position.
        if (state == State.MINI && getChildCount() > 0) {
            setChildY(getMiniY(), animate);
        }
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public void setSlideListener(SlideListener listener) {
        // Setting lastSlideValue to -2, outside the [-1, 1] range of slide values, makes the next
        // value always count as new.
        slideListener = listener;
        //Reset result value, so listener will be informed for sure
        lastSlideValue = -2f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass re-applies the state without animation, so after any layout the child
        // sits at its state position.
        if (state == null) state = State.MINI; //default probably will never be used
        setState(state, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean isTouchTaken = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                saveFirstTouch(e);

                // isTouchedOnChild compares against the child's top, so touches in the empty area
                // above the panel are refused.
                if (isTouchedOnChild() && (allowHidden || allowMini)) {
                    requestLayoutAfterDragging = false;
                    isDragging = true;
                    isTouchTaken = true;
                } else {
                    // Returning false on ACTION_DOWN means the rest of this gesture is not
                    // delivered to this view.
                    return false;
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //slide child view

                float y = getTargetChildY(e);

                // The lowest top the child may reach depends on the current state and on which
                // lower states are allowed; in any other state the bound stays 0.
                float bound = 0;

                if (state == State.FULL) {
                    if (allowMini) {
                        bound = getMiniY();
                    } else {
                        bound = getHeight();
                    }
                } else if (state == State.MINI) {
                    if (allowHidden) {
                        bound = getHeight();
                    } else {
                        bound = getMiniY();
                    }
                }

                //Check if child view if scrolled too mush from given bound
                if (y > bound) {
                    // Overscroll is added to touchY, so reversing the finger moves the child at
                    // once. Example: bound 800 and y 850 move touchY down by 50, and the child
                    // stays clamped at 800.
                    float freeSpace = y - bound;
                    touchY += freeSpace;
                }
                if (y < 0) {
                    float freeSpace = y;
                    touchY += freeSpace;
                }

                // The child stays between the top (FULL) and the bound.
                y = bound(0, y, bound);

                setChildY(y);

                // The slide value is computed from the clamped y, so it stays within [-1, 1].
                float slide = slideValue(getHeight(), miniSize, y);
                onSlide(slide);

                isTouchTaken = true;

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                isTouchTaken = true;

                isDragging = false;

                //choose a closest position and apply
                State newState = null;
                float y = getChildY();
                float miniY = getMiniY();

                // A short tap anywhere on the panel opens it fully, whatever the current state.
                if (isClick(getContext(), touchTime, touchX, touchY, System.currentTimeMillis(), e.getX(), e.getY())) {
                    newState = State.FULL;
                } else if (state == State.MINI && y > miniY) {
                    // In MINI, a child dragged below the mini line chooses between MINI and
                    // HIDDEN, and one dragged above it chooses between MINI and FULL.
                    newState = choose(y, miniY, getHeight(), State.MINI, State.HIDDEN);
                } else if (state == State.MINI) {
                    newState = choose(y, miniY, 0, State.MINI, State.FULL);
                } else if (state == State.FULL && allowMini) {
                    newState = choose(y, 0, miniY, State.FULL, State.MINI);
                } else if (state == State.FULL) {
                    newState = choose(y, 0, getHeight(), State.FULL, State.HIDDEN);
                }
                if (newState != null) {
                    this.setState(newState, true);
                }
                break;
            }
            default: {
                isTouchTaken = true;
                break;
            }
        }
        return isTouchTaken;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        // A null state is saved as MINI, so restore always finds a valid enum name.
        state.putString("state", (this.state != null ? this.state : State.MINI).name());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The restored state only takes effect on the next layout, when onLayout calls
            // setState.
            this.state = State.valueOf(bundle.getString("state"));
            state = bundle.getParcelable("super");
        }
        super.onRestoreInstanceState(state);
    }

    private void saveFirstTouch(MotionEvent e) {
        touchY = e.getY();
        touchX = e.getX();
        childTouchY = getChildY();
        touchTime = System.currentTimeMillis();
    }

    private float getTargetChildY(MotionEvent e) {
        float yCoord = e.getY();
        // The child moves by the finger's travel since the reference point. Example: touchY 500
        // and childTouchY 400, then a move to 550, give 450.
        return yCoord - touchY + childTouchY;
    }

    private boolean isTouchedOnChild() {
        // Works because a FrameLayout child at y shares the parent's coordinates, so a touch at or
        // below the child's top counts as on the panel.
        return touchY >= childTouchY;
    }

    private View getChild() {
        return getChildAt(0);
    }

    private void setChildY(float y) {
        getChild().setY(y);
    }

    private float getChildY() {
        return getChild().getY();
    }

    /**
     * Get y position for MINI state
     */
    private float getMiniY() {
        // Example: height 1000 and miniSize 200 give 800.
        return getHeight() - miniSize;
    }

    private void requestLayoutIfNeeded() {
        // Runs only once the drag has ended and a layout was actually held back, then clears the
        // flag before requesting layout again.
        if (!isDragging && requestLayoutAfterDragging) {
            requestLayoutAfterDragging = false;
            requestLayout();
        }
    }

    private void setChildY(float y, boolean animate) {
        if (!animate) {
            setChildY(y);
            requestLayoutIfNeeded();
            float slide = slideValue(getHeight(), miniSize, y);
            onSlide(slide);
            return;
        }

        View v = getChild();
        // Animates the child's y property from where it is now, so a snap after a drag starts from
        // the release point.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "y", v.getY(), y);
        // The slide listener gets a value for each animation frame, not only at the end.
        animator.addUpdateListener(a -> {
            float slide = slideValue(getHeight(), miniSize, v.getY());
            onSlide(slide);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                requestLayoutIfNeeded();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                requestLayoutIfNeeded();
            }
        });
        animator.setDuration(150);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    private void onSlide(float value) {
        if (slideListener != null) {
            // Exact float comparison drops repeated values, for example an unchanged position on
            // consecutive frames.
            if (lastSlideValue != value) {
                lastSlideValue = value;
                slideListener.onSlide(value);
            }
        }
    }

    private static State choose(float y, float y1, float y2, State s1, State s2) {
        // n is the fraction of the way from y1 toward y2. Example: y 700, y1 800, y2 1000 give
        // -0.5 and keep s1, while y 900 gives 0.5 and goes to s2. Past 30% of the way selects s2.
        float n = (y - y1) / (y2 - y1);
        if (n > 0.3d) {
            return s2;
        } else {
            return s1;
        }
    }

    private static float bound(float min, float val, float max) {
        if (val < min) {
            return min;
        } else if (val > max) {
            return max;
        } else {
            return val;
        }
    }

    private static float slideValue(float h, float mini, float y) {
        // With h 1000 and mini 200: y 0 gives 1, y 400 gives 0.5, y 800 (MINI) gives 0, y 900
        // gives -0.5, and y 1000 gives -1.
        if (y <= 0) {
            return 1f;
        } else if (y <= h - mini) {
            return (h - mini - y) / (h - mini);
        } else if (y <= h) {
            return -1f * (y - h + mini) / mini;
        }
        return -1f;
    }

    /**
     * Obtain state from attributes
     */
    private static State stateFromAttrs(int i) {
        // -1 means no attribute was set, so the state stays null until onLayout replaces it with
        // MINI; any value other than 0 or 1 gives HIDDEN.
        if (i == -1) return null;
        if (i == 0) return State.FULL;
        if (i == 1) return State.MINI;
        return State.HIDDEN;
    }

    private static boolean isClick(Context context, long start, float x1, float y1, long end, float x2, float y2) {
        long t = end - start;
        boolean time = t < 400;
        double distance = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
        // A click needs under 400 ms and less than 20 dp of travel from the down point, with 20 dp
        // turned into pixels for this display.
        float threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        boolean dis = distance < threshold;
        return time && dis;
    }

    public interface SlideListener {
        /**
         * value in interval [-1,1]:
         * 1 - slide at the start point (STATE_FULL). Mini point (STATE_MINI) == 0 . -1 - end point (STATE_HIDDEN)
         */
        void onSlide(float value);
    }

    public interface StateListener {
        void onApplyState(State state);
    }
}
