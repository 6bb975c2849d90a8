package com.mojang.minecraftpe.checks;

/**
 * Where a check's finding comes from; an enabled finding from a higher priority wins.
 */
public enum Source {
    None(0), Apps(1), Browser(2), MobileDev(3);

    public final int priority;

    Source(int priority) {
        this.priority = priority;
    }
}
