/*
 * Stand-in for the measurement component: it logs its start and hands work to its host.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class d {
    public final bd a;

    d(bd host) {
        a = host;
    }

    public void g() {
        Log.i("Measurement", "started");
    }

    public bd u() {
        return a;
    }
}
