/*
 * Show listener of the offline-play dialog; it only logs that the dialog is up.
 */
package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.content.DialogInterface;

import com.mojang.base.Utils;

public final class PlayTimeDialog$1
  implements DialogInterface.OnShowListener
{
  public PlayTimeDialog$1(PlayTimeDialog dialog) {
    owner = dialog;
  }

  final PlayTimeDialog owner;

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    Utils.logError(owner.getClass().getName(), "onShow");
  }
}
