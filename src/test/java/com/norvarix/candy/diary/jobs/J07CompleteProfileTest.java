/*
 * Walks the first-login profile form: the avatar goes in through the photo library's static result
 * callback, the age and height dialogs are confirmed as they open, and the city comes from two
 * lists in a dialog. fillIn is shared by both tests, which then press confirm and check the fields
 * the backend stored on the user record. The avatar check downloads the stored image URL and
 * compares its bytes with the file the app wrote to external storage.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.LoginUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** J07: after the first login the user uploads an avatar and picks age, height and city; the profile is stored. */
@RunWith(RobolectricTestRunner.class)
public class J07CompleteProfileTest {

    static {
        Backend.get();
    }

    /** Picks a photo file, as the album screen hands it back. */
    static void pickPhoto(File dir) throws Exception {
        File file = new File(dir, "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap written as PNG gives a real, decodable image; its file length
            // then fills the Photo's size field.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photo photo = new Photo(file.getName(), file.getPath(), 1, 8, 8, file.length(), 0, "image/png");
        // Calls the album screen's static callback directly in place of a user choosing a picture;
        // fillIn does this only after the avatar tap has started that screen.
        EasyPhotosActivity.callback.onResult(new ArrayList<>(Collections.singletonList(photo)),
                new ArrayList<>(Collections.singletonList(file.getPath())), false);
    }

    /**
     * Clicks one row of a RecyclerView in the topmost window, waiting first because
     * findViewHolderForAdapterPosition returns null until the row is laid out.
     */
    static void choose(int listId, int position) {
        RecyclerView list = Accounts.topWindow().findViewById(listId);
        Accounts.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        Accounts.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens the form for a new user and fills in the avatar, nickname, age, height and city. */
    static LoginUserInfoActivity fillIn() throws Exception {
        LoginUserInfoActivity form = Robolectric.buildActivity(LoginUserInfoActivity.class).setup().get();
        Accounts.click(form.findViewById(R.id.iv_head));
        assertEquals("EasyPhotosActivity", Accounts.screen(Accounts.next(form)));
        pickPhoto(form.getCacheDir());
        // Read right after the pick, this is the dialog shown during upload; waiting for it to
        // close keeps the rest of the form from being filled before the avatar is sent.
        Dialog uploading = ShadowDialog.getLatestDialog();
        Accounts.until(() -> !uploading.isShowing());
        ((EditText) form.findViewById(R.id.et_name)).setText("J07昵称");
        Accounts.click(form.findViewById(R.id.tv_age));
        // Confirming without scrolling keeps the picker's starting value, which the first test
        // expects to be stored as age 17; the height dialog below gives 150 the same way.
        Accounts.click(Accounts.topWindow().findViewById(R.id.tv_confirm));
        Accounts.click(form.findViewById(R.id.tv_height));
        Accounts.click(Accounts.topWindow().findViewById(R.id.tv_confirm));
        Accounts.click(form.findViewById(R.id.tv_city));
        // Position 3 in the province list, then position 1 in the city list, give the pair
        // asserted for tv_city below.
        choose(R.id.rv_province, 3);
        choose(R.id.rv_city, 1);
        Accounts.click(Accounts.topWindow().findViewById(R.id.tv_confirm));
        assertEquals("广东省-广州市", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        return form;
    }

    @Test
    public void fillsInAndStoresTheProfile() throws Exception {
        // A newUser with a null password, signed in, is the first-login user this form is for; the
        // record is read again after confirm.
        JsonObject user = Accounts.signIn(Accounts.store.newUser("13900000701", null));
        LoginUserInfoActivity form = fillIn();
        Accounts.click(form.findViewById(R.id.tv_confirm));
        assertEquals("MainActivity", Accounts.screen(Accounts.next(form)));
        assertEquals("J07昵称", user.get("nickName").getAsString());
        assertEquals(17, user.get("age").getAsInt());
        assertEquals(150, user.get("height").getAsInt());
        assertEquals("广州市", user.get("cityName").getAsString());
        assertFalse(user.get("isFirstLogin").getAsBoolean());
        // The stored avatar URL must serve exactly the bytes the app saved under external storage,
        // which shows the upload reached the backend unchanged.
        try (InputStream in = new URL(user.get("headimageUrl").getAsString()).openStream()) {
            File sent = new File(Environment.getExternalStorageDirectory(), "DianyoMerchant/avatar.png");
            assertArrayEquals(Files.readAllBytes(sent.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void storesTheChosenConstellation() throws Exception {
        JsonObject user = Accounts.signIn(Accounts.store.newUser("13900000702", null));
        LoginUserInfoActivity form = fillIn();
        // Position 2 in the constellation list should be stored as the name asserted below.
        choose(R.id.rv_constellation, 2);
        Accounts.click(form.findViewById(R.id.tv_confirm));
        assertEquals("MainActivity", Accounts.screen(Accounts.next(form)));
        assertEquals("双子座", user.get("constellationName").getAsString());
    }
}
