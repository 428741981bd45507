/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * reads and writes one SharedPreferences file; writes are applied at once.
 */
package com.ray.common.storage;

import android.content.SharedPreferences;

public class PrefsProxy {

    private final SharedPreferences prefs;

    PrefsProxy(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The stored text, or "" when the key is missing. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
