/*
 * Stand-in for the analytics tracker: it logs to logcat the hits it is given.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class l {
    public d c;
    public final e h;
    private final String trackingId;

    l(e analytics, String trackingId) {
        h = analytics;
        this.trackingId = trackingId;
    }

    public void a(Map<String, String> hit) {
        Log.i("Analytics", trackingId + " " + hit);
    }

    public void b(String message) {
        Log.i("Analytics", message);
    }
}
