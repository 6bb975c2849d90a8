package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.view.animation.Animation;

import com.mojang.base.Utils;

/**
 * Animation listener whose end marks the banner as shown and schedules the owner's hideRunnable on
 * the shared handler.
 */
public final class PlayTimeBanner$3 implements Animation.AnimationListener
{
  public PlayTimeBanner$3(PlayTimeBanner worker) {
    owner = worker;
  }
  
  final PlayTimeBanner owner;

  @Override
  public final void onAnimationEnd(Animation animation) {
    Utils.logError(owner.logTag, Utils.decodeBase64("49456C4F494739755157357062574630615739755257356B4F69413D"));
    owner.shown = true;
    // The banner stays up for 5000 ms after its animation ends before hideRunnable runs.
    owner.handler.postDelayed(owner.hideRunnable, 5000L);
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
