package com.norvarix.candy.diary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvarix.candy.diary.R;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** Loads url into the view, showing defaultRes while it loads and when it fails. */
    public static void loadImage(Context context, String url, ImageView view, int defaultRes) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)).into(view);
    }

    /** Same as loadImage(context, url, view, defaultRes), the placeholder given first. */
    public static void loadImage(Context context, int defaultRes, String url, ImageView view) {
        loadImage(context, url, view, defaultRes);
    }

    /** With centerCrop the image fills the view and is cut to its shape. */
    public static void loadImage(Context context, String url, ImageView view, boolean centerCrop) {
        RequestOptions options = centerCrop ? RequestOptions.centerCropTransform() : new RequestOptions();
        Glide.with(context).load(url).apply(options).into(view);
    }

    /** A head picture: round, with the default head while loading and when there is none. */
    public static void loadImageHead(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(R.drawable.default_head).error(R.drawable.default_head)).into(view);
    }

    /** A cover picture: fills the view, corners rounded by 8dp. */
    public static void loadRoundImage(Context context, String url, ImageView view) {
        loadRoundedCornersImage(context, url, view, 8);
    }

    /** Fills the view and rounds the corners by radius dp. */
    public static void loadRoundedCornersImage(Context context, String url, ImageView view, int radius) {
        int px = Math.round(radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(px))).into(view);
    }
}
