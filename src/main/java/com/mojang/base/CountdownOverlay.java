package com.mojang.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.support.annotation.UiThread;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.mojang.base.events.AppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ten-second countdown shown in its own window at the top-left corner. It listens on EventBus so
 * it stops on Stop and starts again from full length on Resume.
 */
public final class CountdownOverlay extends TextView {

  final Runnable onFinished;
  final OverlayManager windowHost;
  private final WindowManager.LayoutParams layoutParams;
  private CountDownTimer timer;
  private final long durationMillis;
  final int[] countdownColors;
  boolean pendingRestart;
  boolean running;

  public CountdownOverlay(Activity activity, Runnable onFinished, OverlayManager windowHost) {
    super(activity);
    this.durationMillis = 10000L;
    this.onFinished = onFinished;
    this.windowHost = windowHost;

    this.layoutParams = new WindowManager.LayoutParams(
      WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
      PixelFormat.TRANSLUCENT);
    this.layoutParams.gravity = Gravity.TOP | Gravity.START;
    this.layoutParams.y = 32;
    this.layoutParams.x = 20;

    EventBus.getDefault().register(this);
    countdownColors = new int[]{Color.WHITE, Color.YELLOW, Color.MAGENTA, Color.WHITE};

    // Shows the millisecond total, "10000", until the first tick replaces it with seconds.
    setText("" + durationMillis);
    setTextSize(35);
    setTextColor(Color.RED);
  }

  @UiThread
  public final void show() {
    windowHost.addViewWithParams(this, layoutParams);

    timer = new CountDownTimer(durationMillis, 1000L) {
      @Override
      public final void onTick(long millisUntilFinished) {
        // Integer division truncates: 2,400 ms left shows "2".
        long remainingSeconds = millisUntilFinished / 1000L;
        setText(String.valueOf(remainingSeconds));
        if (remainingSeconds <= 3L) {
          // Color index is the seconds left: 3 is WHITE, 2 MAGENTA, 1 YELLOW, and a last tick
          // under one second, 0, is WHITE.
          setTextColor(countdownColors[(int) remainingSeconds]);
        }
      }

      @Override
      public final void onFinish() {
        pendingRestart = false;
        running = false;
        windowHost.removeView(CountdownOverlay.this);
        onFinished.run();
        // Reset after the callback so the next show starts red again.
        setTextColor(Color.RED);
      }
    };
    timer.start();
    running = true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEvent(AppEvent event) {
    switch (event.lifeCycle) {
      case Stop:
        if (running) {
          windowHost.removeView(this);
          timer.cancel();
          // Marks a countdown cut short; Resume restarts it from the full duration only while
          // online.
          pendingRestart = true;
          running = false;
        }
        break;
      case Resume:
        if (pendingRestart && InternetObserver.isInternetAvaible()) {
          show();
        }
    }
  }
}
