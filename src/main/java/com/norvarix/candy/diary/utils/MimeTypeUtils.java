package com.norvarix.candy.diary.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;

public class MimeTypeUtils {

    /** The mime type guessed from the file's extension, or null when it is unknown. */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        return type != null ? type : URLConnection.guessContentTypeFromName(name);
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
