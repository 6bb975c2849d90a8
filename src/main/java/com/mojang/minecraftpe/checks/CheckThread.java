package com.mojang.minecraftpe.checks;

import android.content.Context;

import com.mojang.minecraftpe.status.StatusManager;

/**
 * Runs one device check and adds its finding to the StatusManager.
 */
public abstract class CheckThread extends Thread {
    private final StatusManager manager;
    protected final Context context;
    /** What the check looks at, kept as its finding's detail. */
    protected final String detail;

    protected CheckThread(StatusManager manager, Context context, String detail) {
        this.manager = manager;
        this.context = context;
        this.detail = detail;
    }

    protected abstract StatusEntry check();

    @Override
    public final void run() {
        manager.addEntry(check());
    }
}
