package com.norvarix.candy.diary.application;

import com.norvarix.candy.diary.Backend;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric's test application for App (found by its name), made anew for each test: starts the backend
 * replacement on the candy.server address before App.onCreate talks to it, then runs App as it is. ButterKnife's
 * click debounce is static and re-enabled by a post to the main looper that a test ending on a click leaves
 * undone, so it starts enabled here, as on a freshly started app.
 */
public class TestApp extends App {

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
}
