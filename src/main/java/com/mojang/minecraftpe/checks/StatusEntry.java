package com.mojang.minecraftpe.checks;

/**
 * One check's finding; a disabled entry only counts as its source's fallback status.
 */
public final class StatusEntry {
    public boolean enabled;
    public Source source;
    public Status status;
    public String detail;

    public StatusEntry(boolean enabled, Source source, Status status, String detail) {
        this.enabled = enabled;
        this.source = source;
        this.status = status;
        this.detail = detail;
    }
}
