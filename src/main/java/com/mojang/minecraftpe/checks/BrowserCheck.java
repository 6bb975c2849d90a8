package com.mojang.minecraftpe.checks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mojang.minecraftpe.status.StatusManager;

/**
 * Good when an activity opens an https address, else Bad.
 */
public final class BrowserCheck extends CheckThread {
    public BrowserCheck(StatusManager manager, Context context) {
        super(manager, context, Keys.browserUrl);
    }

    @Override
    protected StatusEntry check() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(detail));
        boolean browser = context.getPackageManager().resolveActivity(view, 0) != null;
        return new StatusEntry(true, Source.Browser, browser ? Status.Good : Status.Bad, detail);
    }
}
