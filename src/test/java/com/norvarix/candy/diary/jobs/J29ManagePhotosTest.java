package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.UploadPhotosActivity;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J29ManagePhotosTest {

    static {
        Backend.get();
    }

    @Test
    public void uploadsAPhotoToTheAlbumAndDeletesIt() throws Exception {
        String me = Unlocks.viewer("13100002901", 0).get("id").getAsString();
        UploadPhotosActivity upload = People.open(UploadPhotosActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), UploadPhotosActivity.class));
        upload.findViewById(R.id.upload_img).performClick();
        People.until(() -> upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog") != null
                && upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog").getView() != null);
        upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog").getView().findViewById(R.id.tv_photo).performClick();
        People.until(() -> shadowOf(upload).peekNextStartedActivity() != null);
        assertEquals(EasyPhotosActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j29.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo("j29.png", file.getPath(), 0, 8, 8, file.length(), 0, "image/png"));
        EasyPhotosActivity.callback.onResult(picked, new ArrayList<>(List.of(file.getPath())), false);
        People.until(() -> !People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).isEmpty());
        JsonObject photo = People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).get(0);
        assertEquals("0", Store.str(photo, "status"));
        assertTrue(Store.str(photo, "picUrl").startsWith(Backend.get().url() + "/files/"));

        RecyclerView list = publicPage(upload).getView().findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        People.until(() -> People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).isEmpty());
    }

    @Test
    public void uploadingAfterSwipingToThePrivatePageSavesAPrivatePhoto() throws Exception {
        String me = Unlocks.viewer("13100002902", 0).get("id").getAsString();
        UploadPhotosActivity upload = People.open(UploadPhotosActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), UploadPhotosActivity.class));
        ((ViewPager) upload.findViewById(R.id.vp_2)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        upload.findViewById(R.id.upload_img).performClick();
        People.until(() -> upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog") != null
                && upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog").getView() != null);
        upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog").getView().findViewById(R.id.tv_photo).performClick();
        People.until(() -> shadowOf(upload).peekNextStartedActivity() != null);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j29private.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo("j29private.png", file.getPath(), 0, 8, 8, file.length(), 0, "image/png"));
        EasyPhotosActivity.callback.onResult(picked, new ArrayList<>(List.of(file.getPath())), false);
        People.until(() -> !People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).isEmpty());
        assertEquals("1", Store.str(People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).get(0), "status"));
    }

    private static Fragment publicPage(UploadPhotosActivity upload) {
        for (Fragment f : upload.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "0".equals(f.getArguments().getString("status"))) {
                return f;
            }
        }
        throw new AssertionError("no public page");
    }
}
