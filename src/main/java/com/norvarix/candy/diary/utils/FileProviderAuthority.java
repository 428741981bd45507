package com.norvarix.candy.diary.utils;

import android.content.Context;

public class FileProviderAuthority {

    /** The authority of the app's FileProvider declared in the manifest: {@code <package>.fileProvider}. */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }
}
