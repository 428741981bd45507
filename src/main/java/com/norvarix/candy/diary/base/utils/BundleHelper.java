/*
 * Wraps one Bundle per create call and returns itself from putInt so calls chain.
 */
package com.norvarix.candy.diary.base.utils;

import android.os.Bundle;

/** Builds a Bundle in one chain: {@code BundleHelper.create().putInt(key, value).get()}. */
public class BundleHelper {

    private final Bundle bundle = new Bundle();

    public static BundleHelper create() {
        return new BundleHelper();
    }

    public BundleHelper putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    /**
     * Returns the same Bundle, so later putInt calls change it too.
     */
    public Bundle get() {
        return bundle;
    }
}
