/*
 * Checks the diary detail screen from a reader's side. The first test likes the diary, comments,
 * replies to the writer's seeded comment, likes and reports that comment, then deletes the
 * reader's own comment. Each step is checked against the on-screen rows and the backend store. The
 * second test makes sure that sending from a reopened, empty comment dialog does not post the
 * previous comment again. The send and confirm helpers drive the comment dialog and the latest
 * AlertDialog.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.SubmitDynamicCommentBody;
import com.norvarix.candy.diary.ui.dynamic.activity.DiaryDetailActivity;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J26DiaryDetailTest {

    static {
        Backend.get();
    }

    @Test
    public void commentReplyLikeReportAndDelete() {
        JsonObject writer = Diaries.signedIn("13100002601", "J26作者", true);
        String id = Diaries.post(writer, "J26日记正文", 2, true);
        // The writer's comment is added straight through the HTTP service and blocked on, so the
        // reader finds it already present on the detail screen.
        Server.I.getHttpService().submitDynamicComment(SubmitDynamicCommentBody.SubmitDynamicCommentBodyBuilder
                .aSubmitDynamicCommentBody().withCustomerId(str(writer, "id")).withDynamicId(id).withComment("J26作者的话")
                .build()).toBlocking().first();

        Diaries.signedIn("13100002602", "J26读者", false);
        DynamicListFragment all = Diaries.page(Diaries.square(), 0);
        Diaries.row(all.getView(), "J26日记正文").performClick();
        // The detail activity is started from the intent captured after the row click, which ties
        // it to this diary.
        DiaryDetailActivity detail = People.open(DiaryDetailActivity.class, Diaries.started(DiaryDetailActivity.class));
        View screen = detail.getWindow().getDecorView();
        // Content is loaded asynchronously; the later clicks need the screen filled.
        People.until(() -> "J26日记正文".equals(Diaries.text(screen, R.id.tv_content)));

        detail.findViewById(R.id.tv_like).performClick();
        People.until(() -> "1".equals(Diaries.text(screen, R.id.tv_like)));
        // Both the like count text and the likes list update after one like.
        People.until(() -> ((RecyclerView) detail.findViewById(R.id.rv_likes)).getAdapter().getItemCount() == 1);

        detail.findViewById(R.id.tv_comment).performClick();
        send(detail, "J26读者的评论");
        // Looks up the reader's new comment row on screen; the return value is not used.
        Diaries.row(screen, "J26读者的评论");
        // Tapping tv_comment on another comment row makes the next send a reply to that comment.
        Diaries.row(screen, "J26作者的话").findViewById(R.id.tv_comment).performClick();
        send(detail, "J26回复作者");
        // A reply row shows the parent as the parent writer's name, a full-width colon, then the
        // parent text.
        assertEquals("J26作者：J26作者的话", Diaries.text(Diaries.row(screen, "J26回复作者"), R.id.tv_content1));
        // The writer gets two messages of type "5" here, one after the reader's comment and one
        // after the reply.
        assertEquals(2, People.store.find("msg", m -> str(writer, "id").equals(str(m, "sendTargetId"))
                && "5".equals(str(m, "type"))).size());

        Diaries.row(screen, "J26作者的话").findViewById(R.id.tv_like).performClick();
        People.until(() -> "1".equals(Diaries.text(Diaries.row(screen, "J26作者的话"), R.id.tv_like)));
        Diaries.row(screen, "J26作者的话").findViewById(R.id.tv_report).performClick();
        confirm();
        // The complaint is matched by the signed-in reader's id from Server.I.getId(), not by
        // comment text.
        People.until(() -> People.store.rows("dynamicCommentComplaints").stream()
                .anyMatch(r -> str(r, "customerId").equals(Server.I.getId())));

        Diaries.row(screen, "J26读者的评论").findViewById(R.id.tv_del).performClick();
        confirm();
        People.until(() -> People.store.first("dynamicComments", m -> "J26读者的评论".equals(str(m, "comment"))) == null);
        // After the delete the list holds 2 items: the writer's comment and the reader's reply.
        People.until(() -> ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        // Deleting the reader's first comment leaves the reply to the writer's comment in the
        // store.
        assertTrue(People.store.first("dynamicComments", m -> "J26回复作者".equals(str(m, "comment"))) != null);
    }

    @Test
    public void sendingFromAFreshCommentDialogWithoutTypingDoesNotRepostTheLastComment() {
        JsonObject writer = Diaries.signedIn("13100002603", "J26作者二", true);
        Diaries.post(writer, "J26第二篇日记", 2, true);
        Diaries.signedIn("13100002604", "J26读者二", false);
        Diaries.row(Diaries.page(Diaries.square(), 0).getView(), "J26第二篇日记").performClick();
        DiaryDetailActivity detail = People.open(DiaryDetailActivity.class, Diaries.started(DiaryDetailActivity.class));
        View screen = detail.getWindow().getDecorView();
        People.until(() -> "J26第二篇日记".equals(Diaries.text(screen, R.id.tv_content)));

        detail.findViewById(R.id.tv_comment).performClick();
        send(detail, "J26只评一次");
        detail.findViewById(R.id.tv_comment).performClick();
        // The dialog is looked up by tag on each poll because it may be recreated; its view must
        // exist before the send icon can be clicked.
        People.until(() -> detail.getSupportFragmentManager().findFragmentByTag("CommentDialog") != null
                && detail.getSupportFragmentManager().findFragmentByTag("CommentDialog").getView() != null);
        detail.getSupportFragmentManager().findFragmentByTag("CommentDialog").getView().findViewById(R.id.iv_comment_send).performClick();
        // The wait ends on either outcome, the empty-input toast or a second copy, so the
        // assertion below decides which one happened.
        People.until(() -> ShadowToast.showedToast("请输入评论") || copies("J26只评一次") > 1);
        assertEquals(1, copies("J26只评一次"));
    }

    /**
     * Counts stored comments whose text matches exactly.
     */
    private static int copies(String comment) {
        return People.store.find("dynamicComments", m -> comment.equals(str(m, "comment"))).size();
    }

    /**
     * Waits until the CommentDialog has a view, types the text and sends. It then waits until the
     * dialog is removed, so callers see the posted comment on return.
     */
    private static void send(DiaryDetailActivity detail, String text) {
        People.until(() -> detail.getSupportFragmentManager().findFragmentByTag("CommentDialog") != null
                && detail.getSupportFragmentManager().findFragmentByTag("CommentDialog").getView() != null);
        View dialog = detail.getSupportFragmentManager().findFragmentByTag("CommentDialog").getView();
        ((EditText) dialog.findViewById(R.id.et_comments)).setText(text);
        dialog.findViewById(R.id.iv_comment_send).performClick();
        People.until(() -> detail.getSupportFragmentManager().findFragmentByTag("CommentDialog") == null);
    }

    /**
     * Assumes the latest dialog is an AlertDialog and presses its positive button; a different
     * dialog type throws ClassCastException.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
