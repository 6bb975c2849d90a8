package com.mojang.minecraftpe.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.mojang.base.config.LinkConfig;

/**
 * Offers to open LinkConfig.url; LinkDialog$1 opens it.
 */
public final class LinkDialog {
    final Context context;

    public LinkDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(LinkConfig.url)
                .setPositiveButton("Open", new LinkDialog$1(this))
                .show();
    }
}
