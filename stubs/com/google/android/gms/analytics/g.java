/*
 * Stand-in for the analytics event builder: category, action and label.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class g {
    private final Map<String, String> hit = new HashMap<>();

    public void a(String category) {
        hit.put("category", category);
    }

    public void b(String action) {
        hit.put("action", action);
    }

    public void c(String label) {
        hit.put("label", label);
    }

    public Map<String, String> a() {
        return hit;
    }
}
