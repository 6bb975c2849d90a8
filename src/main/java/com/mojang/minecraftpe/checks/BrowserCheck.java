package com.mojang.minecraftpe.checks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mojang.minecraftpe.status.StatusManager;

/**
 * Good when an activity opens an https address, else Bad.
 */
public final class BrowserCheck extends CheckThread {
    private final Context context;

    public BrowserCheck(StatusManager manager, Context context) {
        super(manager);
        this.context = context;
    }

    @Override
    protected StatusEntry check() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(Keys.browserUrl));
        boolean browser = context.getPackageManager().resolveActivity(view, 0) != null;
        return new StatusEntry(true, Source.Browser, browser ? Status.Good : Status.Bad, Keys.browserUrl);
    }
}
