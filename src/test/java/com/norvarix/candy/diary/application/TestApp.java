package com.norvarix.candy.diary.application;

import com.norvarix.candy.diary.Backend;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric's test application for App (found by its name), made anew for each test: starts the backend
 * replacement on the candy.server address before App.onCreate talks to it, then runs App as it is. ButterKnife's
 * click debounce is static and re-enabled by a post to the main looper that a test ending on a click leaves
 * undone, so it starts enabled here, as on a freshly started app. After each test the backend's last answers are
 * let in, so that none reaches the main looper of the next test.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        Backend.get();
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
    }
}
