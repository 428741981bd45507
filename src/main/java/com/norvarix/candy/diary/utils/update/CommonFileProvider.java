/*
 * Supplies a FileProvider subclass and builds its content authority from the application package
 * name plus a fixed suffix.
 */
package com.norvarix.candy.diary.utils.update;

import android.content.Context;
import android.support.v4.content.FileProvider;

public class CommonFileProvider extends FileProvider {

    public static String getAuth(Context context) {
        return context.getApplicationContext().getPackageName() + ".x_commonFileProvider";
    }
}
