/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * the app's live activities, with only the members the app calls.
 */
package com.ray.common.ui.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.removeIf(ref -> ref.get() == null || ref.get().isDestroyed());
        activities.add(new WeakReference<>(activity));
    }

    /** The activity added last that is neither finishing nor destroyed, or null. */
    public synchronized Activity getCurrentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }
}
