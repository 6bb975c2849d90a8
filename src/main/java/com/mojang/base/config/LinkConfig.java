package com.mojang.base.config;

public final class LinkConfig {
    public static String url = "https://www.example.com/";
}
