/*
 * Holds the widget's fixed sizes, converting the dp and sp constants to pixels once with the given
 * Units. Every getter therefore returns a value already in pixels for the display at creation
 * time. The font size is in sp, so it also follows the user's font scale.
 */
package me.garleza.rangeview;

class Constants {
    /**
     * These private *_DP and *_SP values are device-independent units; only the converted fields
     * below are exposed.
     */
    private static final int VIEW_MARGIN_DP = 4;
    private static final int CLICKABLE_HEIGHT_DP = 48;
    private static final int BOX_HEIGHT_DP = 24;
    private static final int BOX_SPACE_DP = 8;
    private static final int FONT_SIZE_SP = 16;
    private static final int LINE_WIDTH_DP = 1;
    private static final int LOCK_SIZE_DP = 4;
    private static final int SHADOW_SIZE_DP = 4;
    private static final int BALL_SIZE_DP = 4;

    private final float viewMargin;
    private final float clickableHeight;
    private final float boxHeight;
    private final float boxSpace;
    private final float fontSize;
    private final float lineWidth;
    private final float lockSize;
    private final float shadowSize;
    private final float ballSize;

    /**
     * Every field is final and set here, so the object never changes after construction.
     */
    Constants(Units units) {
        viewMargin = units.dpFloat(VIEW_MARGIN_DP);
        clickableHeight = units.dpFloat(CLICKABLE_HEIGHT_DP);
        boxHeight = units.dpFloat(BOX_HEIGHT_DP);
        boxSpace = units.dpFloat(BOX_SPACE_DP);
        fontSize = units.spFloat(FONT_SIZE_SP);
        lineWidth = units.dpFloat(LINE_WIDTH_DP);
        lockSize = units.dpFloat(LOCK_SIZE_DP);
        shadowSize = units.dpFloat(SHADOW_SIZE_DP);
        ballSize = units.dpFloat(BALL_SIZE_DP);
    }

    float viewMargin() {
        return viewMargin;
    }

    float clickableHeight() {
        return clickableHeight;
    }

    float boxHeight() {
        return boxHeight;
    }

    float boxSpace() {
        return boxSpace;
    }

    float fontSize() {
        return fontSize;
    }

    float lineWidth() {
        return lineWidth;
    }

    float lockSize() {
        return lockSize;
    }

    float shadowSize() {
        return shadowSize;
    }

    float ballSize() {
        return ballSize;
    }
}
