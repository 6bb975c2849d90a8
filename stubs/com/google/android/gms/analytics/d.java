/*
 * Stand-in for the analytics handler of uncaught exceptions: it sends the exception to the
 * tracker, then hands it to the handler it replaced.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class d implements Thread.UncaughtExceptionHandler {
    private final l tracker;
    private final Thread.UncaughtExceptionHandler previous;

    public d(l tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        h builder = new h();
        builder.a(String.valueOf(throwable));
        tracker.a(builder.a());
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
