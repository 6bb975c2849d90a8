package com.mojang.minecraftpe.status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.mojang.base.CrashReporter;
import com.mojang.base.Utils;
import com.mojang.minecraftpe.checks.CheckThread;
import com.mojang.minecraftpe.checks.Keys;
import com.mojang.minecraftpe.checks.Source;
import com.mojang.minecraftpe.checks.Status;
import com.mojang.minecraftpe.checks.StatusEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StatusManager {
    private String logTag = getClass().getName();
    public List<StatusEntry> entries = new ArrayList();
    public SharedPreferences prefs;

    @SuppressLint({"CommitPrefEdits"})
    public StatusManager(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("vic", Context.MODE_PRIVATE);
        if (Utils.crashLogging) {
            this.prefs.edit().clear().commit();
        }
    }

    @Nullable
    public final Status loadSavedStatus() {
        int code = this.prefs.getInt("vic", 0);
        return code == Status.Bad.code ? Status.Bad : code == Status.Good.code ? Status.Good : code == Status.Blank.code ? Status.Blank : null;
    }

    // A marker file on external storage forces a good status.
    private Status applyDeveloperBypass(Status status) {
        boolean found = false;
        try {
            found = new File(Environment.getExternalStorageDirectory(), "bojo").exists();
            if (found) {
                Utils.logError(this.logTag, "developerBypass: BYPASS!!!");
            }
        } catch (Exception e) {
        }
        return found ? Status.Good : status;
    }

    public final Status resolveStatus(List<StatusEntry> entries) {
        String win_detail = null;
        Status winning_status = null;
        int winning_priority = 0;
        Source winning_source = Source.None;
        Status browser_status = Status.NoData;
        Status apps_status = Status.NoData;
        for (StatusEntry investigation : entries) {
            if (investigation.enabled && investigation.source.priority >= winning_priority) {
                winning_priority = investigation.source.priority;
                winning_status = investigation.status;
                winning_source = investigation.source;
                win_detail = investigation.detail;
            }
            if (investigation.source == Source.Apps) {
                apps_status = investigation.status;
            }
            if (investigation.source == Source.Browser) {
                browser_status = investigation.status;
            }
        }
        if (!(winning_status == null || win_detail == null || !winning_source.equals(Source.MobileDev) || !win_detail.equals(Keys.ignoredMobileDevDetail))) {
            winning_status = null;
        }
        if (winning_status == null) {
            if (browser_status.equals(Status.Good)) {
                winning_status = Status.Good;
                winning_source = Source.Browser;
                win_detail = Utils.decodeBase64("516E4A7664334E6C636942486232396B");
            } else if (apps_status.equals(Status.Good)) {
                winning_status = Status.Good;
                winning_source = Source.Apps;
                win_detail = Utils.decodeBase64("51584277637942486232396B");
            } else {
                winning_status = Status.Bad;
                winning_source = Source.None;
                win_detail = Utils.decodeBase64("5157787349455A686157786C5A413D3D");
            }
        }
        Status final_status = applyDeveloperBypass(winning_status);
        Utils.logError(Utils.decodeIfDebug("53513D3D"), Utils.decodeIfDebug("5A6D6C7559577767") + final_status.name() + Utils.decodeIfDebug("49413D3D") + winning_source.name() + Utils.decodeIfDebug("49413D3D") + win_detail);
        CrashReporter.reportReason(final_status.name(), winning_source.name() + " " + win_detail);
        return final_status;
    }

    public final synchronized void addEntry(StatusEntry entry) {
        this.entries.add(entry);
    }

    public static void joinThreads(CheckThread[] threads) throws InterruptedException {
        for (int i = 0; i < 7; i++) {
            CheckThread thread = threads[i];
            thread.start();
            thread.join();
        }
    }
}
