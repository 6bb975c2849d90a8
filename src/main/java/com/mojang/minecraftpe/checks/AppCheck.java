package com.mojang.minecraftpe.checks;

import android.content.Context;

import com.mojang.base.Utils;
import com.mojang.minecraftpe.status.StatusManager;

/**
 * Good when the package is installed; otherwise the finding is disabled.
 */
public final class AppCheck extends CheckThread {
    public AppCheck(StatusManager manager, Context context, String packageName) {
        super(manager, context, packageName);
    }

    @Override
    protected StatusEntry check() {
        boolean installed = Utils.isPackageInstalled(detail, context);
        return new StatusEntry(installed, Source.Apps, installed ? Status.Good : Status.NoData, detail);
    }
}
