package com.mojang.minecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mojang.base.CountdownOverlay;
import com.mojang.base.config.LinkConfig;
import com.mojang.minecraftpe.offline.PlayTimeTracker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/** The game screen as Lrom opens it, with the parts that it joins. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("PlayTime", Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;
    private MainActivity game;

    @Before
    public void newProcess() throws Exception {
        // Each test is a new app process, so the parts of an earlier game screen are gone.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        prefs.edit().putLong("OfflinePlay", 600000L).commit();
    }

    private void start(boolean online) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setOnline(online);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
    }

    private static NetworkInfo network(boolean online) {
        return ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    private void setOnline(boolean online) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network(online));
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        idle(Duration.ZERO);
    }

    private void connectivityChange(boolean online) {
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", network(online)));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private View button(int index) {
        ViewGroup content = game.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private long balanceAfterAMinute() {
        idle(Duration.ofMinutes(1));
        controller.pause();
        return prefs.getLong("OfflinePlay", -1);
    }

    @Test
    public void goingOnlineShowsTheBannerWhoseClickMakesTheBalanceGrow() {
        start(false);
        connectivityChange(true);
        View banner = game.overlayManager.views.get(0);
        assertNotNull(find(banner, "Internet detected"));
        find(banner, "Go Online").performClick();
        assertEquals(660000, balanceAfterAMinute(), 1000);
        assertTrue("hidden after 5 s", game.overlayManager.views.isEmpty());
    }

    @Test
    public void goingOfflineShowsTheMinutesWhereOkMakesTheBalanceShrinkAndCancelDoesNot() {
        start(true);
        connectivityChange(false);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "10"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(660000, balanceAfterAMinute(), 1000);

        controller.resume();
        connectivityChange(true);
        connectivityChange(false);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "11"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(600000, balanceAfterAMinute(), 1000);
    }

    @Test
    public void pauseCountsPlayTimeAndStopWritesTheBalanceFile() throws Exception {
        prefs.edit().putLong("PlayedTime", MainActivity.REGULAR_THRESHOLD).commit();
        start(true);
        String games = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertTrue("regular player flagged", new File(games + PlayTimeTracker.regularFlagPath).exists());
        assertEquals(660000, balanceAfterAMinute(), 1000);
        assertEquals(MainActivity.REGULAR_THRESHOLD + 60000, prefs.getLong("PlayedTime", 0), 1000);
        controller.stop();
        assertEquals(String.valueOf(prefs.getLong("OfflinePlay", 0)), new String(Files.readAllBytes(new File(games + PlayTimeTracker.opFlagPath).toPath())));
    }

    @Test
    public void offlineTimeoutFinishesTheGameWhenTheBalanceRunsOutUnlessCancelled() {
        prefs.edit().putLong("OfflinePlay", 60000L).commit();
        start(false);
        button(0).performClick();
        idle(Duration.ofSeconds(30));
        button(1).performClick();
        idle(Duration.ofMinutes(2));
        assertFalse(game.isFinishing());
        button(0).performClick();
        idle(Duration.ofSeconds(61));
        assertTrue(game.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** Turns System.exit into an exception, so that exitGame can run in the test process. */
    @DoNotInstrument
    static class ExitGuard extends SecurityManager {
        int status = -1;

        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void exitGameWritesTheBalanceFileThenExits() throws Exception {
        start(true);
        ExitGuard guard = new ExitGuard();
        System.setSecurityManager(guard);
        try {
            button(2).performClick();
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, guard.status);
        String games = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertEquals(String.valueOf(prefs.getLong("OfflinePlay", 0)), new String(Files.readAllBytes(new File(games + PlayTimeTracker.opFlagPath).toPath())));
    }

    @Test
    public void afterTheIdleThresholdPowerDisconnectedNotifiesAndTheTapOpensTheLauncher() {
        start(true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertEquals(0, shadowOf(notifications).size());
        idle(Duration.ofMillis(MainActivity.IDLE_THRESHOLD + 1000));
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Play?", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Lrom.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void countdownCountsInItsWindowFollowsStopAndResumeAndEndsWithTheLinkDialog() {
        start(true);
        button(3).performClick();
        CountdownOverlay countdown = (CountdownOverlay) game.overlayManager.views.get(0);
        int[] colors = {Color.WHITE, Color.MAGENTA, Color.YELLOW};
        for (int second = 3; second >= 1; second--) {
            idle(Duration.ofSeconds(second == 3 ? 7 : 1));
            assertEquals(String.valueOf(second), countdown.getText().toString());
            assertEquals(colors[3 - second], countdown.getCurrentTextColor());
        }

        controller.pause().stop();
        assertTrue(game.overlayManager.views.isEmpty());
        setOnline(false);
        controller.restart().resume();
        assertTrue("not back while offline", game.overlayManager.views.isEmpty());
        controller.pause().stop();
        idle(Duration.ZERO);
        setOnline(true);
        controller.restart().resume();
        assertEquals(countdown, game.overlayManager.views.get(0));

        idle(Duration.ofSeconds(10));
        assertTrue(game.overlayManager.views.isEmpty());
        AlertDialog link = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        link.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(LinkConfig.url, view.getDataString());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
