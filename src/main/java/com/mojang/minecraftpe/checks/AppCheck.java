package com.mojang.minecraftpe.checks;

import android.content.Context;

import com.mojang.base.Utils;
import com.mojang.minecraftpe.status.StatusManager;

/**
 * Good when the package is installed; otherwise the finding is disabled.
 */
public final class AppCheck extends CheckThread {
    private final Context context;
    private final String packageName;

    public AppCheck(StatusManager manager, Context context, String packageName) {
        super(manager);
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    protected StatusEntry check() {
        boolean installed = Utils.isPackageInstalled(packageName, context);
        return new StatusEntry(installed, Source.Apps, installed ? Status.Good : Status.NoData, packageName);
    }
}
