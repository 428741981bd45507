/*
 * Holds either a context or a fragment. When a fragment is set, every start goes through it;
 * otherwise it goes through the context.
 */
package com.norvarix.candy.diary.base.utils.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Starts screens from an activity, a fragment or any other context (the application's gets
 * FLAG_ACTIVITY_NEW_TASK).
 */
public class LauncherHelper {

    private final Context context;
    private final Fragment fragment;

    private LauncherHelper(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static LauncherHelper from(Context context) {
        return new LauncherHelper(context, null);
    }

    public static LauncherHelper from(Fragment fragment) {
        // getContext is read now and may be null before attach; intent() uses requireContext
        // instead for fragments.
        return new LauncherHelper(fragment.getContext(), fragment);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = intent(cls, extras);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            if (!(context instanceof Activity)) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a context that is not
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Without a fragment the context must be an Activity, otherwise the cast throws
     * ClassCastException.
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = intent(cls, null);
        if (fragment != null) {
            // Through the fragment, the result comes back to the fragment's onActivityResult.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    private Intent intent(Class<?> cls, Bundle extras) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Intent intent = new Intent(fragment != null ? fragment.requireContext() : context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
