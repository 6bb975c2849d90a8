package com.mojang.minecraftpe;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mojang.base.CountdownOverlay;
import com.mojang.base.InternetObserver;
import com.mojang.base.OverlayManager;
import com.mojang.base.Utils;
import com.mojang.base.events.AppEvent;
import com.mojang.base.events.ViewEvent;
import com.mojang.minecraftpe.dialog.LinkDialog;
import com.mojang.minecraftpe.offline.OfflinePlayController;
import com.mojang.minecraftpe.offline.PlayTimeTracker;
import com.mojang.minecraftpe.playtime.OfflineDialogData.PlayTimeBanner;
import com.mojang.minecraftpe.playtime.OfflineDialogData.PlayTimeDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The game screen. The engine is not part of this app: four buttons stand for its calls into the
 * offline-play parts, which are joined here.
 */
public class MainActivity extends Activity {
    static final long IDLE_THRESHOLD = TimeUnit.HOURS.toMillis(1);
    static final long OFFLINE_BASE = TimeUnit.MINUTES.toMillis(10);
    static final long REGULAR_THRESHOLD = TimeUnit.HOURS.toMillis(1);

    OverlayManager overlayManager;
    private InternetObserver internetObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.createButtonLayout(this,
                v -> post(new ViewEvent(this), 0),
                v -> post(new ViewEvent(this), 1),
                v -> post(new ViewEvent(this), 2),
                v -> new CountdownOverlay(this, () -> new LinkDialog(this).show(), overlayManager).show()));

        overlayManager = new OverlayManager(this);
        InternetObserver.setConnectivityManager((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        internetObserver = new InternetObserver(this, IDLE_THRESHOLD);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(internetObserver, filter);

        SharedPreferences prefs = getSharedPreferences("PlayTime", MODE_PRIVATE);
        File offlinePlayFile = new File(Utils.getExternalStoragePath(prefs) + PlayTimeTracker.opFlagPath);
        PlayTimeTracker tracker = new PlayTimeTracker(InternetObserver.isInternetAvaible(), offlinePlayFile, prefs,
                OFFLINE_BASE, REGULAR_THRESHOLD, false);
        Handler handler = new Handler(Looper.getMainLooper());
        new OfflinePlayController(this, tracker, new PlayTimeDialog(this),
                new PlayTimeBanner(this, overlayManager, handler), new com.mopub.ads.a(), handler);
    }

    private void post(ViewEvent event, int button) {
        event.startTimeout = button == 0;
        event.cancelTimeout = button == 1;
        event.exitGame = button == 2;
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new AppEvent(this, AppEvent.on.Resume));
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new AppEvent(this, AppEvent.on.Pause));
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post(new AppEvent(this, AppEvent.on.Stop));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new AppEvent(this, AppEvent.on.Destroy));
        unregisterReceiver(internetObserver);
    }
}
