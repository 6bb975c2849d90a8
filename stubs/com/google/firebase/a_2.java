/*
 * Stand-in for the crash reporting app registry: this build ships no app configuration, so no
 * app is active and no listener is registered.
 */
package com.google.firebase;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static final List<Object> listeners = new ArrayList<>();
    private static a_2 active;
    private b options;

    public static List<Object> c() {
        return listeners;
    }

    public static a_2 d() {
        return active;
    }

    public b b() {
        return options;
    }
}
