package com.norvarix.candy.diary.http.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads single values out of a JSON object text.
 */
public class JSONUtils {

    /** The int under key, or defaultValue when the text is no JSON object or has no int there. */
    public static int getInt(String json, String key, int defaultValue) {
        try {
            return new JSONObject(json).optInt(key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
