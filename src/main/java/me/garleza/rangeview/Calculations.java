/*
 * Turns range values into pixel positions on the view and back, and sizes the boxes, balls, line
 * and hit areas. Both boxes slide across one shared moving area. The left box centre is leftOffset
 * plus a fraction of that area, and the right box centre is rightOffset plus its fraction. For
 * equal values the right box therefore sits one box width plus boxSpace further right, so the
 * boxes never overlap. The pointer-value methods invert this mapping during drags, and the
 * vertical methods blend a resting axis near the bottom with a raised axis near the top.
 */
package me.garleza.rangeview;

import android.graphics.Paint;

class Calculations {

    int viewHeight(Constants constants) {
        // With density 1 the sum is 4 + 48 * 0.5 + 24 * 2 = 76 px, and the cast truncates any
        // fraction.
        return (int) (constants.viewMargin() + constants.clickableHeight() * 0.5f + constants.boxHeight() * 2f);
    }

    float boxWidth(String maxText, String minText, Paint fontPaint, Constants constants) {
        float widthOfMax = fontPaint.measureText(maxText);
        float widthOfMin = fontPaint.measureText(minText);
        // Sized from the texts of max and min only. Adding boxHeight leaves a rounded end of
        // radius boxHeight / 2 on each side of the text.
        return Math.max(widthOfMax, widthOfMin) + constants.boxHeight();
    }

    /**
     * Example: width 400, box width 40, margin 4 and boxSpace 8 give a moving area of 400 - 80 - 8
     * - 8 = 304 and a left offset of 24. With min 0, max 100 and from 25 the centre is 24 + 304 *
     * 25 / 100 = 100.
     */
    float leftCenter(int viewWidth, Constants constants, Variables variables) {
        return leftOffset(constants, variables) +
                movingArea(viewWidth, constants, variables) *
                        (variables.from() - variables.min()) / (variables.max() - variables.min());
    }

    /**
     * In the same example the right offset is 4 + 60 + 8 = 72, so to = 25 puts the centre at 148.
     * That leaves exactly boxSpace between the box edges at 120 and 128. At to = max the centre is
     * 376, and its right edge meets the margin at 396.
     */
    float rightCenter(int viewWidth, Constants constants, Variables variables) {
        return rightOffset(constants, variables) +
                movingArea(viewWidth, constants, variables) *
                        (variables.to() - variables.min()) / (variables.max() - variables.min());
    }

    float axisY(int viewHeight, Constants constants) {
        // Centre of the bottom touch band; with the sizes above this is 76 - 24 = 52.
        return viewHeight - constants.clickableHeight() / 2f;
    }

    float topAxisY(Constants constants) {
        return constants.viewMargin() + constants.boxHeight() / 2f;
    }

    float transitionAxisY(float axisY, float topAxisY, float transition) {
        // Linear blend: transition 0 gives axisY, 1 gives topAxisY and 0.5 gives the midpoint.
        return axisY * (1f - transition) + topAxisY * transition;
    }

    float textY(float axisY, Paint fontPaint) {
        // Moves the baseline 1.25 font descents below the axis so the text sits inside the box.
        return axisY + fontPaint.descent() * 1.25f;
    }

    float boxLeft(float boxCenter, Variables variables) {
        return boxCenter - variables.boxWidth() / 2f;
    }

    float boxRight(float boxCenter, Variables variables) {
        return boxCenter + variables.boxWidth() / 2f;
    }

    float boxTop(float axisY, Constants constants) {
        return axisY - constants.boxHeight() / 2f;
    }

    float boxBottom(float axisY, Constants constants) {
        return axisY + constants.boxHeight() / 2f;
    }

    float ballLeft(float ballCenter, Constants constants) {
        // ballSize acts as a radius, so each ball is 2 * ballSize wide and tall.
        return ballCenter - constants.ballSize();
    }

    float ballRight(float ballCenter, Constants constants) {
        return ballCenter + constants.ballSize();
    }

    float ballTop(float axisY, Constants constants) {
        return axisY - constants.ballSize();
    }

    float ballBottom(float axisY, Constants constants) {
        return axisY + constants.ballSize();
    }

    float boxRadius(Constants constants) {
        return constants.boxHeight() / 2f;
    }

    float lineStart(Constants constants, Variables variables) {
        // Equals leftOffset, so the line starts at the left box centre for from = min and ends at
        // the right box centre for to = max.
        return constants.viewMargin() + variables.boxWidth() / 2f;
    }

    float lineEnd(int viewWidth, Constants constants, Variables variables) {
        return viewWidth - constants.viewMargin() - variables.boxWidth() / 2f;
    }

    boolean isTouched(float touchY, int viewHeight, Constants constants) {
        // Only the bottom clickableHeight band of the view accepts touches.
        return touchY >= viewHeight - constants.clickableHeight();
    }

    boolean isBoxTouched(float boxCenter, float touchX, Variables variables) {
        // Compares against the full box width, so the hit area reaches a whole box width either
        // side of the centre, twice the drawn box.
        return Math.abs(boxCenter - touchX) < variables.boxWidth();
    }

    int nearestBox(float touchX, float leftCenter, float rightCenter) {
        // Returns 0 for the left box and 1 for the right box; a tie goes to the right box.
        return Math.abs(leftCenter - touchX) < Math.abs(rightCenter - touchX) ? 0 : 1;
    }

    int leftPointerValue(float centerX, int viewWidth, Constants constants, Variables variables) {
        // Clamped to min..to so the left box cannot pass the right one.
        return pointerValue(centerX, leftOffset(constants, variables), viewWidth,
                variables.min(), variables.to(), constants, variables);
    }

    int rightPointerValue(float centerX, int viewWidth, Constants constants, Variables variables) {
        // Clamped to from..max so the right box cannot pass the left one.
        return pointerValue(centerX, rightOffset(constants, variables), viewWidth,
                variables.from(), variables.max(), constants, variables);
    }

    private int pointerValue(float centerX, float offset, int viewWidth, int min, int max,
                             Constants constants, Variables variables) {
        float length = movingArea(viewWidth, constants, variables);
        float ratio = (centerX - offset) / length;
        // The scale always uses the full min..max span, while the clamp uses the caller's bounds,
        // and the cast truncates toward zero. Example: centre 100 with offset 24 and area 304
        // gives ratio 0.25 and value 25.
        int value = (int) (variables.min() + (variables.max() - variables.min()) * ratio);
        return Math.min(Math.max(value, min), max);
    }

    private float movingArea(int viewWidth, Constants constants, Variables variables) {
        // Width left after both boxes, both margins and the gap between the boxes.
        return viewWidth -
                variables.boxWidth() *2f -
                constants.viewMargin() * 2f -
                constants.boxSpace();
    }

    private float leftOffset(Constants constants, Variables variables) {
        return constants.viewMargin() + variables.boxWidth() *0.5f;
    }

    private float rightOffset(Constants constants, Variables variables) {
        return constants.viewMargin() + variables.boxWidth() *1.5f + constants.boxSpace();
    }
}
