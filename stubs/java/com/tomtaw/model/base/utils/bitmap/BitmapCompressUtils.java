/*
 * Small replacement for the private com.tomtaw.model library: scales a photo down on decoding and
 * writes it as a JPEG.
 */
package com.tomtaw.model.base.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressUtils {

    /** Decodes with the largest power-of-two sample size that keeps the width at least reqWidth. */
    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean compressBmpToFile(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }
}
