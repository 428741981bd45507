/*
 * Checks the actions on a diary row in the square and on the writer's homepage. A reader likes a
 * diary and opens the report screen for it. The writer then deletes another diary from the
 * square's row menu. On the writer's own homepage, the row menu hides tv_label_1, and tv_label_0
 * makes the diary private. Each step waits on the backend store or on the list so that the next
 * step sees the new state.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicListFragment;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicPageFragment;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.mine.activity.ToReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J25ActOnDiaryTest {

    static {
        Backend.get();
    }

    @Test
    public void likeReportDeleteAndMakePrivate() {
        JsonObject writer = Diaries.signedIn("13100002501", "J25作者", true);
        String doomed = Diaries.post(writer, "J25要删除的", 0, true);
        String liked = Diaries.post(writer, "J25会被点赞的", 0, true);

        // From here on the signed-in user is the reader, not the writer.
        Diaries.signedIn("13100002502", "J25读者", false);
        DynamicPageFragment square = Diaries.square();
        DynamicListFragment all = Diaries.page(square, 0);
        Diaries.row(all.getView(), "J25会被点赞的").findViewById(R.id.tv_like).performClick();
        // The row is looked up again on each poll because the list may rebind and replace the row
        // view after the like.
        People.until(() -> "1".equals(Diaries.text(Diaries.row(all.getView(), "J25会被点赞的"), R.id.tv_like)));
        assertEquals(1, People.store.find("dynamicLikes", l -> liked.equals(str(l, "dynamicId"))).size());
        Diaries.row(all.getView(), "J25会被点赞的").findViewById(R.id.iv_detail_image).performClick();
        Accounts.topWindow().findViewById(R.id.tv_label_4).performClick();
        // tv_label_4 in the row's menu launches ToReportActivity, whose VIOLATION_ID extra must be
        // the liked diary's id.
        Intent report = Diaries.started(ToReportActivity.class);
        assertEquals(liked, report.getStringExtra(ToReportActivity.VIOLATION_ID));

        // Signing the writer back in means the square's menu now acts on the writer's own diaries.
        People.signIn(writer);
        DynamicListFragment mine = Diaries.page(Diaries.square(), 0);
        Diaries.row(mine.getView(), "J25要删除的").findViewById(R.id.iv_detail_image).performClick();
        Accounts.topWindow().findViewById(R.id.tv_label_2).performClick();
        // The list must drop the row, and the dynamics row must also be gone from the store.
        People.until(() -> !Diaries.shown(mine).contains("J25要删除的"));
        assertNull(People.store.byId("dynamics", doomed));

        HomepageActivity home = People.homepage(writer);
        // Waits for the homepage header to show the writer's name before switching to the diary
        // tab with ll_1.
        People.until(() -> Diaries.text(home.getWindow().getDecorView(), R.id.textView).startsWith("J25作者"));
        home.findViewById(R.id.ll_1).performClick();
        Diaries.row(home.getWindow().getDecorView(), "J25会被点赞的").findViewById(R.id.iv_detail_image).performClick();
        View menu = Accounts.topWindow();
        // On the owner's homepage the menu hides the tv_label_1 entry.
        assertEquals(View.GONE, menu.findViewById(R.id.tv_label_1).getVisibility());
        menu.findViewById(R.id.tv_label_0).performClick();
        // tv_label_0 stores isPublic as 0 for that diary.
        People.until(() -> People.store.byId("dynamics", liked).get("isPublic").getAsInt() == 0);
    }
}
