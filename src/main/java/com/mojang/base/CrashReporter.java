package com.mojang.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.analytics.g;
import com.google.android.gms.analytics.h;
import com.google.android.gms.analytics.l;
import com.google.android.gms.measurement.internal.bd;
import com.google.firebase.a.a;
import com.google.firebase.crash.FirebaseCrash;

import java.util.List;

/**
 * Static entry point for Firebase crash reports and an Analytics tracker. Every analytics report
 * method does nothing until init has created the tracker.
 */
public final class CrashReporter {
    private static CrashReporter instance;
    private static a measurementService;
    private static l analyticsTracker;
    public static boolean crashReportingEnabled = true;

    /**
     * Each block runs only while its static field is still null, so building a second instance
     * adds no second setup.
     */
    private CrashReporter(Activity activity) {
        if (measurementService == null) {
            List listeners = com.google.firebase.a_2.c();
            com.google.firebase.a_2 activeApp = com.google.firebase.a_2.d();
            if (activeApp != null) {
                com.google.firebase.b appOptions = activeApp.b();
                boolean hasApiKey = appOptions.a != null && !appOptions.a.isEmpty();
                boolean hasProjectId = appOptions.b_3 != null && !appOptions.b_3.isEmpty();
                boolean hasAppId = appOptions.c != null && !appOptions.c.isEmpty();

                // Listener count followed by three presence flags. The separators and tag are
                // readable only in debug mode; otherwise each decodes to a single space.
                String logMessage = listeners.size()
                        + Utils.decodeIfDebug("49413D3D") + hasApiKey
                        + Utils.decodeIfDebug("49413D3D") + hasProjectId
                        + Utils.decodeIfDebug("49413D3D") + hasAppId;

                Utils.logError(Utils.decodeIfDebug("526B497450673D3D"), logMessage);
            } else {
                Utils.logError(Utils.decodeIfDebug("526B493D"), Utils.decodeIfDebug("526B4974506B5679636D3979"));
            }

            // Obtain the measurement service and start its background work
            com.google.android.gms.measurement.internal.d measurementComponent = (measurementService = bd.a(activity).i).a.f.a.h();
            measurementComponent.g();
            measurementComponent.u().a(new com.google.android.gms.measurement.internal.d$1(measurementComponent));
        }

        if (analyticsTracker == null) {
            l tracker = com.google.android.gms.analytics.e.a(activity).a(Utils.decodeBase64("565545744E6A59334D5455354D7A6B744E773D3D"));
            analyticsTracker = tracker;
            // Install the tracker's handler for uncaught exceptions once
            synchronized (tracker) {
                // The null check under the tracker's lock keeps the exception handler from being
                // installed twice.
                if (tracker.c == null) {
                    Context appContext = tracker.h.a;
                    // The current default handler is passed to the new handler before the new one
                    // takes its place.
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    tracker.c = new com.google.android.gms.analytics.d(tracker, defaultHandler, appContext);
                    Thread.setDefaultUncaughtExceptionHandler(tracker.c);
                    tracker.b("Uncaught exceptions will be reported to Google Analytics");
                }
            }
        }
    }

    /**
     * Only the first call builds the reporter; later calls do nothing, even with another activity.
     */
    public static void init(Activity activity) {
        if (instance == null) {
            instance = new CrashReporter(activity);
        }
    }

    public static void reportException(Exception e) {
        // Firebase follows the public flag, while analytics depends only on the tracker existing.
        if (crashReportingEnabled) {
            FirebaseCrash.a(e);
        }

        if (analyticsTracker != null) {
            h exceptionBuilder = new h();
            // Only the exception message is sent to analytics, with no stack trace.
            exceptionBuilder.a(e.getMessage());
            analyticsTracker.a(exceptionBuilder.a());
        }
    }

    public static void reportMopubError(@NonNull String adUnitId) {
        if (analyticsTracker != null) {
            g eventBuilder = new g();
            eventBuilder.a("MopubError");
            eventBuilder.b(adUnitId);
            analyticsTracker.a(eventBuilder.a());
        }
    }

    public static void reportReason(@NonNull String reason, @NonNull String details) {
        if (analyticsTracker != null) {
            g eventBuilder = new g();
            eventBuilder.a("Reason");
            eventBuilder.b(reason);
            eventBuilder.c(details);
            analyticsTracker.a(eventBuilder.a());
        }
    }

    public static void reportEvent(String category, @NonNull String action, @NonNull String label) {
        if (analyticsTracker != null) {
            g eventBuilder = new g();
            eventBuilder.a(category);
            eventBuilder.b(action);
            eventBuilder.c(label);
            analyticsTracker.a(eventBuilder.a());
        }
    }

    public static void reportOther(@NonNull String action, @NonNull String label) {
        if (analyticsTracker != null) {
            g eventBuilder = new g();
            eventBuilder.a("Other");
            eventBuilder.b(action);
            eventBuilder.c(label);
            analyticsTracker.a(eventBuilder.a());
        }
    }
}
