/*
 * Exposes the FragmentActivity that a view implementation is attached to.
 */
package com.norvarix.candy.diary.base.mvp;

import android.support.v4.app.FragmentActivity;

public interface Viewer {
    FragmentActivity getActivity();
}
