/*
 * Draws and handles a two-ended range selector: a horizontal line with two rounded boxes showing
 * the from and to values, with the part between them in the primary colour. State lives in
 * ListeningVariables, pixel sizes in Constants, and Calculations maps values to x positions and
 * back. Pressing a box lifts it toward the top with a short animation, and drag moves update its
 * value. Lifting the finger animates the box back and, when not reactive, notifies the listener. A
 * press elsewhere in the bottom band steps the nearest value by one.
 */
package me.garleza.rangeview;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

public class RangeView extends View {
    /**
     * Field initializers run after the super constructor, so getResources already works here.
     */
    private final Units units = new Units(getResources());
    private final Constants constants = new Constants(units);
    private final Calculations calculations = new Calculations();
    private final ListeningVariables variables = new ListeningVariables();

    private Paint fontPaint;
    private Paint linePaint;
    private Paint boxPaint;

    /**
     * One RectF is reset before each oval or box is drawn in onDraw.
     */
    private RectF boxRect;

    public RangeView(Context context) {
        super(context);
        init();
    }

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so the paints and the box width use the XML colours,
        // template, min and max.
        attrsBeforeInit(attrs);
        init();
    }

    public RangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attrsBeforeInit(attrs);
        init();
    }

    @TargetApi(21) public RangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        attrsBeforeInit(attrs);
        init();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Keys must match those read in onRestoreInstanceState, and the superclass state is nested
        // under "superState".
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("min", variables.min());
        bundle.putInt("max", variables.max());
        bundle.putInt("from", variables.from());
        bundle.putInt("to", variables.to());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Bounds come first because setRange throws if from or to lies outside the current min
            // and max.
            setBounds(bundle.getInt("min"), bundle.getInt("max"));
            setRange(bundle.getInt("from"), bundle.getInt("to"));
            // The nested state replaces the Bundle so the superclass receives the object it saved.
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        // Height is always the fixed viewHeight, whatever the height spec says.
        setMeasuredDimension(resolveSizeAndState(getSuggestedMinimumWidth(), w, 1), calculations.viewHeight(constants));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float leftBoxLeft, leftBoxRight, leftBoxTop, leftBoxBottom, leftBallLeft, leftBallTop, leftBallRight, leftBallBottom, leftTextY;
        final float rightBoxLeft, rightBoxRight,rightBoxTop,rightBoxBottom,rightBallLeft,rightBallTop,rightBallRight,rightBallBottom, rightTextY;
        final float lineStart, lineEnd, boxRadius;

        final float leftCenter = calculations.leftCenter(getWidth(), constants, variables);
        final float rightCenter = calculations.rightCenter(getWidth(), constants, variables);
        final String leftText = text(variables.from());
        final String rightText = text(variables.to());
        final float axisY = calculations.axisY(getHeight(), constants);
        final float topAxisY = calculations.topAxisY(constants);
        // Only the touched box follows this blended axis; the other box stays on axisY.
        final float transitionY = calculations.transitionAxisY(axisY, topAxisY, variables.transition());
        final float textY = calculations.textY(axisY, fontPaint);
        final float topTextY = calculations.textY(topAxisY, fontPaint);
        final float transitionTextY = calculations.transitionAxisY(textY, topTextY, variables.transition());

        // touchBox 0 is the left box and 1 is the right box, so only the touched box's text rises.
        leftTextY = variables.touchBox()==0 ? transitionTextY : textY;
        rightTextY = variables.touchBox()==1 ? transitionTextY : textY;

        leftBoxLeft = calculations.boxLeft(leftCenter, variables);
        leftBoxRight = calculations.boxRight(leftCenter, variables);
        rightBoxLeft = calculations.boxLeft(rightCenter, variables);
        rightBoxRight = calculations.boxRight(rightCenter, variables);

        boxRadius = calculations.boxRadius(constants);

        final float boxTop = calculations.boxTop(axisY, constants);
        final float boxBottom = calculations.boxBottom(axisY, constants);
        final float transitionTop = calculations.boxTop(transitionY, constants);
        final float transitionBottom = calculations.boxBottom(transitionY, constants);

        leftBoxTop = variables.touchBox()==0 ? transitionTop : boxTop;
        leftBoxBottom = variables.touchBox()==0 ? transitionBottom : boxBottom;
        rightBoxTop = variables.touchBox()==1 ? transitionTop : boxTop;
        rightBoxBottom = variables.touchBox()==1 ? transitionBottom : boxBottom;

        leftBallLeft = calculations.ballLeft(leftCenter, constants);
        leftBallRight = calculations.ballRight(leftCenter, constants);
        leftBallTop = calculations.ballTop(axisY, constants);
        leftBallBottom = calculations.ballBottom(axisY, constants);
        rightBallLeft = calculations.ballLeft(rightCenter, constants);
        rightBallRight = calculations.ballRight(rightCenter, constants);
        // Both balls sit on the same axis, so the right ball reuses the left ball's vertical
        // bounds.
        rightBallTop = leftBallTop;
        rightBallBottom = leftBallBottom;

        lineStart = calculations.lineStart(constants, variables);
        lineEnd = calculations.lineEnd(getWidth(), constants, variables);

        // draw line
        linePaint.setColor(variables.secondaryColor());
        // The unselected segments use the secondary colour. linePaint then switches to the primary
        // colour for the balls, box outlines and selected segment.
        canvas.drawLine(lineStart, axisY, leftBallLeft, axisY, linePaint);
        canvas.drawLine(rightBallRight, axisY, lineEnd, axisY, linePaint);
        linePaint.setColor(variables.primaryColor());

        // draw balls
        if (variables.transition()>0) {
            boxRect.set(leftBallLeft, leftBallTop, leftBallRight, leftBallBottom);
            canvas.drawOval(boxRect, linePaint);
            boxRect.set(rightBallLeft, rightBallTop, rightBallRight, rightBallBottom);
            canvas.drawOval(boxRect, linePaint);
        }

        // draw boxes
        setupShadow(0);
        boxRect.set(leftBoxLeft, leftBoxTop, leftBoxRight, leftBoxBottom);
        // Each box is filled with boxPaint, which carries the shadow, and then drawn again with
        // linePaint.
        canvas.drawRoundRect(boxRect, boxRadius, boxRadius, boxPaint);
        canvas.drawRoundRect(boxRect, boxRadius, boxRadius, linePaint);

        setupShadow(1);
        boxRect.set(rightBoxLeft, rightBoxTop, rightBoxRight, rightBoxBottom);
        canvas.drawRoundRect(boxRect, boxRadius, boxRadius, boxPaint);
        canvas.drawRoundRect(boxRect, boxRadius, boxRadius, linePaint);

        // draw selected line
        canvas.drawLine(leftBallRight, axisY, rightBallLeft, axisY, linePaint);

        // draw text
        canvas.drawText(leftText, leftCenter, leftTextY, fontPaint);
        canvas.drawText(rightText, rightCenter, rightTextY, fontPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_DOWN) {
            // Returning false for a press outside the bottom band leaves the gesture unconsumed,
            // so no later events of it arrive here.
            if (!calculations.isTouched(event.getY(), getHeight(), constants)) return false;

            float leftCenter = calculations.leftCenter(getWidth(), constants, variables);
            float rightCenter = calculations.rightCenter(getWidth(), constants, variables);
            // The left box is checked first, so where the two hit areas overlap the left box wins.
            if (calculations.isBoxTouched(leftCenter, event.getX(), variables)) {
                variables.setDrag(true);
                variables.setTouchBox(0);
                variables.setTouchX(event.getX());
                // The finger-to-centre offset is kept so the box does not jump to the finger when
                // the drag starts.
                variables.setTouchDX(leftCenter - event.getX());
                variables.setLocked(false);
                animateTransition(true);
            } else if (calculations.isBoxTouched(rightCenter, event.getX(), variables)) {
                variables.setDrag(true);
                variables.setTouchBox(1);
                variables.setTouchX(event.getX());
                variables.setTouchDX(rightCenter - event.getX());
                variables.setLocked(false);
                animateTransition(true);
            } else {
                // Steps the nearest value one unit toward the press, keeping from in min..to and
                // to in from..max. Example: from 10 and a press left of the left box give 9,
                // unless min is above 9.
                variables.setDrag(false);
                int nearestBox = calculations.nearestBox(event.getX(), leftCenter, rightCenter);
                if (nearestBox==0 && event.getX()<leftCenter) variables.setFrom(Math.max(variables.from()-1, variables.min()));
                else if (nearestBox == 0) variables.setFrom(Math.min(variables.from()+1, variables.to()));
                else if (nearestBox==1 && event.getX()<rightCenter) variables.setTo(Math.max(variables.to()-1, variables.from()));
                else if (nearestBox == 1) variables.setTo(Math.min(variables.to()+1, variables.max()));
                invalidate();
            }
        } else if (event.getAction()==MotionEvent.ACTION_MOVE && variables.drag()) {
            // Once the finger moves more than lockSize horizontally, the parent is asked to stop
            // intercepting. locked makes this happen once per gesture.
            if (!variables.locked() && Math.abs(event.getX() - variables.touchX()) > constants.lockSize()) {
                ViewParent parent = getParent();
                if (parent!=null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    variables.setLocked(true);
                }
            }
            if (variables.touchBox()==0) {
                // Adding touchDX turns the finger x into the box centre the drag implies.
                int value = calculations.leftPointerValue(event.getX() + variables.touchDX(), getWidth(), constants, variables);
                // Only a changed value is stored and redrawn.
                if (value!=variables.from()) {
                    variables.setFrom(value);
                    invalidate();
                }
            } else if (variables.touchBox()==1) {
                int value = calculations.rightPointerValue(event.getX() + variables.touchDX(), getWidth(), constants, variables);
                if (value!=variables.to()) {
                    variables.setTo(value);
                    invalidate();
                }
            }
        } else if (event.getAction()==MotionEvent.ACTION_CANCEL || event.getAction()==MotionEvent.ACTION_UP) {
            ViewParent parent = getParent();
            if (parent!=null) parent.requestDisallowInterceptTouchEvent(false);
            // In non-reactive mode the listener hears the final range once when the finger lifts,
            // including after a tap.
            if (!variables.isReactive()) variables.notifyListeners();
            animateTransition(false);
        }

        // Every event that reaches here is consumed.
        return true;
    }

    public void setListener(RangeListener listener, boolean wantCurrentValues) {
        variables.setListener(listener);
        // With wantCurrentValues the new listener is called at once with the current range.
        if (wantCurrentValues && listener!=null) listener.rangeChanged(variables.from(), variables.to());
    }

    public void setTemplate(String template) {
        variables.setTemplate(template);
        // The template changes the text widths, so the box width is measured again.
        variables.setBoxWidth(calculations.boxWidth(text(variables.max()), text(variables.min()), fontPaint, constants));
        invalidate();
    }

    public void setReactive(boolean reactive) {
        variables.setReactive(reactive);
    }

    public void setBounds(int min, int max) {
        variables.setMin(min);
        variables.setMax(max);
        // from is only raised to min and to is only lowered to max.
        if (variables.from()<min) variables.setFrom(min);
        if (variables.to()>max) variables.setTo(max);
        // The min and max texts changed, so the box width is measured again.
        variables.setBoxWidth(calculations.boxWidth(text(variables.max()), text(variables.min()), fontPaint, constants));
        invalidate();
    }

    public void setRange(int from, int to) {
        // Throws, leaving from and to unchanged, if either end lies outside min..max or to is
        // below from.
        if (from<variables.min() || from>variables.max() || to<variables.min() || to>variables.max() || to<from)
            throw new IllegalArgumentException("Range out of bounds "+variables.min()+" to "+variables.max());

        variables.setFrom(from);
        variables.setTo(to);
        // In reactive mode the setters have already notified once per changed end; otherwise this
        // single call reports both values.
        if (!variables.isReactive()) variables.notifyListeners();
        invalidate();
    }

    public void setFontColor(int color) {
        variables.setFontColor(color);
        if (fontPaint!=null) fontPaint.setColor(color);
        invalidate();
    }

    public void setPrimaryColor(int color) {
        variables.setPrimaryColor(color);
        if (boxPaint!=null) boxPaint.setColor(color);
        invalidate();
    }

    public void setSecondaryColor(int color) {
        variables.setSecondaryColor(color);
        // The secondary colour is read in onDraw, so only the stored value changes here.
        invalidate();
    }

    public void setShadowColor(int color) {
        variables.setShadowColor(color);
        invalidate();
    }

    public int getRangeMin() {
        return variables.min();
    }

    public int getRangeMax() {
        return variables.max();
    }

    public int getRangeFrom() {
        return variables.from();
    }

    public int getRangeTo() {
        return variables.to();
    }

    // Called by the animator update listener in animateTransition
    private void setTransition(float transition) {
        // animateTransition calls this on every animation frame.
        variables.setTransition(transition);
        invalidate();
    }

    private void attrsBeforeInit(AttributeSet attrSet) {
        // Without attributes the Variables defaults stay in place.
        if (attrSet==null) return;

        // Default style attribute and resource are 0, so values come from the AttributeSet or the
        // theme.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrSet, R.styleable.RangeView, 0, 0);

        try {
            variables.setTemplate(a.getString(R.styleable.RangeView_range_template));
            variables.setReactive(a.getBoolean(R.styleable.RangeView_range_reactive, false));
            // min and max are read before from and to so they can serve as their defaults; the
            // default bounds are 0 and 100.
            variables.setMin(a.getInteger(R.styleable.RangeView_range_min, 0));
            variables.setMax(a.getInteger(R.styleable.RangeView_range_max, 100));
            variables.setFrom(a.getInteger(R.styleable.RangeView_range_from, variables.min()));
            variables.setTo(a.getInteger(R.styleable.RangeView_range_to, variables.max()));
            // Each colour defaults to the value Variables already holds.
            variables.setFontColor(a.getColor(R.styleable.RangeView_range_fontColor, variables.fontColor()));
            variables.setPrimaryColor(a.getColor(R.styleable.RangeView_range_primaryColor, variables.primaryColor()));
            variables.setSecondaryColor(a.getColor(R.styleable.RangeView_range_secondaryColor, variables.secondaryColor()));
            variables.setShadowColor(a.getColor(R.styleable.RangeView_range_shadowColor, variables.shadowColor()));
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
    }

    private void init() {
        fontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fontPaint.setColor(variables.fontColor());
        fontPaint.setTextSize(constants.fontSize());
        fontPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(constants.lineWidth());
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.FILL);
        // The software layer lets the shadow set on boxPaint in setupShadow render on the box
        // shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, boxPaint);
        boxPaint.setColor(variables.primaryColor());
        boxRect = new RectF(0, 0, 0, 0);
        // fontPaint must already have its text size, since measureText depends on it.
        variables.setBoxWidth(calculations.boxWidth(text(variables.max()), text(variables.min()), fontPaint, constants));
    }

    private void animateTransition(boolean toStateA) {
        // Starting from the current transition lets a reversal mid-animation continue from where
        // the box is.
        float fromValue = variables.transition();
        float toValue = toStateA ? 1f : 0f;
        ValueAnimator a = ValueAnimator.ofFloat(fromValue, toValue);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTransition((Float) animation.getAnimatedValue());
            }
        });
        a.setDuration(100);
        a.setInterpolator(new DecelerateInterpolator());
        a.start();
        invalidate();
    }

    private void setupShadow(int box) {
        // The shadow grows with transition. Example: a shadow size of 4 at transition 0.5 gives a
        // blur of 2, offset 1 downward.
        if (variables.touchBox()==box && variables.transition()>0f) {
            float shadowSize = constants.shadowSize() * variables.transition();
            float shadowOffset = shadowSize/2f;
            boxPaint.setShadowLayer(shadowSize, 0, shadowOffset, variables.shadowColor());
        } else {
            boxPaint.clearShadowLayer();
        }
    }

    private String text(int number) {
        // The template is passed to String.format with the number as its single argument, and a
        // template that cannot format one integer makes it throw.
        return variables.template()==null ? String.valueOf(number) : String.format(variables.template(), number);
    }
}
