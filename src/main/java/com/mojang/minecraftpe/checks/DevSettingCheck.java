package com.mojang.minecraftpe.checks;

import android.content.Context;
import android.provider.Settings;

import com.mojang.minecraftpe.status.StatusManager;

/**
 * Bad when the global developer setting is 1; otherwise the finding is disabled.
 */
public final class DevSettingCheck extends CheckThread {
    private final Context context;
    private final String setting;

    public DevSettingCheck(StatusManager manager, Context context, String setting) {
        super(manager);
        this.context = context;
        this.setting = setting;
    }

    @Override
    protected StatusEntry check() {
        boolean on = Settings.Global.getInt(context.getContentResolver(), setting, 0) == 1;
        return new StatusEntry(on, Source.MobileDev, on ? Status.Bad : Status.NoData, setting);
    }
}
