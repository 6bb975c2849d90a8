/*
 * Stand-in for the analytics exception builder.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class h {
    private final Map<String, String> hit = new HashMap<>();

    public void a(String description) {
        hit.put("description", description);
    }

    public Map<String, String> a() {
        return hit;
    }
}
