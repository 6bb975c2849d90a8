package com.mojang.minecraftpe.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mojang.base.Utils;
import com.mojang.base.config.AppState;
import com.mojang.minecraftpe.MainActivity;
import com.mojang.minecraftpe.Other.Blank;
import com.mojang.minecraftpe.checks.Status;

public final class StatusRouter {
    public static void routeByStatus(Status s, Activity ctx) throws ClassNotFoundException {
        switch (s) {
            case Good:
                startMainActivity(ctx);
                break;
            case Bad:
                AppState.verified = false;
                if (Utils.crashLogging) {
                    try {
                        startMainActivity(ctx);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.logError(Utils.decodeIfDebug("526D3979643246795A475679"), Utils.decodeIfDebug("52323867644738675A3356705A47553D"));
                    if (AppState.alternateLaunch) {
                        Class<?> activityClass = Class.forName(Utils.decodeBase64("593239744C6D7470626A6B75595852304C6D4E7959575A30596E56706247517551334A685A6E524364576C735A413D3D"));
                        Intent introIntent = new Intent(ctx, activityClass);
                        introIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        ctx.startActivity(introIntent);
                        break;
                    } else {
                        launchWithFallback(ctx);
                        break;
                    }
                }
                break;
            case Blank:
                launchWithFallback(ctx);
                break;
            case NoData:
                launchWithFallback(ctx);
                break;
        }
        ctx.finish();
    }

    private static void launchWithFallback(Context ctx) {
        if (Utils.crashLogging) {
            try {
                startMainActivity(ctx);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        Utils.logError(Utils.decodeIfDebug("526D3979643246795A475679"), Utils.decodeIfDebug("5232386764473867516D7868626D733D"));
        Intent mainIntent = new Intent(ctx, Blank.class);
        ctx.startActivity(mainIntent);
    }

    private static void startMainActivity(Context ctx) {
        Utils.logError(Utils.decodeIfDebug("526D3979643246795A475679"), Utils.decodeIfDebug("523238676447386754576C755A574E7959575A30494746796253413949413D3D") + AppState.alternateLaunch);
        AppState.verified = true;
        Intent mainIntent = new Intent(ctx, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ctx.startActivity(mainIntent);
    }
}
