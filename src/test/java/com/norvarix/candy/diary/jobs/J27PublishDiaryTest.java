/*
 * Checks publishing a diary through PublishActivity, with photos chosen through the EasyPhotos
 * picker via Diaries.pick. The first test opens the editor from the square, adds text, one photo
 * and a label chip, then checks the stored diary's fields and image URL. The second test picks one
 * photo, then two more through the grid cell after it, deletes the middle photo and checks that
 * only the other two URLs are stored. cell lays the grid out so that a view holder exists at a
 * given position.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.dynamic.activity.PublishActivity;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class J27PublishDiaryTest {

    static {
        Backend.get();
    }

    @Test
    public void verifiedUserPublishesTextWithAPhoto() throws Exception {
        JsonObject me = Diaries.signedIn("13100002701", "J27作者", true);
        DynamicPageFragment square = Diaries.square();
        square.getView().findViewById(R.id.iv_publish).performClick();
        PublishActivity publish = People.open(PublishActivity.class, Diaries.started(PublishActivity.class));
        // tv_know dismisses the opening notice; idling the main looper runs the queued UI work
        // before the content field is edited.
        publish.findViewById(R.id.tv_know).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) publish.findViewById(R.id.et_content)).setText("J27今天的日记");
        publish.findViewById(R.id.iv_select).performClick();
        // The picker launch is taken from the started activities before a file is fed back through
        // Diaries.pick.
        Diaries.started(EasyPhotosActivity.class);
        Diaries.pick("j27.png");
        // The photo grid only becomes visible once a photo has been added.
        People.until(() -> publish.findViewById(R.id.rv).isShown());
        ((ChipGroup) publish.findViewById(R.id.chipGroup)).check(R.id.chip_3);
        publish.findViewById(R.id.tv_push).performClick();
        People.until(publish::isFinishing);

        JsonObject diary = People.store.first("dynamics", d -> str(me, "id").equals(str(d, "customerId")));
        assertEquals("J27今天的日记", str(diary, "dynamicContent"));
        assertEquals("0", str(diary, "type"));
        // Checking chip_3 is expected to store dynamicLabel "2".
        assertEquals("2", str(diary, "dynamicLabel"));
        assertEquals("1", str(diary, "isPublic"));
        // The picked photo is uploaded first, so the stored imageUrl points at the backend's
        // /files/ path.
        assertTrue(str(diary, "imageUrl").startsWith(Backend.get().url() + "/files/"));
    }

    @Test
    public void deletingAPhotoAfterTwoBatchesPublishesOnlyTheRemainingPhotos() throws Exception {
        JsonObject me = Diaries.signedIn("13100002702", "J27两批", true);
        PublishActivity publish = People.open(PublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class));
        publish.findViewById(R.id.tv_know).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) publish.findViewById(R.id.et_content)).setText("J27两批照片");
        RecyclerView grid = publish.findViewById(R.id.rv);
        publish.findViewById(R.id.iv_select).performClick();
        Diaries.started(EasyPhotosActivity.class);
        Diaries.pick("j27a.png");
        // With one photo the grid has two cells; clicking the cell at position 1, after the photo,
        // starts the picker again.
        People.until(() -> grid.getAdapter().getItemCount() == 2);
        cell(grid, 1).performClick();
        Diaries.started(EasyPhotosActivity.class);
        Diaries.pick("j27b.png", "j27c.png");
        // Picking two more photos gives four cells: three photos plus the cell that adds more.
        People.until(() -> grid.getAdapter().getItemCount() == 4);
        // Position 1 is now j27b.png, so deleting it should leave j27a.png and j27c.png.
        cell(grid, 1).findViewById(R.id.iv_del).performClick();
        publish.findViewById(R.id.tv_push).performClick();
        People.until(publish::isFinishing);

        JsonObject diary = People.store.first("dynamics", d -> str(me, "id").equals(str(d, "customerId")));
        // The stored imageUrl is a comma-separated list in grid order: a before c.
        String[] urls = str(diary, "imageUrl").split(",");
        assertEquals(Arrays.toString(urls), 2, urls.length);
        assertTrue(urls[0], urls[0].startsWith(Backend.get().url() + "/files/") && urls[0].endsWith("j27a.png"));
        assertTrue(urls[1], urls[1].startsWith(Backend.get().url() + "/files/") && urls[1].endsWith("j27c.png"));
    }

    /** The grid cell at that position, laid out as on screen. */
    private static View cell(RecyclerView grid, int position) {
        // A RecyclerView only creates view holders during layout, so it is measured 600 wide
        // exactly and at most 1000 tall, then laid out before the lookup; otherwise the lookup
        // could return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 600, 1000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
