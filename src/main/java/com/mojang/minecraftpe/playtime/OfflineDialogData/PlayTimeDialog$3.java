/*
 * Dialog button listener that posts a DirectionEvent with only dismiss set and clears the owner's
 * dialog reference.
 */
package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.content.DialogInterface;

import com.mojang.base.Utils;
import com.mojang.base.events.DirectionEvent;

import org.greenrobot.eventbus.EventBus;

public final class PlayTimeDialog$3
  implements DialogInterface.OnClickListener
{
  public PlayTimeDialog$3(PlayTimeDialog service) {
    owner = service;
  }
  
  final PlayTimeDialog owner;

  @Override
  public final void onClick(DialogInterface dialogInterfaceDefault, int leakyActivityBecauseAnonymous) {
    DirectionEvent dismissEvent = new DirectionEvent(this);

    Utils.logError(Utils.decodeBase64("54325A6D62476C755A5556325A573530"),
			Utils.decodeBase64("63325630554778686555396D5A6D7870626D5666556D56715A574E305A575167")+ "true");
    dismissEvent.dismiss = true;
    Utils.logError(Utils.decodeBase64("526D6C795A5864686247773D"), Utils.decodeBase64("54325A6D62476C755A5342445957356A5A57786C5A413D3D"));
    // PlayTimeTracker checks only the down and up flags, so this event leaves its direction
    // unchanged.
    EventBus.getDefault().post(dismissEvent);
    owner.dialog = null;
  }
}
