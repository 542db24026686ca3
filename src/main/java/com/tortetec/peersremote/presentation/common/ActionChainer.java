/*
 * Defers runnables between start and finish. While started, chain queues each runnable; otherwise
 * the runnable runs at once. finish copies and clears the queue and resets the flag before running
 * the copy in order, so runnables chained during that run execute immediately.
 */
package com.tortetec.peersremote.presentation.common;

import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActionChainer {
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final List<Runnable> chain = new LinkedList();

    public void chain(Runnable runnable) {
        if (this.started.get()) {
            this.chain.add(runnable);
        } else {
            runnable.run();
        }
    }

    public void start() {
        this.started.set(true);
    }

    public void finish() {
        List<Runnable> curChainCopy = new Vector(this.chain);
        this.chain.clear();
        this.started.set(false);
        while (!curChainCopy.isEmpty()) {
            curChainCopy.remove(0).run();
        }
    }
}
