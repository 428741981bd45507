/* Small replacement for the ImageZoom library (not served): opens the full-screen image viewer. */
package com.liji.imagezoom.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.liji.imagezoom.ImageZoomActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageZoom {

    /** Shows urls (URLs or file paths), starting at position. */
    public static void show(Context context, int position, List<String> urls) {
        Intent intent = new Intent(context, ImageZoomActivity.class)
                .putStringArrayListExtra(ImageZoomActivity.URLS, new ArrayList<>(urls))
                .putExtra(ImageZoomActivity.POSITION, position);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Shows one image; the flag (whether the image is a local file) makes no difference to loading here. */
    public static void show(Context context, String url, boolean isLocal) {
        show(context, 0, Collections.singletonList(url));
    }
}
