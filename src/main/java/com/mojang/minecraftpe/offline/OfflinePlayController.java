package com.mojang.minecraftpe.offline;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mojang.base.InternetObserver;
import com.mojang.base.Utils;
import com.mojang.base.events.AppEvent;
import com.mojang.base.events.ConnectivityEvent;
import com.mojang.base.events.ViewEvent;
import com.mojang.minecraftpe.playtime.OfflineDialogData.PlayTimeBanner;
import com.mojang.minecraftpe.playtime.OfflineDialogData.PlayTimeDialog;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class OfflinePlayController {
    private final PlayTimeTracker playTimeTracker;
    private PlayTimeBanner playTimeBanner;
    private PlayTimeDialog playTimeDialog;
    private Handler handler;
    private Runnable offlineTimeout;
    private com.mopub.ads.a adController;
    // Set when a connectivity change arrived while not resumed.
    private boolean pendingUpdate;
    private boolean resumed;

    public OfflinePlayController(final Activity activity, PlayTimeTracker timeTracker, PlayTimeDialog dialog, PlayTimeBanner banner, com.mopub.ads.a controller, Handler handler) {
        this.playTimeTracker = timeTracker;
        this.playTimeDialog = dialog;
        this.playTimeBanner = banner;
        this.adController = controller;
        this.handler = handler;
        this.resumed = true;
        this.offlineTimeout = new Runnable() {
            @Override
            public final void run() {
                Toast.makeText(activity, Utils.decodeBase64("546D3930494756756233566E614342765A6D5A736157356C4948427359586B6764476C745A513D3D"), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        };
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public final void onGameEvent(AppEvent event) {
        switch (event.lifeCycle) {
            case Resume:
                this.resumed = true;
                if (this.pendingUpdate) {
                    updateOverlay(InternetObserver.isInternetAvaible());
                    this.pendingUpdate = false;
                    return;
                }
                return;
            case Stop:
                this.resumed = false;
                return;
            default:
                return;
        }
    }

    @Subscribe
    public final void onViewEvent(ViewEvent viewEvent) {
        if (viewEvent.startTimeout) {
            long playtime = this.playTimeTracker.getOfflinePlayTime();
            this.handler.postDelayed(this.offlineTimeout, playtime);
            Utils.logError(Utils.decodeIfDebug("54325A6D62476C755A56427359586C4462323530636D397362475679"), Utils.decodeIfDebug("55324E6F5A5752316247566B4945747059327367556C5675626D46696247556761573467") + playtime);
        } else if (viewEvent.cancelTimeout) {
            this.handler.removeCallbacks(this.offlineTimeout);
        } else if (viewEvent.exitGame) {
            EventBus.getDefault().post(new AppEvent(this, AppEvent.on.Stop));
            EventBus.getDefault().post(new AppEvent(this, AppEvent.on.Destroy));
            System.exit(0);
        }
    }

    @Subscribe
    public final void onConnectivityEvent(ConnectivityEvent connectivityEvent) {
        if (this.resumed) {
            updateOverlay(connectivityEvent.connected);
        } else {
            this.pendingUpdate = true;
        }
    }

    public final void updateOverlay(boolean isInternetAvailable) {
        if (isInternetAvailable) {
            if (!playTimeBanner.overlayManager.views.contains(playTimeBanner.bannerView)) {
                LinearLayout playTimeWrapper = new LinearLayout(playTimeBanner.activity);
                LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                playTimeWrapper.setBackgroundColor(Color.parseColor("#ff424242"));
                playTimeWrapper.setOrientation(LinearLayout.HORIZONTAL);
                playTimeWrapper.setWeightSum(1.0f);
                playTimeWrapper.setLayoutParams(containerParam);
                playTimeBanner.container = playTimeWrapper;
                FrameLayout frameLayout = new FrameLayout(playTimeBanner.activity);
                LinearLayout.LayoutParams statusParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                TextView iAmOnline = new TextView(playTimeBanner.activity);
                statusParam.width = 0;
                statusParam.weight = 0.65f;
                iAmOnline.setGravity(Gravity.CENTER);
                iAmOnline.setSingleLine(true);
                iAmOnline.setText("Internet detected");
                iAmOnline.setTextColor(Color.parseColor("#b3ffffff"));
                iAmOnline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
                iAmOnline.setLayoutParams(statusParam);
                LinearLayout.LayoutParams onlineBtnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                TextView onlineBtn = new TextView(playTimeBanner.activity);
                onlineBtnParam.width = 0;
                onlineBtnParam.weight = 0.35f;
                onlineBtn.setGravity(Gravity.CENTER);
                onlineBtn.setSingleLine(true);
                onlineBtn.setBackgroundColor(Color.parseColor("#3c3c3c"));
                onlineBtn.setText("Go Online");
                onlineBtn.setTextColor(Color.parseColor("#ff0099cc"));
                onlineBtn.setHighlightColor(Color.parseColor("#00b0eb"));
                onlineBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                onlineBtn.setTypeface(Typeface.DEFAULT_BOLD);
                onlineBtn.setLayoutParams(onlineBtnParam);
                onlineBtn.setOnClickListener(new PlayTimeBanner.GoOnlineClickListener(playTimeBanner, onlineBtn));
                playTimeBanner.container.addView(iAmOnline);
                playTimeBanner.container.addView(onlineBtn);
                frameLayout.addView(playTimeBanner.container);
                playTimeBanner.bannerView = frameLayout;
                TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, playTimeBanner.bannerView.getHeight() - 1, Animation.RELATIVE_TO_PARENT, 0.0f);
                slideIn.setDuration(400);
                slideIn.setAnimationListener(new PlayTimeBanner.ShowAnimationListener(playTimeBanner));
                playTimeBanner.showAnimation = slideIn;
                TranslateAnimation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, playTimeBanner.bannerView.getHeight() - 1);
                slideOut.setDuration(400);
                slideOut.setAnimationListener(new PlayTimeBanner.HideAnimationListener(playTimeBanner));
                playTimeBanner.hideAnimation = slideOut;
                playTimeBanner.hideRunnable = new PlayTimeBanner.HideRunnable(playTimeBanner);
                WindowManager.LayoutParams blockParam = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                blockParam.gravity = Gravity.TOP;
                playTimeBanner.overlayManager.addViewWithParams(playTimeBanner.bannerView, blockParam);
                playTimeBanner.container.startAnimation(playTimeBanner.showAnimation);
                return;
            }
            return;
        }
        PlayTimeDialog dialog = this.playTimeDialog;
        long offlineTime = this.playTimeTracker.getOfflinePlayTime();
        if (dialog.dialog == null) {
            LinearLayout playtimeLayout = new LinearLayout(dialog.activity);
            LinearLayout containerLayout = new LinearLayout(dialog.activity);
            playtimeLayout.setOrientation(LinearLayout.VERTICAL);
            containerLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParam.gravity = Gravity.CENTER;
            containerLayout.setLayoutParams(layoutParam);
            containerLayout.setPadding(0, 10, 0, 0);
            TextView title = new TextView(dialog.activity);
            title.setText(dialog.titleText);
            title.setTypeface(null, Typeface.NORMAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
            title.setTextColor(Color.BLACK);
            title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView body = new TextView(dialog.activity);
            body.setText(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(offlineTime)));
            body.setTypeface(null, Typeface.BOLD);
            body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
            body.setTextColor(Color.BLACK);
            body.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView desc = new TextView(dialog.activity);
            dialog.params = new HashMap();
            dialog.params.put("english", "This is the amount of time you can play without internet connection. You will get " + dialog.versionString + " Offline Minutes each 1 minute you play with internet connection.");
            dialog.params.put("portuguese", "Esta é a quantidade de tempo que você pode jogar sem conexão com a internet. Você começa " + dialog.versionString + " offline minutos a cada 1 minuto em que você jogar com conexão à internet.");
            dialog.params.put("japanese", "これは、あなたがすることなく再生することができます時間の量でありますインターネット・アクセス 1分 Online = " + dialog.versionString + "分 Offline Play");
            dialog.params.put("thai", "นี้เป็นจำนวนนาทีที่คุณสามารถเล่นได้โดยไม่ต้องเชื่อมต่ออินเทอร์เน็ต คุณจะได้รับ " + dialog.versionString + " นาทีละ 1 นาทีที่คุณเล่นกับการเชื่อมต่ออินเทอร์เน็ต");
            dialog.params.put("russian", "Это количество времени, которое вы можете играть без подключения к интернету. Вы получите " + dialog.versionString + " Офлайн минут каждый 1 минуту вы играете с доступом в Интернет.");
            dialog.params.put("spanish", "Esta es la cantidad de tiempo que puede jugar sin conexión a Internet. Obtendrá " + dialog.versionString + " minutos cada 1 minuto juegas con conexión a Internet.");
            dialog.params.put("korean", "이렇게하면 인터넷 연결없이 재생할 수있는 시간입니다. 1 분 Online = " + dialog.versionString + " 분 Offline Play");
            dialog.params.put("french", "Ceci est la quantité de temps vous pouvez jouer sans connexion Internet. Vous obtiendrez " + dialog.versionString + " Hors ligne Minutes chaque 1 minute vous jouez avec une connexion Internet.");
            dialog.params.put("slovak", "Tolkoto minut mozete hrat bez pripojenia na internet. Ked hras 1 minutu s internetovym pripojenim dostavas " + dialog.versionString + " Offline minut");
            desc.setText(Utils.getLocalizedString(dialog.params));
            desc.setTypeface(null, Typeface.ITALIC);
            desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            desc.setTextColor(Color.GRAY);
            desc.setGravity(Gravity.CENTER);
            TextView customTitle = new TextView(dialog.activity);
            customTitle.setText(dialog.messageText);
            customTitle.setBackgroundColor(Color.DKGRAY);
            customTitle.setPadding(10, 10, 10, 10);
            customTitle.setGravity(Gravity.CENTER);
            customTitle.setTextColor(Color.WHITE);
            customTitle.setTextSize(20.0f);
            containerLayout.addView(title);
            containerLayout.addView(body);
            playtimeLayout.addView(containerLayout);
            playtimeLayout.addView(desc);
            AlertDialog.Builder builder = new AlertDialog.Builder(dialog.activity, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCustomTitle(customTitle);
            builder.setView(playtimeLayout);
            builder.setPositiveButton("OK", new PlayTimeDialog.OkClickListener(dialog));
            builder.setNegativeButton("Cancel", new PlayTimeDialog.CancelClickListener(dialog));
            builder.setCancelable(false);
            dialog.dialog = builder.create();
            dialog.dialog.setOnShowListener(dialog.showListener);
            dialog.dialog.show();
        }
    }
}
