package com.mojang.minecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.mojang.base.CrashReporter;
import com.mojang.base.Utils;
import com.mojang.minecraftpe.Other.Blank;
import com.mojang.minecraftpe.checks.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: Lrom checks the device and routes to the game screen or the blank screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private Class<?> launch() throws ClassNotFoundException {
        Activity launcher = Robolectric.buildActivity(Lrom.class).setup().get();
        assertTrue(launcher.isFinishing());
        return Class.forName(shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    private void forgetStatus() {
        app.getSharedPreferences("vic", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void aDeviceWithoutBrowserGetsTheBlankScreenAndKeepsItsStatus() throws Exception {
        assertEquals(Blank.class, launch());
        assertEquals(Status.Bad.code, app.getSharedPreferences("vic", Context.MODE_PRIVATE).getInt("vic", 0));
        Activity blank = Robolectric.buildActivity(Blank.class).setup().get();
        assertTrue(Start.text(blank.getWindow().getDecorView()).contains("[Blank]"));

        Start.installBrowser();
        assertEquals("stored status reused", Blank.class, launch());
    }

    @Test
    public void aPhoneWithBrowserGetsTheGameScreenUnlessAdbIsOn() throws Exception {
        Start.installBrowser();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        assertEquals("developer options alone are ignored", MainActivity.class, launch());

        forgetStatus();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertEquals(Blank.class, launch());
    }

    @Test
    public void errorsAndLogsReachTheCrashAndAnalyticsReporters() throws Exception {
        launch();
        CrashReporter.reportException(new IllegalStateException("boom"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.contains("description=boom")));
        Utils.logError("a.b", "x");
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrash").stream().anyMatch(log -> "a-b||x".equals(log.msg)));
    }
}
