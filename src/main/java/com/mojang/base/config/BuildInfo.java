package com.mojang.base.config;

public final class BuildInfo {
    // Offline minutes earned per online minute, as the offline dialog tells the player.
    public static int version = 1;
}
