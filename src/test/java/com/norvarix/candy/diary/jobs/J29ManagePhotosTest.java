/*
 * Checks the photo-upload screen for the signed-in user's album. The first test uploads through
 * the photo sheet and picker, checks that the album row is public with a backend URL, then
 * long-presses the photo on the public page and confirms deletion. The second test swipes to the
 * second page before uploading and expects a private row. pickFromTheAlbum drives the sheet and
 * picker, and publicPage finds the page whose "status" argument is "0".
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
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


@RunWith(RobolectricTestRunner.class)
public class J29ManagePhotosTest {

    static {
        Backend.get();
    }

    @Test
    public void uploadsAPhotoToTheAlbumAndDeletesIt() throws Exception {
        // Only the viewer's id is kept; rows in "albums" are matched against it as customerId.
        String me = Unlocks.viewer("13100002901", 0).get("id").getAsString();
        UploadPhotosActivity upload = People.open(UploadPhotosActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), UploadPhotosActivity.class));
        pickFromTheAlbum(upload, "j29.png");
        People.until(() -> !People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).isEmpty());
        JsonObject photo = People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).get(0);
        // Uploading from the first page stores status "0", the same value publicPage uses to pick
        // the public page.
        assertEquals("0", Store.str(photo, "status"));
        assertTrue(Store.str(photo, "picUrl").startsWith(Backend.get().url() + "/files/"));

        RecyclerView list = publicPage(upload).getView().findViewById(R.id.rv);
        // Lays the list out 600 wide and at most 1000 tall so that a view holder exists at
        // position 0; without layout the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 1000);
        // A long press on the photo raises the delete confirmation read next as the latest dialog.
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
        pickFromTheAlbum(upload, "j29private.png");
        People.until(() -> !People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).isEmpty());
        // Uploading after the swipe stores status "1" instead of "0".
        assertEquals("1", Store.str(People.store.find("albums", a -> me.equals(Store.str(a, "customerId"))).get(0), "status"));
    }

    /** Picks that image through upload_img's photo sheet and the album screen. */
    private static void pickFromTheAlbum(UploadPhotosActivity upload, String name) throws Exception {
        upload.findViewById(R.id.upload_img).performClick();
        // The sheet is a fragment tagged SelectPhotoDialog; its view must exist before tv_photo
        // can be tapped.
        People.until(() -> upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog") != null
                && upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog").getView() != null);
        upload.getSupportFragmentManager().findFragmentByTag("SelectPhotoDialog").getView().findViewById(R.id.tv_photo).performClick();
        People.until(() -> shadowOf(upload).peekNextStartedActivity() != null);
        // getNextStartedActivity uses up the launch intent, so it must name EasyPhotosActivity
        // before a file is fed back with Diaries.pick.
        assertEquals(EasyPhotosActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        Diaries.pick(name);
    }

    private static Fragment publicPage(UploadPhotosActivity upload) {
        for (Fragment f : upload.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped, so a fragment with no arguments cannot
            // cause a NullPointerException.
            if (f.getArguments() != null && "0".equals(f.getArguments().getString("status"))) {
                return f;
            }
        }
        // Fails the test with a message when the public page is not found.
        throw new AssertionError("no public page");
    }
}
