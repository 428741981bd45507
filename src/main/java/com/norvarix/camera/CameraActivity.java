package com.norvarix.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Certificate photo camera, a plain stand-in: it has no camera preview of its own. It takes the
 * picture with the device's camera app when there is one; without one (e.g. under Robolectric) the
 * shot is a blank card-sized frame. The JPEG's path comes back with {@link #RESULT_CODE}.
 */
public class CameraActivity extends Activity {
    public static final int REQUEST_CODE = 0x13, RESULT_CODE = 0x14;
    private static final String TYPE = "take_type", RESULT = "result";
    private static final int REQ_CAPTURE = 1;
    private File out;

    /** type: which certificate is photographed (1 = the front of the ID card). */
    public static void openCertificateCamera(Activity activity, int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra(TYPE, type), REQUEST_CODE);
    }

    /** The photo's file path from the result Intent, or null. */
    public static String getResult(Intent data) {
        return data != null ? data.getStringExtra(RESULT) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        out = new File(getCacheDir(), "certificate_" + getIntent().getIntExtra(TYPE, 1) + ".jpg");
        if (savedInstanceState != null) return;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) != null) {
            out.delete();
            capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", out))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, REQ_CAPTURE);
            return;
        }
        Bitmap blank = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        try (OutputStream os = new FileOutputStream(out)) {
            blank.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception ignored) {
            // no file: nothing is returned
        }
        finishWithPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) finishWithPhoto();
        else finish();
    }

    private void finishWithPhoto() {
        if (out.length() > 0) setResult(RESULT_CODE, new Intent().putExtra(RESULT, out.getPath()));
        finish();
    }
}
