/*
 * Stand-in for the analytics client, one per process: it makes trackers.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class e {
    private static e instance;
    public final Context a;

    private e(Context context) {
        a = context;
    }

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e(context.getApplicationContext());
        }
        return instance;
    }

    public l a(String trackingId) {
        return new l(this, trackingId);
    }
}
