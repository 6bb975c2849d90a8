/*
 * Holds the state of a banner shown through an OverlayManager. The listener classes
 * ShowAnimationListener and HideAnimationListener flip the shown and isAnimating flags. The
 * handler runs hideRunnable.
 */
package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mojang.base.OverlayManager;
import com.mojang.base.Utils;
import com.mojang.base.events.DirectionEvent;

import org.greenrobot.eventbus.EventBus;

public final class PlayTimeBanner {
	private final long displayDurationMs = 5000L;
	final String logTag = getClass().getName();

	public final Activity activity;

	public OverlayManager overlayManager;
	/**
	 * ShowAnimationListener posts hideRunnable here, and HideAnimationListener removes it.
	 */
	final Handler handler;

	public Animation showAnimation;
	public Animation hideAnimation;
	public View bannerView;
	public LinearLayout container;
	public Runnable hideRunnable;

	boolean shown;
	/**
	 * True while the hide animation runs; it stops a banner click from restarting it.
	 */
	boolean isAnimating;

	public PlayTimeBanner(Activity activity, OverlayManager overlayManager, Handler handler) {
		this.overlayManager = overlayManager;
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * The banner's hideRunnable, run 5000 ms after the show animation ends: it starts the hide
	 * animation unless a click has already started it.
	 */
	public static final class HideRunnable implements Runnable {
		public HideRunnable(PlayTimeBanner banner) {
			owner = banner;
		}

		final PlayTimeBanner owner;

		@Override
		public final void run() {
			if (!owner.isAnimating) {
				owner.container.startAnimation(owner.hideAnimation);
			}
		}
	}

	/**
	 * Banner click listener that posts a DirectionEvent with up set, which makes PlayTimeTracker add
	 * the elapsed time and switch to UP so the balance grows, and starts hiding the banner.
	 */
	public static final class GoOnlineClickListener implements View.OnClickListener {
		public GoOnlineClickListener(PlayTimeBanner banner, TextView textView) {
			owner = banner;
			this.textView = textView;
		}

		final PlayTimeBanner owner;
		final TextView textView;

		@Override
		public final void onClick(View view) {
			DirectionEvent upEvent = new DirectionEvent(this);

			Utils.logError(Utils.decodeBase64("54325A6D62476C755A5556325A573530"),
			Utils.decodeBase64("63325630554778686555397562476C755A56394259324E6C6348526C5A43413D")+ "true");

			upEvent.up = true;
			textView.setBackgroundColor(Color.parseColor("#232323"));
			// Skipping the start while isAnimating is true avoids restarting a hide already in progress on
			// a second click.
			if (!owner.isAnimating) {
				owner.container.startAnimation(owner.hideAnimation);
			}
			Utils.logError(owner.logTag, Utils.decodeBase64("494556325A5735304945397562476C755A53424259324E6C6348526C5A413D3D"));
			EventBus.getDefault().post(upEvent);
		}
	}

	/**
	 * Animation listener whose end marks the banner as shown and schedules the owner's hideRunnable on
	 * the shared handler.
	 */
	public static final class ShowAnimationListener implements Animation.AnimationListener {
		public ShowAnimationListener(PlayTimeBanner banner) {
			owner = banner;
		}

		final PlayTimeBanner owner;

		@Override
		public final void onAnimationEnd(Animation animation) {
			Utils.logError(owner.logTag, Utils.decodeBase64("49456C4F494739755157357062574630615739755257356B4F69413D"));
			owner.shown = true;
			// The banner stays up for 5000 ms after its animation ends before hideRunnable runs.
			owner.handler.postDelayed(owner.hideRunnable, owner.displayDurationMs);
		}

		@Override
		public final void onAnimationRepeat(Animation animation) {
			Utils.logError(owner.logTag, Utils.decodeBase64("49456C4F49473975515735706257463061573975556D56775A5746304F69413D"));
		}

		@Override
		public final void onAnimationStart(Animation animation) {
			Utils.logError(owner.logTag, Utils.decodeBase64("49456C4F4947397551573570625746306157397555335268636E513649413D3D"));
		}
	}

	/**
	 * Listener for the hide animation that tears the banner down when it finishes.
	 */
	public static final class HideAnimationListener implements Animation.AnimationListener {
		public HideAnimationListener(PlayTimeBanner banner) {
			owner = banner;
		}

		final PlayTimeBanner owner;

		@Override
		public final void onAnimationEnd(Animation animation) {
			Utils.logError(owner.logTag, Utils.decodeBase64("5431565549434276626B46756157316864476C76626B56755A446F67"));
			owner.isAnimating = false;
			owner.shown = false;
			owner.overlayManager.removeView(owner.bannerView);
			owner.handler.removeCallbacks(owner.hideRunnable);
			owner.bannerView = null;
			owner.container = null;
			owner.hideAnimation = null;
			owner.hideRunnable = null;
		}

		@Override
		public final void onAnimationRepeat(Animation animation) {
			Utils.logError(owner.logTag, Utils.decodeBase64("5431565549434276626B46756157316864476C76626C4A6C6347566864446F67"));
		}

		@Override
		public final void onAnimationStart(Animation animation) {
			Utils.logError(owner.logTag, Utils.decodeBase64("543156554947397551573570625746306157397555335268636E513649413D3D"));
			// Set here so a banner click during the hide does not start the animation again.
			owner.isAnimating = true;
		}
	}
}
