/*
 * Converts dp and sp sizes to pixels using the display metrics of the given Resources, read again
 * on each call.
 */
package me.garleza.rangeview;

import android.content.res.Resources;
import android.util.TypedValue;

class Units {
    private final Resources resources;

    Units(Resources resources) {
        this.resources = resources;
    }

    float dpFloat(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }

    int dpInt(int value) {
        // The cast truncates, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }

    float spFloat(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.getDisplayMetrics());
    }
}
