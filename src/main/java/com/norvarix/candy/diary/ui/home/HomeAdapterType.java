/*
 * Compile-time set of the three adapter modes; with SOURCE retention, lint checks setType
 * arguments but nothing remains at runtime.
 */
package com.norvarix.candy.diary.ui.home;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({HomeAdapterType.home, HomeAdapterType.follow, HomeAdapterType.black})
public @interface HomeAdapterType {

    int home = 0;
    int follow = 1;
    int black = 2;

}
