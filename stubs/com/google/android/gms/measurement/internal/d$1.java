/*
 * Stand-in for the measurement component's background work: it logs that it ran.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class d$1 implements Runnable {
    private final d component;

    public d$1(d component) {
        this.component = component;
    }

    @Override
    public void run() {
        Log.i("Measurement", "background work of " + component);
    }
}
