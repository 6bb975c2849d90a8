package com.mojang.base;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds views to an activity's window manager, each in its own window, and keeps the list of those
 * shown.
 */
public final class OverlayManager {
    public final List<View> views = new ArrayList<>();
    private final WindowManager windowManager;

    public OverlayManager(Activity activity) {
        windowManager = activity.getWindowManager();
    }

    public void addViewWithParams(View view, WindowManager.LayoutParams params) {
        windowManager.addView(view, params);
        views.add(view);
    }

    public void removeView(View view) {
        windowManager.removeView(view);
        views.remove(view);
    }
}
