package com.norvarix.candy.diary.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's local profile flags, kept in the "user_profile" preferences. */
public class UserProfile {

    private static UserProfile instance;
    private final SharedPreferences prefs;

    private UserProfile(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("user_profile", Context.MODE_PRIVATE);
    }

    public static synchronized UserProfile getInstance(Context context) {
        if (instance == null) {
            instance = new UserProfile(context);
        }
        return instance;
    }

    /** Records whether the user has submitted the profile form. */
    public void isCommitUserInfo(boolean commit) {
        prefs.edit().putBoolean("commit_user_info", commit).apply();
    }
}
