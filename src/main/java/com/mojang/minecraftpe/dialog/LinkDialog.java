package com.mojang.minecraftpe.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mojang.base.Utils;
import com.mojang.base.config.LinkConfig;

/**
 * Offers to open LinkConfig.url; OpenClickListener opens it.
 */
public final class LinkDialog {
    final Context context;

    public LinkDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(LinkConfig.url)
                .setPositiveButton("Open", new OpenClickListener(this))
                .show();
    }

    public static final class OpenClickListener implements DialogInterface.OnClickListener {
        final LinkDialog linkDialog;

        public OpenClickListener(LinkDialog linkDialog) {
            this.linkDialog = linkDialog;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            try {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(LinkConfig.url));
                this.linkDialog.context.startActivity(i);
            } catch (Exception e) {
                Utils.logError(Utils.decodeIfDebug("52476C686247396E546D393061575A705932463061573975"), Utils.decodeIfDebug("6232354462476C6A617A6F67615735305A57353049484E704947467A615342755A585A356347787561577767") + e.getMessage());
            }
            dialog.dismiss();
        }
    }
}
