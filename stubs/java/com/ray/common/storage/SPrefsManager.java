/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * named SharedPreferences files.
 */
package com.ray.common.storage;

import android.content.Context;

public class SPrefsManager {

    public static PrefsProxy getPreferences(Context context, String name) {
        return new PrefsProxy(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
