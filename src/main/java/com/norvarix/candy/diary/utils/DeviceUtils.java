package com.norvarix.candy.diary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtils {

    /** The installed app's versionCode, 0 when the package cannot be read. */
    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
