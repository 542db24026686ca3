/*
 * Stateless Func1 that passes a TvDurationResult to the static PlaybackCommands.tvDurationValue
 * and returns its result.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.result.TvDurationResult;


import rx.functions.Func1;

final class TvDurationValueFunc implements Func1 {
    /**
     * There are no fields, so one shared instance serves every caller.
     */
    private static final TvDurationValueFunc instance = new TvDurationValueFunc();

    private TvDurationValueFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return PlaybackCommands.tvDurationValue((TvDurationResult) obj);
    }
}
