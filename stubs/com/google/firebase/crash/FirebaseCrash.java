/*
 * Stand-in for the crash reporting client, which can't be had here: it logs to logcat what it is
 * given.
 */
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    public static void a(String message) {
        Log.i("FirebaseCrash", message);
    }

    public static void a(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
