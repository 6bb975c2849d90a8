package com.mojang.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import com.mojang.base.events.ConnectivityEvent;

/**
 * Receives connectivity-change and power-disconnected broadcasts. It posts a ConnectivityEvent
 * when the online state really changes, and it may show a "play again" notification. The last
 * known state is static, so every instance shares it.
 */
public class InternetObserver extends BroadcastReceiver {
    private Context context;
    private static ConnectivityManager connectivityManager;
    private static boolean isConnected;
    private static String PP_KEY = "Reengage";
    private static String START_TIME = "StartMills";
    private static String MIN_NOT_PLAYING = "MinNotPlaying";


    public InternetObserver() {

    }

    /**
     * Stores the start time and the idle threshold under the "Reengage" preferences.
     * setConnectivityManager must already have been called, because isInternetAvaible reads the
     * static manager.
     */
    public InternetObserver(Context context, long minNotPlayingMillis) {
        this.context = context;
        isConnected = isInternetAvaible();

        SharedPreferences.Editor editor = context.getSharedPreferences(PP_KEY, Context.MODE_PRIVATE).edit();
        // This apply() stores START_TIME on its own; the same editor is applied again below, so
        // both values end up saved.
        editor.putLong(START_TIME, System.currentTimeMillis()).apply();
        editor.putLong(MIN_NOT_PLAYING, minNotPlayingMillis);
        editor.apply();
    }

    private Object getExtraFromIntent(Intent intent, String key) {
        Bundle extras = intent.getExtras();
        if ((extras != null) && extras.containsKey(key)) {
           return extras.get(key);
        }
        return null;
    }

    /**
     * Notifies only when a start time was stored and more than the threshold has passed. Example:
     * start 1,000,000 ms, threshold 3,600,000, now 4,700,000 gives elapsed 3,700,000, so it
     * notifies and restarts the clock.
     */
    private void handleReengageNotification(Context context) throws ClassNotFoundException {
        SharedPreferences p = context.getSharedPreferences(PP_KEY,Context.MODE_PRIVATE);
        long startTime = p.getLong(START_TIME,-1);
        long minNotPlayingMillis = p.getLong(MIN_NOT_PLAYING,-1);
        long timeElapsedMs = System.currentTimeMillis() - startTime;
        if(startTime != -1 && timeElapsedMs > minNotPlayingMillis){
            ClassLoader loader = getClass().getClassLoader();
           // The activity class is looked up by name at run time; if it is absent,
           // ClassNotFoundException reaches onReceive, which logs it.
           Class launchActivity = loader.loadClass("com.mojang.minecraftpe.Lrom");
            Intent intent = new Intent(context, launchActivity);

            // The same id, from 10 to 100, is both the request code and the notification id.
            // FLAG_UPDATE_CURRENT makes an existing pending intent with that code take this
            // intent's extras.
            int notificationId = Utils.randomId();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            HashMap<String, Object> playHashMap = new HashMap<>();
            playHashMap.put("english", "Play?");
            playHashMap.put("portuguese", "Jogar?");
            playHashMap.put("russian", "Играть?");
            playHashMap.put("spanish", "Jugar?");
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(Utils.getDrawableId(context,"push_icon_white"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), Utils.getDrawableId(context,"iconx")))
                    .setContentTitle(Utils.getLocalizedString(playHashMap))
                    .setColor(0xff563a10)
                    .setContentText("You haven't played for a long time")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
            //Resetting the timing
            p.edit().putLong(START_TIME,System.currentTimeMillis()).apply();

        }
    }

    //Calling this method will give the current status of the internet.
    public static boolean isInternetAvaible(){
        // Throws NullPointerException if no manager has been set yet.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnected()){
            return true;
        }else {
            return false;
        }
    }
    public static void setConnectivityManager(ConnectivityManager manager){
        connectivityManager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo = (NetworkInfo) getExtraFromIntent(intent, "networkInfo");

        String action = intent.getAction();

        if (networkInfo != null) {
            // Catching here lets the re-engage check below run even if posting the event fails.
            try {
                if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    // Only the settled CONNECTED or DISCONNECTED states count; transitional ones
                    // such as CONNECTING are ignored.
                    boolean internetState = (networkInfo.getState().equals(NetworkInfo.State.CONNECTED) || networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED));

                    // Posts only when the state differs from the last one recorded, so repeated
                    // broadcasts for the same state give one event.
                    boolean isInternetDetailsDifferent = (isConnected != networkInfo.isConnected());
                    if (internetState && isInternetDetailsDifferent) {
                        EventBus.getDefault().post(new ConnectivityEvent(networkInfo.isConnected(),this));
                        isConnected = networkInfo.isConnected();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Runs for both actions whether or not the networkInfo extra was present.
        if(action.equals("android.net.conn.CONNECTIVITY_CHANGE") || action.equals("android.intent.action.ACTION_POWER_DISCONNECTED"))
            try {
                handleReengageNotification(context);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

    }
}
