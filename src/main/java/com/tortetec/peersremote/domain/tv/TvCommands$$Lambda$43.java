/*
 * Holds a TvCommands plus a long dialogId and an int index, and forwards both values, in that
 * order, to _lambda$tvDialogSelect$59 when call() runs.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$43 implements Func0 {
    private final TvCommands arg$1;
    private final long arg$2;
    private final int arg$3;

    /**
     * Argument order matters: dialogId becomes the first forwarded value and index the second,
     * matching the target's parameter order.
     */
    private TvCommands$$Lambda$43(TvCommands tvCommands, long dialogId, int index) {
        this.arg$1 = tvCommands;
        this.arg$2 = dialogId;
        this.arg$3 = index;
    }

    private static Func0 get$Lambda(TvCommands tvCommands, long dialogId, int index) {
        return new TvCommands$$Lambda$43(tvCommands, dialogId, index);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands, long dialogId, int index) {
        return new TvCommands$$Lambda$43(tvCommands, dialogId, index);
    }

    @Override
    public Object call() {
        // Each call() reuses the same captured pair, so repeated calls send identical arguments.
        return this.arg$1._lambda$tvDialogSelect$59(this.arg$2, this.arg$3);
    }
}
