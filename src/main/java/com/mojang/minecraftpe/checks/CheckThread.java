package com.mojang.minecraftpe.checks;

import com.mojang.minecraftpe.status.StatusManager;

/**
 * Runs one device check and adds its finding to the StatusManager.
 */
public abstract class CheckThread extends Thread {
    private final StatusManager manager;

    protected CheckThread(StatusManager manager) {
        this.manager = manager;
    }

    protected abstract StatusEntry check();

    @Override
    public final void run() {
        manager.addEntry(check());
    }
}
