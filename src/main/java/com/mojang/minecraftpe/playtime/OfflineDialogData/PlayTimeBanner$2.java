/*
 * Banner click listener that posts a DirectionEvent with up set, which makes PlayTimeTracker add
 * the elapsed time and switch to UP so the balance grows, and starts hiding the banner.
 */
package com.mojang.minecraftpe.playtime.OfflineDialogData;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mojang.base.Utils;
import com.mojang.base.events.DirectionEvent;

import org.greenrobot.eventbus.EventBus;

public final class PlayTimeBanner$2 implements View.OnClickListener
{
  public PlayTimeBanner$2(PlayTimeBanner service, TextView textView) {
    owner = service;
    this.textView = textView;
  }

  final PlayTimeBanner owner;
  final TextView textView;

  @Override
  public final void onClick(View paramView) {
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
