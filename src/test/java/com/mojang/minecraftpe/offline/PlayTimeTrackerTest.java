package com.mojang.minecraftpe.offline;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.mojang.base.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Where the offline balance comes from when its preference is missing. */
@RunWith(RobolectricTestRunner.class)
public class PlayTimeTrackerTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PlayTime", Context.MODE_PRIVATE);
    private File opFile;
    private PlayTimeTracker tracker;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        opFile = Utils.createFile(Utils.getExternalStoragePath(prefs) + PlayTimeTracker.opFlagPath);
        tracker = new PlayTimeTracker(true, opFile, prefs, 600000L, 3600000L, false);
    }

    @Test
    public void anEmptyOpFileGrantsTheBaseOnceAndAWrittenOneRestoresTheBalance() {
        assertEquals(0L, tracker.getOfflinePlayTime());
        assertEquals(600000L, tracker.getOfflinePlayTime());
        prefs.edit().remove("OfflinePlay").commit();
        assertEquals("the base is granted once", 0L, tracker.getOfflinePlayTime());

        PlayTimeTracker.writePlayTimeFile(opFile, "300000");
        assertEquals(300000L, tracker.getOfflinePlayTime());
    }

    @Test
    public void noStoredBalanceNoOpFileAndNoCgFileGiveZero() {
        opFile.delete();
        assertEquals(0L, tracker.getOfflinePlayTime());
    }

    @Test
    public void legacySecondsFromTheCgFileAreAddedOnce() {
        PlayTimeTracker.writePlayTimeFile(new File(opFile.getParentFile(), "cg"), "90");
        prefs.edit().putLong("OfflinePlay", 60000L).commit();
        assertEquals(150000L, tracker.getOfflinePlayTime());
        assertEquals(60000L, tracker.getOfflinePlayTime());
    }
}
