package com.mojang.minecraftpe.playtime.OfflineDialogData;

/**
 * The banner's hideRunnable, run 5000 ms after the show animation ends: it starts the hide
 * animation unless a click has already started it.
 */
public final class PlayTimeBanner$1 implements Runnable
{
  public PlayTimeBanner$1(PlayTimeBanner worker) {
    owner = worker;
  }

  final PlayTimeBanner owner;

  @Override
  public final void run() {
    if (!owner.isAnimating) {
      owner.container.startAnimation(owner.hideAnimation);
    }
  }
}
