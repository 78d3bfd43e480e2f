package com.airbnb.lottie;

import java.util.concurrent.Callable;

import completer.FutureCompleter;
import executor.DelegatingScheduledExecutor;

/**
 * Kind 2: when due, calls callable on the executor's delegate and completes completer with its
 * result or the exception it threw.
 */
public final class k_2 implements Runnable {
    public final int c;
    public final DelegatingScheduledExecutor d;
    public final Callable e;
    public final FutureCompleter f;

    public k_2(DelegatingScheduledExecutor executor, int kind, Callable callable, FutureCompleter completer) {
        this.c = kind;
        this.d = executor;
        this.e = callable;
        this.f = completer;
    }

    @Override
    public final void run() {
        d.delegate.execute(() -> {
            try {
                f.set(e.call());
            } catch (Exception ex) {
                f.setException(ex);
            }
        });
    }
}
