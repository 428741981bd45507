/* Small replacement for EasyPhotos 2.x (not served): the picker's options; start() opens the album screen. */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.Arrays;

public class AlbumBuilder {
    private final Activity activity;
    private final Intent intent;

    AlbumBuilder(Activity activity, boolean showCamera, ImageEngine engine) {
        this.activity = activity;
        EasyPhotosActivity.engine = engine;
        intent = new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.CAMERA, showCamera);
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        intent.putExtra(EasyPhotosActivity.AUTHORITY, authority);
        return this;
    }

    public AlbumBuilder setCount(int count) {
        intent.putExtra(EasyPhotosActivity.COUNT, count);
        return this;
    }

    /** The puzzle (collage) menu is not part of this picker; false is the only value the app gives. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The clean (delete) menu is not part of this picker; false is the only value the app gives. */
    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int seconds) {
        intent.putExtra(EasyPhotosActivity.VIDEO_MAX_SECOND, seconds);
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        intent.putExtra(EasyPhotosActivity.VIDEO, video);
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        intent.putExtra(EasyPhotosActivity.GIF, gif);
        return this;
    }

    /** Shows only the given kinds: "video" and/or "image". */
    public AlbumBuilder filter(String... types) {
        intent.putExtra(EasyPhotosActivity.VIDEO, Arrays.asList(types).contains("video"));
        intent.putExtra(EasyPhotosActivity.IMAGE, Arrays.asList(types).contains("image"));
        return this;
    }

    public void start(SelectCallback callback) {
        EasyPhotosActivity.callback = callback;
        activity.startActivity(intent);
    }
}
