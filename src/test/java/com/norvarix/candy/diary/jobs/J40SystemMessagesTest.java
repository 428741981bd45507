/*
 * Checks two access request flows through the system messages screens, driving real activities
 * under Robolectric and reading or writing backend rows through Accounts.store. The first test
 * inserts an access row directly. The owner then opens the requester's homepage from the message
 * and approves the request in a confirm dialog, and the test signs in as the requester to read the
 * reply. The second test raises the request from the owner's homepage, then checks the Messages
 * tab's dot and preview text, and checks that the dot is gone once the list has been opened.
 * firstMessage is shared by both tests to reach the top row.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.news.MsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

/** J40: a new access request is announced on the owner's Messages tab; the owner approves it and the requester is told. */
@RunWith(RobolectricTestRunner.class)
public class J40SystemMessagesTest {

    static {
        // Backend.get() runs in the class initializer, so it is called once before any test method
        // touches the app or the store.
        Backend.get();
    }

    /** The first message row of the user's system messages screen, once loaded. */
    static View firstMessage(MsgActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null until row 0 is laid out, so this condition
        // holds only once the list has a bound row; the same call then returns that row's view.
        Accounts.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void ownerApprovesRequesterIsTold() {
        JsonObject requester = Accounts.signedIn("13900004001", null, "J40访客");
        // The owner is set up after the requester, and the test only switches to the requester
        // later with Accounts.signIn, so the first MsgActivity below is opened as the owner.
        Accounts.signedIn("13900004002", null, "J40主人");
        // The request is written straight into the store's access table: customerId is the asker,
        // accessId is the owner, and accessStatus starts at 0.
        JsonObject request = new JsonObject();
        request.addProperty("customerId", str(requester, "id"));
        request.addProperty("accessId", Accounts.store.userByPhone("13900004002").get("id").getAsString());
        request.addProperty("type", "1");
        request.addProperty("accessStatus", 0);
        Accounts.store.insert("access", request);

        MsgActivity owner = Robolectric.buildActivity(MsgActivity.class).setup().get();
        View row = firstMessage(owner);
        // The row text is the requester's nick name followed by the request wording, so it changes
        // with the nick set above.
        assertEquals("J40访客申请查看您的微信", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // Tapping the row body must start the requester's homepage, with the requester's id passed
        // as currentId.
        Accounts.click(row);
        Intent page = Accounts.next(owner);
        assertEquals("HomepageActivity", Accounts.screen(page));
        assertEquals(str(requester, "id"), page.getStringExtra("currentId"));
        // tv_ok inside the row raises a confirm dialog; the approval is seen when accessStatus on
        // the request reads "1".
        Accounts.click(row.findViewById(R.id.tv_ok));
        Accounts.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Accounts.until(() -> "1".equals(str(request, "accessStatus")));

        Accounts.signIn(requester);
        // A fresh MsgActivity, opened after switching users, must show the owner's reply at the
        // top, and ll_access stays GONE on that reply row.
        View told = firstMessage(Robolectric.buildActivity(MsgActivity.class).setup().get());
        assertEquals("J40主人同意了您查看其微信的申请", ((TextView) told.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, told.findViewById(R.id.ll_access).getVisibility());
    }

    @Test
    public void requestIsAnnouncedOnTheMessagesTabUntilRead() {
        JsonObject owner = Unlocks.wxOwner("13900004012", 1);
        // as the owner's app uploaded it at login
        owner.addProperty("registrationID", JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()));
        Unlocks.viewer("13900004011", 30);
        // People.homepage returns only after the info tab's authentication field is set, so tv_wx
        // can be clicked straight away.
        People.homepage(owner).findViewById(R.id.tv_wx).performClick();
        Unlocks.click(R.id.tv_confirm);
        // The request counts as sent only when the confirmation popup text appears.
        People.until(() -> Unlocks.popupTexts().contains("申请已发送，请等待对方同意"));

        People.signIn(owner);
        // As the owner, MainActivity is built and switched to the news tab, where the conversation
        // header holds the dot, the title and the preview of the latest system message.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Accounts.click(main.get().findViewById(R.id.tab_news));
        View news = main.get().findViewById(R.id.conversation_layout), dot = news.findViewById(R.id.iv_notification);
        TextView title = news.findViewById(R.id.tv_system), content = news.findViewById(R.id.tv_content);
        // Both the visible dot and the viewer's request text must appear together; the title is
        // only checked after that.
        Accounts.until(() -> dot.getVisibility() == View.VISIBLE && "看客4011申请查看您的微信".equals(content.getText().toString()));
        assertEquals("新的系统消息", title.getText().toString());

        Accounts.click(news.findViewById(R.id.ll_msg));
        // The messages list is built from the intent the header tap started; the dot is checked
        // only after MainActivity goes through pause and resume.
        Robolectric.buildActivity(MsgActivity.class, Accounts.next(main.get())).setup();
        main.pause().resume();
        assertEquals(View.GONE, dot.getVisibility());
    }
}
