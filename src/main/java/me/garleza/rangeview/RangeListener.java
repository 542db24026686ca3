/*
 * Callback that receives the lower and upper values of the selected range.
 */
package me.garleza.rangeview;

public interface RangeListener {
    void rangeChanged(int from, int to);
}
