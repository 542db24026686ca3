/*
 * Extends Variables so that, in reactive mode, setting from or to reports the new range to the one
 * listener at once whenever the value changes. Otherwise the owner calls notifyListeners itself.
 */
package me.garleza.rangeview;

class ListeningVariables extends Variables {
    private RangeListener listener;

    void setListener(RangeListener listener) {
        this.listener = listener;
    }

    void notifyListeners() {
        if (listener != null) listener.rangeChanged(from(), to());
    }

    @Override
    void setFrom(int from) {
        // Compared before the stored value is replaced.
        boolean changed = from() != from;
        super.setFrom(from);
        if (isReactive() && changed && listener != null) listener.rangeChanged(from, to());
    }

    @Override
    void setTo(int to) {
        boolean changed = to() != to;
        super.setTo(to);
        if (isReactive() && changed && listener != null) listener.rangeChanged(from(), to);
    }
}
