package com.mojang.minecraftpe.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mojang.base.Utils;
import com.mojang.base.config.LinkConfig;

public final class LinkDialog$1 implements DialogInterface.OnClickListener {
    final LinkDialog linkDialog;

    public LinkDialog$1(LinkDialog linkDialog) {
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
