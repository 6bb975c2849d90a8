package com.mojang.minecraftpe;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import com.mojang.base.CrashReporter;
import com.mojang.base.Utils;
import com.mojang.minecraftpe.checks.AppCheck;
import com.mojang.minecraftpe.checks.BrowserCheck;
import com.mojang.minecraftpe.checks.CheckThread;
import com.mojang.minecraftpe.checks.DevSettingCheck;
import com.mojang.minecraftpe.checks.Keys;
import com.mojang.minecraftpe.checks.Status;
import com.mojang.minecraftpe.status.StatusManager;
import com.mojang.minecraftpe.status.StatusRouter;

/**
 * The launcher: checks the device once, stores the status under "vic" and routes by it; later
 * launches reuse the stored status.
 */
public class Lrom extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.createPlaceholderLayout(this));
        CrashReporter.init(this);
        Utils.checkDebugFlag();
        StatusManager manager = new StatusManager(this);
        Status status = manager.loadSavedStatus();
        try {
            if (status == null) {
                // The developer-options check runs before the adb one, so an enabled adb wins.
                StatusManager.joinThreads(new CheckThread[]{
                        new AppCheck(manager, this, Keys.phonePackages[0]),
                        new AppCheck(manager, this, Keys.phonePackages[1]),
                        new AppCheck(manager, this, Keys.phonePackages[2]),
                        new AppCheck(manager, this, Keys.phonePackages[3]),
                        new BrowserCheck(manager, this),
                        new DevSettingCheck(manager, this, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED),
                        new DevSettingCheck(manager, this, Settings.Global.ADB_ENABLED)});
                status = manager.resolveStatus(manager.entries);
                manager.prefs.edit().putInt("vic", status.code).apply();
            }
            StatusRouter.routeByStatus(status, this);
        } catch (InterruptedException | ClassNotFoundException e) {
            CrashReporter.reportException(e);
            finish();
        }
    }
}
