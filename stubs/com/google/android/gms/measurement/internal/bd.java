/*
 * Stand-in for the measurement host, one per process: it holds the service and its component,
 * and runs background work on a new thread.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

public final class bd {
    private static bd instance;
    public final com.google.firebase.a.a i = new com.google.firebase.a.a(this);
    public final d f = new d(this);

    public static synchronized bd a(Context context) {
        if (instance == null) {
            instance = new bd();
        }
        return instance;
    }

    public d h() {
        return f;
    }

    public void a(Runnable work) {
        new Thread(work).start();
    }
}
