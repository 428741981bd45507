package com.norvarix.candy.diary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /** Loads url into the view, showing defaultRes while it loads and when it fails. */
    public static void loadImage(Context context, String url, ImageView view, int defaultRes) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)).into(view);
    }
}
