package com.mojang.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.crash.FirebaseCrash;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class Utils {
  public static boolean crashLogging = false;
  private static boolean debugMode;
  private static Handler mainHandler;
  private static Random random = new Random();
  private static Runnable crashLogTask;

  public static float freeSpaceMb(File file) {
    StatFs stat = new StatFs(file.getPath());
    long freeSpaceBytes;

    // The long getters exist from API 18. The older path casts to long before multiplying, because
    // 4096 × 1,000,000 blocks = 4,096,000,000 bytes does not fit in an int. That is about 3,906
    // MB.
    if (Build.VERSION.SDK_INT >= 18) {
      freeSpaceBytes = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    } else {
      freeSpaceBytes = (long) stat.getBlockSize() * stat.getAvailableBlocks();
    }

    return freeSpaceBytes / (1024.0f * 1024.0f);
  }

  public static int getDrawableId(Context context, String drawableName) {
    return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
  }

  public static XmlResourceParser getLayoutXml(Context context, int layoutId) {
    return context.getResources().getLayout(layoutId);
  }

  public static LinearLayout createPlaceholderLayout(Activity activity) {
    LinearLayout linearLayout = new LinearLayout(activity);
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    linearLayout.setGravity(Gravity.CENTER);

    TextView textView = new TextView(activity);
    textView.setText(activity.getClass().getSimpleName());
    textView.setTextSize(50);
    linearLayout.addView(textView);

    return linearLayout;
  }

  public static LinearLayout createTextLayout(Activity activity, String text) {
    LinearLayout linearLayout = new LinearLayout(activity);
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    linearLayout.setGravity(Gravity.CENTER);

    TextView textView = new TextView(activity);
    textView.setText(text);
    textView.setTextSize(50);
    linearLayout.addView(textView);

    return linearLayout;
  }

  /**
   * Reads exactly four listeners: fewer throws ArrayIndexOutOfBoundsException, and extra ones are
   * ignored. The label is added after the buttons.
   */
  public static LinearLayout createButtonLayout(Activity activity, View.OnClickListener... clickListeners) {
    LinearLayout linearLayout = new LinearLayout(activity);
    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    linearLayout.setGravity(Gravity.CENTER);

    TextView textView = new TextView(activity);
    textView.setText(activity.getClass().getSimpleName());
    textView.setTextSize(50);
    for (int i = 0; i < 4; i++) {
      View.OnClickListener clickListener = clickListeners[i];
      Button button = new Button(activity);
      button.setOnClickListener(clickListener);
      button.setText("Button" + i);
      linearLayout.addView(button);
    }
    linearLayout.addView(textView);

    return linearLayout;
  }

  public static File createFile(String filePath) {
    File file = new File(filePath);

    try {
      if (!file.exists()) {
        File parentDir = file.getParentFile();
        // A bare file name has no parent, so this throws; the catch below logs and reports it.
        parentDir.mkdirs();
        file.createNewFile();
      }
    } catch (Exception e) {
      logError(decodeIfDebug("54325A6D62476C755A56427359586C5459585A6C63673D3D"), decodeIfDebug("59334A6C5958526C526D6C735A556C6D5247396C63323530525868706333513649454E766457786B494735766443426A636D5668644755675A6D6C735A53413D") + e.getMessage());
      CrashReporter.reportException(e);
    }

    return file;
  }

  public static String getAppDataDir() {
    return Environment.getExternalStorageDirectory() + decodeBase64("4C3264686257567A4C324E766253357462327068626D637662576C755A574E7959575A306347553D");
  }

  /**
   * Always returns the current external storage path and saves it as "externalStorage".
   */
  public static String getExternalStoragePath(SharedPreferences preferences) {
    String externalStorageDir;

    try {
      externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
      preferences.edit().putString("externalStorage", externalStorageDir).apply();
    } catch (Exception e) {
      if (preferences.getString("externalStorage", "").isEmpty()) {
        externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        preferences.edit().putString("externalStorage", externalStorageDir).apply();
      } else {
        externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
      }
    }

    return externalStorageDir;
  }

  public static String getLocalizedString(Map<String, Object> localizedValues) {
    // Keys are lower-case English language names, such as "portuguese". A missing or empty entry
    // falls back to "english", which may itself be null.
    String displayLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).toLowerCase();
    String localized = (String) localizedValues.get(displayLanguage);
    String en = (String) localizedValues.get("english");
    return localized == null || localized.isEmpty() ? en : localized;
  }

  public static void logError(String tag, String msg) {
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }

    if (tag == null) {
      tag = "TAG";
    }

    if (debugMode) {
      Log.wtf(tag, msg);
    }

    if (CrashReporter.crashReportingEnabled) {
      // Example: tag "a.b" with message "x" gives "a-b||x".
      final String message = tag.replace(".", "-") + "||" + msg;

      if (crashLogTask == null) {
        crashLogTask = new Runnable() {
          @Override
          public void run() {
            FirebaseCrash.a(message);
          }
        };
      }

      FirebaseCrash.a(message);
    }
  }

  /**
   * Takes a fraction, not a percent: chance(0.25) is true about a quarter of the time, and any
   * value of 1 or more is always true.
   */
  public static boolean chance(double percentage) {
    return Math.random() <= percentage;
  }

  public static boolean isPackageInstalled(String packageName, Context context) {
    boolean installed;

    try {
      context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      installed = true;
    } catch (PackageManager.NameNotFoundException e) {
      installed = false;
    }

    return installed;
  }

  public static int getLayoutId(Context context, String viewName) {
    return context.getResources().getIdentifier(viewName, "layout", context.getPackageName());
  }

  /**
   * Eight characters from 36. nextFloat is below 1, so the index never exceeds 35.
   */
  public static String randomCode() {
    String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
    StringBuilder builder = new StringBuilder();
    Random random = new Random();

    while (builder.length() < 8) {
      int index = (int) (random.nextFloat() * chars.length());
      builder.append(chars.charAt(index));
    }

    return builder.toString();
  }

  public static void logMessage(String msg) {
    logError(null, msg);
  }

  public static int getViewId(Context context, String name) {
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }

  private static final char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
  /**
   * Sized 128 so any ASCII character can index it. Characters outside the alphabet, including '=',
   * map to 0, and non-ASCII characters throw.
   */
  private static int[] BASE64_INDEX = new int[128];

  static {
    for (int i = 0; i < BASE64_ALPHABET.length; i++) {
      BASE64_INDEX[BASE64_ALPHABET[i]] = i;
    }
  }

  // Decodes a hex-encoded Base64 string
  public static String decodeBase64(String base64) {
    // The input is hex text that holds Base64 text, so it is unwrapped twice.
    String text = hexToUtf8(base64);

    int paddingCount = text.endsWith("==") ? 2 : text.endsWith("=") ? 1 : 0;
    // Each four characters give three bytes, minus padding: eight characters ending "==" give 6 −
    // 2 = 4 bytes.
    byte[] textBytes = new byte[text.length() * 3 / 4 - paddingCount];
    int i = 0, posInTextBytes = 0;

    while (i < text.length()) {
      byte c3, c2, c1 = (byte) BASE64_INDEX[text.charAt(i++)];

      c2 = (byte) BASE64_INDEX[text.charAt(i++)];
      textBytes[posInTextBytes++] = (byte) ((c1 << 2 | c2 >> 4) & 0x000000ff);
      // Stopping when the buffer is full keeps the padding characters from being written as data.
      if (posInTextBytes >= textBytes.length)
        break;

      c3 = (byte) BASE64_INDEX[text.charAt(i++)];
      textBytes[posInTextBytes++] = (byte) ((c2 << 4 | c3 >> 2) & 0x000000ff);
      if (posInTextBytes >= textBytes.length)
        break;

      textBytes[posInTextBytes++] = (byte) ((c3 << 6 | (byte) BASE64_INDEX[text.charAt(i++)]) & 0x000000ff);
    }

    // Uses the platform default charset.
    return new String(textBytes);
  }

  /**
   * Two hex digits make one byte. An odd length reads past the end and throws.
   */
  private static String hexToUtf8(String hex) {
    int len = hex.length();
    byte[] bytes = new byte[len / 2];
    String utf8;

    for (int i = 0; i < len; i += 2)
      bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));

    try {
      utf8 = new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      utf8 = ".";
    }

    return utf8;
  }

  /**
   * Debug mode is on only while a file named "dig" exists at the root of external storage. A
   * failed check keeps the previous value.
   */
  public static void checkDebugFlag() {
    try {
      debugMode = new File(Environment.getExternalStorageDirectory() + "/dig").exists();
    } catch (Exception e) {
    }
  }

  public static int randomId() {
    // nextInt(91) gives 0 to 90, so ids run from 10 to 100 inclusive; repeats are possible.
    return random.nextInt(91) + 10;
  }

  public static String decodeIfDebug(String base64) {
    // Outside debug mode this returns a single space and never decodes the input.
    return debugMode ? decodeBase64(base64) : " ";
  }
}
