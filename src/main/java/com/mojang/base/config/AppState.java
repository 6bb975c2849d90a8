package com.mojang.base.config;

public final class AppState {
    public static boolean verified = false;
    public static boolean alternateLaunch = false;
}
