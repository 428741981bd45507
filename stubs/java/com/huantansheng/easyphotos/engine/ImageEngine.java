/* Small replacement for EasyPhotos 2.x (not served): the image loader the picker draws its thumbnails with. */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the image or video frame at path (a file path or URL) into imageView. */
    void loadPhoto(Context context, String path, ImageView imageView);
}
