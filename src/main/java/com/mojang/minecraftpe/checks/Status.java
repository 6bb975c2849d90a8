package com.mojang.minecraftpe.checks;

/**
 * The launch status; its code is stored under "vic", where 0 means nothing is stored.
 */
public enum Status {
    Good(1), Bad(2), Blank(3), NoData(0);

    public final int code;

    Status(int code) {
        this.code = code;
    }
}
