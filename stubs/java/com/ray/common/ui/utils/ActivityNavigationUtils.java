/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * starts an activity from any context.
 */
package com.ray.common.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityNavigationUtils {

    public static void readyGo(Context context, Class<?> clazz) {
        readyGo(context, clazz, null);
    }

    /** A context that is not an activity (e.g. the application) starts it in a new task. */
    public static void readyGo(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
