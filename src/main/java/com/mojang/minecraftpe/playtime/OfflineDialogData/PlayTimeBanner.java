/*
 * Holds the state of a banner shown through an OverlayManager. The listener classes
 * PlayTimeBanner$3 and PlayTimeBanner$4 flip the shown and isAnimating flags. The handler runs
 * hideRunnable.
 */
package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.mojang.base.OverlayManager;

public final class PlayTimeBanner {
	private final long displayDurationMs = 5000L;
	final String logTag = getClass().getName();

	public final Activity activity;

	public OverlayManager listener;
	/**
	 * PlayTimeBanner$3 posts hideRunnable here, and PlayTimeBanner$4 removes it.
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
		this.listener = overlayManager;
		this.activity = activity;
		this.handler = handler;
	}
}
