/*
 * Holds the state for an offline-play dialog: the hosting activity, the current AlertDialog, a
 * parameter map, the build version as a string and a show listener built from ShowListener.
 */
package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mojang.base.Utils;
import com.mojang.base.config.BuildInfo;
import com.mojang.base.events.DirectionEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class PlayTimeDialog {

	public Map<String, Object> params;
	
	/**
	 * Set to null by the click listeners OkClickListener and CancelClickListener after a choice is
	 * made.
	 */
	public AlertDialog dialog;
	public final Activity activity;
	
	public final String titleText = Utils.decodeBase64("54325A6D62476C755A53424E615735316447567A49446F67");
	public final String messageText = Utils.decodeBase64("54325A6D62476C755A53425162474635");
	public final String versionString;
	public final DialogInterface.OnShowListener showListener;
	
	public PlayTimeDialog(Activity activity) {
		this.activity = activity;
		versionString = String.valueOf(BuildInfo.version);

		showListener = new ShowListener(this);
	}

	/**
	 * Show listener of the offline-play dialog; it only logs that the dialog is up.
	 */
	public static final class ShowListener implements DialogInterface.OnShowListener {
		public ShowListener(PlayTimeDialog dialog) {
			owner = dialog;
		}

		final PlayTimeDialog owner;

		@Override
		public final void onShow(DialogInterface dialogInterface) {
			Utils.logError(owner.getClass().getName(), "onShow");
		}
	}

	/**
	 * Dialog button listener that posts a DirectionEvent with down set on the default EventBus;
	 * PlayTimeTracker reacts by adding the elapsed time and switching to DOWN, so the balance then
	 * shrinks.
	 */
	public static final class OkClickListener implements DialogInterface.OnClickListener {
		public OkClickListener(PlayTimeDialog dialog) {
			owner = dialog;
		}

		final PlayTimeDialog owner;

		@Override
		public final void onClick(DialogInterface dialogInterface, int which) {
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

	/**
	 * Dialog button listener that posts a DirectionEvent with only dismiss set and clears the owner's
	 * dialog reference.
	 */
	public static final class CancelClickListener implements DialogInterface.OnClickListener {
		public CancelClickListener(PlayTimeDialog dialog) {
			owner = dialog;
		}

		final PlayTimeDialog owner;

		@Override
		public final void onClick(DialogInterface dialogInterface, int which) {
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
}
