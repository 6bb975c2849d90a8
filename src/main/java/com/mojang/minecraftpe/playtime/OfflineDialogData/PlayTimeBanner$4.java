package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.view.animation.Animation;

import com.mojang.base.Utils;

/**
 * Listener for the hide animation that tears the banner down when it finishes.
 */
public final class PlayTimeBanner$4 implements Animation.AnimationListener
{
  public PlayTimeBanner$4(PlayTimeBanner worker) {
    owner = worker;
  }
  
  final PlayTimeBanner owner;

  @Override
  public final void onAnimationEnd(Animation animation) {
    Utils.logError(owner.logTag, Utils.decodeBase64("5431565549434276626B46756157316864476C76626B56755A446F67"));
    owner.isAnimating = false;
    owner.shown = false;
    owner.listener.removeView(owner.bannerView);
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
