/*
 * Dialog button listener that posts a DirectionEvent with down set on the default EventBus;
 * PlayTimeTracker reacts by adding the elapsed time and switching to DOWN, so the balance then
 * shrinks.
 */
package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.content.DialogInterface;

import com.mojang.base.Utils;
import com.mojang.base.events.DirectionEvent;

import org.greenrobot.eventbus.EventBus;

public final class PlayTimeDialog$2
  implements DialogInterface.OnClickListener
{
  public PlayTimeDialog$2(PlayTimeDialog dialog) {
    owner = dialog;
  }

  final PlayTimeDialog owner;

  @Override
  public final void onClick(DialogInterface dialogInterfaceDefault, int leakyActivityBecauseAnonymous) {
	DirectionEvent downEvent = new DirectionEvent(this);

    Utils.logError(Utils.decodeBase64("54325A6D62476C755A5556325A573530"),
			Utils.decodeBase64("63325630554778686555396D5A6D7870626D566651574E6A5A5842305A575167")+ "true");

    downEvent.down = true;
    Utils.logError(Utils.decodeBase64("526D6C795A5864686247773D"), Utils.decodeBase64("54325A6D62476C755A53424259324E6C6348526C5A413D3D"));
    EventBus.getDefault().post(downEvent);
    // Clearing the reference tells the owner no dialog is open.
    owner.dialog = null;
  }
}
