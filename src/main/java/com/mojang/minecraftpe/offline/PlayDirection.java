package com.mojang.minecraftpe.offline;

public enum PlayDirection {
    UP, DOWN
}
