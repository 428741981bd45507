package com.norvarix.candy.diary.application;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.norvarix.candy.diary.Backend;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric's test application for App (found by its name), made anew for each test: starts the backend
 * replacement on the candy.server address before App.onCreate talks to it, then runs App as it is. ButterKnife's
 * click debounce is static and re-enabled by a post to the main looper that a test ending on a click leaves
 * undone, so it starts enabled here, as on a freshly started app. After each test the backend's last answers are
 * let in and the test's windows are taken down, so that an answer arriving later lays out no window of an ended test.
 */
public class TestApp extends App implements TestLifecycleApplication {

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        Backend.get();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (int i = 0; i < 6; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
        for (Activity a : activities) {
            View decor = a.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                a.getWindowManager().removeViewImmediate(decor);
            }
        }
    }
}
