/*
 * Checks that paying candy on another user's homepage opens a chat with them. The viewer is also
 * logged into the chat layer. After confirming the payment popup, the test waits for the next
 * started activity, checks that it is ChatActivity, and checks that the viewer's points fell from
 * 30 by Unlocks.price(9).
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.news.chat.ChatActivity;
import com.norvarix.candy.diary.utils.chat.Chat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class J21PayToChatTest {

    static {
        Backend.get();
    }

    @Test
    public void paysCandyAndOpensTheChat() {
        JsonObject owner = People.person("13100002102", "J21主人", 2);
        JsonObject me = Unlocks.viewer("13100002101", 30);
        // The viewer's JSON record is turned into a LoginDto through Gson so the chat layer logs
        // in as the same user the backend knows.
        Chat.login(new Gson().fromJson(me, LoginDto.class));
        HomepageActivity page = People.homepage(owner);
        page.findViewById(R.id.ll_send_msg).performClick();
        Unlocks.click(R.id.tv_confirm);
        // peek only waits for the launch without using up the intent, so the following
        // getNextStartedActivity can still take it.
        People.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(30 - Unlocks.price(9), People.points(me));
    }
}
