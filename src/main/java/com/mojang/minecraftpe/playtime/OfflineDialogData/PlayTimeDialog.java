/*
 * Holds the state for an offline-play dialog: the hosting activity, the current AlertDialog, a
 * parameter map, the build version as a string and a show listener built from PlayTimeDialog$1.
 */
package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mojang.base.Utils;
import com.mojang.base.config.BuildInfo;

import java.util.Map;

public final class PlayTimeDialog {

	public Map<String, Object> params;
	
	/**
	 * Set to null by the click listeners PlayTimeDialog$2 and PlayTimeDialog$3 after a choice is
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

		showListener = new PlayTimeDialog$1(this);
	}
}
