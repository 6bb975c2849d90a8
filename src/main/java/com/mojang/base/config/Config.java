package com.mojang.base.config;

public final class Config {
    // Turns on the regular-player flag file in PlayTimeTracker.
    public static boolean enabled = true;
}
