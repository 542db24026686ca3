/*
 * Captures a TvCommands and a long dialogId so that call() invokes _lambda$tvDialogCancel$60 with
 * that id on the captured instance.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$44 implements Func0 {
    private final TvCommands arg$1;
    private final long arg$2;

    private TvCommands$$Lambda$44(TvCommands tvCommands, long dialogId) {
        this.arg$1 = tvCommands;
        this.arg$2 = dialogId;
    }

    private static Func0 get$Lambda(TvCommands tvCommands, long dialogId) {
        return new TvCommands$$Lambda$44(tvCommands, dialogId);
    }

    /**
     * Builds a new wrapper per invocation; two wrappers made with the same id are separate objects
     * that each forward on their own.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands, long dialogId) {
        return new TvCommands$$Lambda$44(tvCommands, dialogId);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$tvDialogCancel$60(this.arg$2);
    }
}
