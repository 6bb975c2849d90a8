package com.mojang.minecraftpe.checks;

import android.content.Context;
import android.provider.Settings;

import com.mojang.minecraftpe.status.StatusManager;

/**
 * Bad when the global developer setting is 1; otherwise the finding is disabled.
 */
public final class DevSettingCheck extends CheckThread {
    public DevSettingCheck(StatusManager manager, Context context, String setting) {
        super(manager, context, setting);
    }

    @Override
    protected StatusEntry check() {
        boolean on = Settings.Global.getInt(context.getContentResolver(), detail, 0) == 1;
        return new StatusEntry(on, Source.MobileDev, on ? Status.Bad : Status.NoData, detail);
    }
}
