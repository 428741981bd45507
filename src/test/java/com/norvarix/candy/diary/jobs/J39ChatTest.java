/*
 * Tests the chat features on an IM client whose messages, blacklists and login state live in the
 * in-process backend's store. The first test sends a message and checks it in the chat list and in
 * the news tab's conversation list. It then blocks the peer from the title-bar menu, which must
 * write both an IM blacklist row and an app blacklist row. The second test has a blocked user try
 * to send and expects error 20007 with nothing stored. The third test checks that an IM login
 * without an id keeps the current IM user.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.ui.news.chat.ChatActivity;
import com.norvarix.candy.diary.utils.chat.Chat;
import com.norvarix.candy.server.Store;
import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** J39: conversations and chat, on the IM client whose state lives on the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class J39ChatTest {
    static {
        Backend.get();
    }

    /**
     * The same store the backend serves from, so tests can seed users and read rows directly.
     */
    private final Store store = Backend.get().store;

    @Test
    public void chatShowsInNewsAndBlockGoesToBothBlacklists() {
        JsonObject amy = user("13900390001", "Amy39"), bob = user("13900390002", "Bob39");
        // Amy is signed in last, so she is the current user when the message is sent.
        signIn(bob);
        signIn(amy);
        ChatActivity chat = openChat(id(bob), "Bob39");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        send(layout, "hi Bob");
        until(() -> store.first("im_messages", m -> id(amy).equals(Store.str(m, "sender")) && id(bob).equals(Store.str(m, "peer"))) != null);
        // The count is 2: the loading row plus the message.
        assertEquals(2, layout.getMessageLayout().getAdapter().getItemCount()); // the loading row + the message

        // This static field chooses the tab that MainActivity opens on; 2 reaches the news tab. It
        // is reset right after, so later tests start on the default tab.
        MainActivity.currentPosition = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.currentPosition = 0;
        ConversationListLayout list = main.findViewById(R.id.conversation_layout).findViewById(R.id.conversation_list);
        // Item 0 is the conversation with Bob, because it is the only one Amy has.
        ConversationInfo conversation = list.getAdapter().getItem(0);
        assertEquals(id(bob), conversation.getId());
        assertEquals("Bob39", conversation.getTitle());
        assertEquals("hi Bob", conversation.getLastMessage());

        layout.getTitleBar().getRightGroup().performClick();
        RecyclerView buttons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_button);
        // The dialog's list is measured and laid out by hand so that its rows get view holders;
        // position 1 is the block entry, as the two waits below show.
        buttons.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        buttons.layout(0, 0, 600, 1000);
        buttons.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> store.first("im_blacks", r -> id(amy).equals(Store.str(r, "owner")) && id(bob).equals(Store.str(r, "peer"))) != null);
        // The app blacklist row must already exist once the IM row does.
        assertTrue(store.first("blacks", r -> id(amy).equals(Store.str(r, "customerId")) && id(bob).equals(Store.str(r, "blackId"))) != null);
    }

    @Test
    public void blockedPeerCannotSend() {
        JsonObject cat = user("13900390003", "Cat39"), dan = user("13900390004", "Dan39");
        signIn(cat);
        // Cat, who is signed in, blocks Dan; Dan is then signed in and writes to Cat.
        Chat.addBlack(id(dan));
        signIn(dan);
        ChatLayout layout = openChat(id(cat), "Cat39").findViewById(R.id.chat_layout);
        send(layout, "hello?");
        // The failure code is shown in the toast text.
        until(() -> "发送失败 20007".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.find("im_messages", m -> id(dan).equals(Store.str(m, "sender"))).isEmpty());
        // Only the loading row remains: the failed message is not kept in the list.
        assertEquals(1, layout.getMessageLayout().getAdapter().getItemCount()); // only the loading row
    }

    @Test
    public void imLoginWithoutAnIdGivesUpAndKeepsTheSession() {
        JsonObject eve = user("13900390005", "Eve39");
        signIn(eve);
        LoginDto noId = new Gson().fromJson(eve, LoginDto.class);
        // Empty id: the login must give up and leave Eve's IM session untouched.
        noId.setId("");
        Chat.login(noId);
        assertEquals(id(eve), IMStore.get().user());
    }

    private JsonObject user(String phone, String nick) {
        // Creates the user in the store with a fixed password, then signs them in on the store
        // side.
        JsonObject u = store.newUser(phone, "pw123456");
        u.addProperty("nickName", nick);
        store.signIn(u);
        return u;
    }

    private static String id(JsonObject user) {
        return Store.str(user, "id");
    }

    /** The app's session and its IM login, as after a login answer. */
    private static void signIn(JsonObject user) {
        LoginDto dto = new Gson().fromJson(user, LoginDto.class);
        // The app session is saved before the IM login.
        new LoginRegisterManager(RuntimeEnvironment.getApplication()).saveUserInfo(dto);
        Chat.login(dto);
    }

    private static ChatActivity openChat(String peer, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(peer);
        info.setChatName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", info);
        // The peer travels in the "chatInfo" extra as a one-to-one conversation.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // One idle pass lets the chat run the work it posted while opening.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void send(ChatLayout layout, String text) {
        // The input bar is reached by position: child 0 is the text field and child 2 is the send
        // button, so any change to the bar's layout breaks this.
        ViewGroup bar = (ViewGroup) layout.getInputLayout().getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(2).performClick();
    }

    private static void until(BooleanSupplier ok) {
        // Up to 250 passes, each idling the main looper and then sleeping 20 ms, so about 5
        // seconds at most.
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more after the loop, so a timeout fails as an assertion.
        assertTrue(ok.getAsBoolean());
    }
}
