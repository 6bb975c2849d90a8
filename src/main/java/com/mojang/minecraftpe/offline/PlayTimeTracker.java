/*
 * Keeps two running play-time totals in SharedPreferences: "PlayedTime", which only grows, and an
 * offline-play balance that grows while the direction is UP and shrinks while it is DOWN. The
 * tracker registers itself on the default EventBus. AppEvent Resume starts a new span, and Pause
 * adds the elapsed span to both totals. Stop copies the balance into offlinePlayFile. A
 * DirectionEvent adds the elapsed span under the current direction before switching. When the
 * stored balance is missing, it is rebuilt from that file, a one-time base bonus and a one-time
 * legacy value from the cg file.
 */
package com.mojang.minecraftpe.offline;

import android.content.SharedPreferences;
import android.os.Environment;

import com.mojang.base.CrashReporter;
import com.mojang.base.Utils;
import com.mojang.base.config.Config;
import com.mojang.base.events.AppEvent;
import com.mojang.base.events.DirectionEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class PlayTimeTracker {

	public static final String opFlagPath = File.separator + "games" + File.separator + "com.mojang" + File.separator + "minecraftpe"+
			 File.separator + "op";

	public static final String regularFlagPath = File.separator + "games" + File.separator + "com.mojang" + File.separator + "minecraftpe"
			+ File.separator + "regular";

	/**
	 * Legacy file that addLegacyPlayTime reads at most once, guarded by the OldChecked preference.
	 */
	private static final String cgFlagPath = File.separator + "games" + File.separator + "com.mojang" + File.separator + "minecraftpe"+
			 File.separator + "cg";

	private final String offlinePlayKey = "OfflinePlay";
	private final String offlinePlayBonusKey = "OfflinePlayBonus";
	private final String oldCheckedKey = "OldChecked";

	private final String logTag = getClass().getName();

	/**
	 * Start of the span not yet added to the totals; it is reset at construction, on Resume and
	 * after every accumulatePlayTime call.
	 */
	public long sessionStart;
	private SharedPreferences prefs;

	private File cgFile;

	private PlayDirection playDirection;

	private long offlinePlayBase;
	private long regularThreshold;
	private File offlinePlayFile;
	/**
	 * When true, the constructor deletes an existing regular flag file instead of keeping it.
	 */
	private boolean resetRegularFlag;

	public PlayTimeTracker(boolean startWithUp,
	                       File offlinePlayFile, SharedPreferences prefs,
	                       long offlineBaseValue,
	                       long regularThreshold,
	                       boolean resetRegularFlag) {

		offlinePlayBase = offlineBaseValue;
		this.offlinePlayFile = offlinePlayFile;
		this.regularThreshold = regularThreshold;
		this.resetRegularFlag = resetRegularFlag;

		playDirection = startWithUp ? 
						PlayDirection.UP : PlayDirection.DOWN;
		sessionStart = System.currentTimeMillis();
		this.prefs = prefs;
		cgFile = new File(Utils.getExternalStoragePath(prefs) + cgFlagPath);

		if (Config.enabled) {
			long playedTime = prefs.getLong("PlayedTime", 0L);
			Utils.logError(logTag, Utils.decodeBase64("614746755A47786C556D566E64577868636A6F676447393059577851624746355A5752556157316C49443067") + playedTime);
			File regularFlag = new File(Utils.getExternalStoragePath(prefs) + regularFlagPath);

			// A successful delete of an existing flag forces false; otherwise PlayedTime must
			// reach a threshold above 100 ms, e.g. threshold 3600000 and PlayedTime 4000000 gives
			// true.
			boolean isRegular = (!resetRegularFlag || !regularFlag.exists() || !regularFlag.delete()) && playedTime >= this.regularThreshold && this.regularThreshold > 100L;
			if (!regularFlag.exists() && isRegular) {
				Utils.logError(logTag, Utils.decodeBase64("614746755A47786C556D566E64577868636A6F6751334A6C59585270626D6367636D566E64577868636942476157786C"));
				Utils.createFile(Utils.getExternalStoragePath(prefs) + regularFlagPath);
				CrashReporter.reportOther("Regular", "Created");
			}
		}

		// Registration must come last so no event reaches the tracker before its fields are set.
		EventBus.getDefault().register(this);
	}

	/**
	 * Adds the cg file's value (seconds) to currentTotal as milliseconds on the first successful
	 * read, then sets OldChecked so later calls return currentTotal unchanged.
	 */
	private long addLegacyPlayTime(long currentTotal) {
		boolean alreadyChecked = prefs.getBoolean(oldCheckedKey, false);
		if ((!cgFile.exists()) || alreadyChecked){
			prefs.edit().putBoolean(oldCheckedKey, true).apply();
			return currentTotal;
		}
		try {
			FileReader fr = new FileReader(cgFile);
			StringBuilder data = new StringBuilder();
			char[] chars = new char[20];
			int charsRead;
			while((charsRead = fr.read(chars)) > 0){
				data.append(chars, 0, charsRead);
			}
			fr.close();
			String rawData = data.toString();
			// An empty file returns 0 without setting OldChecked, so the file is read again on the
			// next call.
			if (rawData.isEmpty()) {
				return 0L;
			}
			// The file holds seconds, e.g. "90" becomes 90000 ms.
			long legacyLongData = Integer.parseInt(rawData) * 1000;
			Utils.logError(logTag, String.valueOf(legacyLongData));
			Utils.logError(logTag, Utils.decodeBase64("56484A68626E4E6D5A584A6C5A43426D636D3974494739735A43427663475967646D567963326C7662673D3D"));
			prefs.edit().putBoolean(oldCheckedKey, true).apply();
			return currentTotal + legacyLongData;
		} catch (Exception e) {
			Utils.logError(logTag, Utils.decodeBase64("5A32563054576C7362484E47636D39745432786B566D567963326C76626A6F67526D46706247566B49413D3D") + e.getMessage());
			prefs.edit().putBoolean(oldCheckedKey, true).apply();
			return currentTotal;
		}
	}

	/**
	 * When external storage is neither mounted nor mounted read-only, the method returns -1
	 * without touching the file; a missing file or a read or parse error also gives -1.
	 */
	private static long readPlayTimeFile(File playTimeFile){  // Helper method to read file
		long playTime = -1L;
		boolean storageReadable = true;
		String state = Environment.getExternalStorageState();
		if (!(Environment.MEDIA_MOUNTED.equals(state)) && !(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))) {
			storageReadable = false;
		}

		if (!storageReadable) {
			return playTime;
		} else {
			try{
				if(playTimeFile.exists()){
					Reader fr = new FileReader(playTimeFile);
					BufferedReader reader = new BufferedReader(fr);
					String line;
					StringBuilder data = new StringBuilder();
					// Lines are joined without separators before parsing as one long.
					while ((line = reader.readLine()) != null){
						data.append(line);
					}
					fr.close();
					String rawData = data.toString();
					playTime = rawData.isEmpty() ? 0L : Long.parseLong(rawData);
					return playTime;
				} else {
					return playTime;
				}
			} catch (Exception e){
				e.printStackTrace();
				CrashReporter.reportException(e);
				return playTime;
			}
		}
	}

	/**
	 * Adds the time since sessionStart to PlayedTime and, depending on direction, adds it to or
	 * subtracts it from the offline balance, then writes both in one editor.
	 */
	private void accumulatePlayTime(PlayDirection direction) {
		long oldPlayedTime = prefs.getLong("PlayedTime", 0L);  // This is total played_time
		long diff = System.currentTimeMillis() - sessionStart;
		long oldOfflinePlay = getOfflinePlayTime();

		long updatedPlayTime = oldPlayedTime + diff;
		// E.g. balance 300000 and diff 60000 gives 360000 for UP and 240000 for DOWN.
		long updateOfflinePlay = direction.equals(PlayDirection.UP) ? oldOfflinePlay + diff : oldOfflinePlay - diff;

		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(offlinePlayKey, updateOfflinePlay);
		edit.putLong("PlayedTime", updatedPlayTime);
		edit.apply();
		// Restarting the span here keeps the same milliseconds from being counted again by the
		// next call.
		sessionStart = System.currentTimeMillis();
	}

	/**
	 * Overwrites the file with value, but only when storage state is "mounted"; IO errors are
	 * reported and swallowed.
	 */
	public static void writePlayTimeFile(File playTimeFile, String value){
		if ("mounted".equals(Environment.getExternalStorageState())){
			try {
				if (!playTimeFile.exists()) {
					Utils.createFile(playTimeFile.getAbsolutePath());
				}
				FileWriter writer = new FileWriter(playTimeFile, false);
				writer.write(value);
				writer.close();
			} catch (IOException e) {
				CrashReporter.reportException(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the offline balance in milliseconds, never below 0.
	 */
	public final long getOfflinePlayTime() {
		long playTime = prefs.getLong(offlinePlayKey, -1L);
		// Any stored value at or below -1 counts as absent and triggers the file fallback.
		if (playTime <= -1L) {
			playTime = readPlayTimeFile(offlinePlayFile); // returns -1L when the file can't be read, 0L when it is empty
			// An empty file grants offlinePlayBase once; this call still returns 0, and later
			// calls read the stored bonus.
			if (playTime == 0L) {
				if (!prefs.getBoolean(offlinePlayBonusKey, false)) {
					long bonusPlayTime = offlinePlayBase + playTime;
					prefs.edit().putLong(offlinePlayKey, bonusPlayTime).apply();
					prefs.edit().putBoolean(offlinePlayBonusKey, true).apply();
					Utils.logError(logTag, Utils.decodeBase64("5A32563051585A6861574A735A5531706247787A4F6942425A47526C5A454A76626E567A"));
				}
			} else {
				Utils.logError(logTag, Utils.decodeBase64("5A32563051585A6861574A735A5531706247787A4F69424F54794243623235316379426F59584D675A6D6C735A5342306157316C"));
			}
		}
		// The legacy value is not stored here; it reaches prefs when accumulatePlayTime next saves
		// the balance it gets from this method.
		long legacyTime = addLegacyPlayTime(playTime);
		if (legacyTime > 0L) {
			return legacyTime;
		} else {
			return playTime < 0L ? 0L : playTime;
		}
	}

	@Subscribe
	public final void onEvent(AppEvent appEvent) {
		switch (appEvent.lifeCycle) {
            // Time while paused is excluded because the span restarts here.
            case Resume:
                sessionStart = System.currentTimeMillis();
                break;
            case Pause:
                accumulatePlayTime(playDirection);
                break;
            // Writing the balance to the file lets getOfflinePlayTime recover it if the preference
            // is cleared.
            case Stop:
                writePlayTimeFile(offlinePlayFile, String.valueOf(getOfflinePlayTime()));
                break;
            default:
                break;
		}
	}
	
	@Subscribe
	public final void onEvent(DirectionEvent directionEvent) {
		// The elapsed span is added under the old direction before switching; if both flags are
		// set, down wins.
		if (directionEvent.down) {
			accumulatePlayTime(playDirection);
			playDirection = PlayDirection.DOWN;
		}
		else if (directionEvent.up){
			accumulatePlayTime(playDirection);
			playDirection = PlayDirection.UP;
		}
	}
}
