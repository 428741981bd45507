package com.norvarix.candy.diary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvarix.candy.diary.application.App;

/** Small values kept in the app's "share_data" preferences. */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setShareBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** False when the key was never set. */
    public static boolean getShareBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    /** Kept in the application's preferences; no context needed. */
    public static void setShareString(String key, String value) {
        prefs(App.instance()).edit().putString(key, value).apply();
    }

    /** Null when the key was never set. */
    public static String getShareString(String key) {
        return prefs(App.instance()).getString(key, null);
    }
}
