package com.mojang.minecraftpe.checks;

import android.provider.Settings;

public final class Keys {
    // Packages that an ordinary phone holds.
    public static final String[] phonePackages = {
            "com.android.vending", "com.google.android.gms", "com.google.android.youtube", "com.google.android.apps.maps"};
    public static final String browserUrl = "https://www.google.com";
    // Developer options alone are common on real phones, so that finding is ignored.
    public static final String ignoredMobileDevDetail = Settings.Global.DEVELOPMENT_SETTINGS_ENABLED;
}
