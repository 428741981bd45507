/*
 * Walks one shared dream through its whole life with two users, switching the signed-in side with
 * as(). A, who has no coins, proposes it with a 60/40 split, and B, who holds 100 points, accepts.
 * B puts 30 in and asks to take 10 out; A approves that on the chat card. A then dissolves the
 * dream, and the remaining 20 is split 60/40. Chat cards are checked through lastCard(), and
 * closeAll after each test closes what open() left behind.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.diary.jobs.Partners.*;
import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.dream.DreamAllActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamCreateActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamDetailAndConfirmActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamTogetherActivity;
import com.norvarix.candy.diary.ui.news.help.CustomHelloTIMUIController;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.ray.common.storage.PrefsProxy;
import com.ray.common.storage.SPrefsManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** J37: a shared dream proposed in the chat, accepted, funded, drawn from with the partner's consent, dissolved. */
@RunWith(RobolectricTestRunner.class)
public class J37SharedDreamTest {

    static {
        Backend.get();
    }

    @After
    public void close() {
        // Runs after every test, so screens from one test do not leak into the next.
        closeAll();
    }

    /**
     * Bundle with only the dream id; the callers add the screen-specific extras to it.
     */
    static Bundle dream(String id) {
        Bundle b = new Bundle();
        b.putString("dreamId", id);
        return b;
    }

    @Test
    public void proposeAcceptDepositExtractAndDissolve() {
        // The last user() argument is the starting userPoint: 0 for A, 100 for B.
        JsonObject a = user("13900003701", "梦A", 0), b = user("13900003702", "梦B", 100);
        // as() signs in the given user and returns their id; A is the proposer.
        String aId = as(a), bId = str(b, "id");
        // The create screen is opened as if from a chat with B, so B's id and name are put in the
        // ChatInfo_id preferences first.
        PrefsProxy peer = SPrefsManager.getPreferences(RuntimeEnvironment.getApplication(), "ChatInfo_id");
        peer.putString("id", bId);
        peer.putString("name", "梦B");
        Bundle extras = new Bundle();
        extras.putString("id", aId);
        extras.putString("partnerId", bId);
        DreamCreateActivity create = open(DreamCreateActivity.class, extras);
        type(create, R.id.et_name, "环游世界");
        type(create, R.id.et_per_top, "60");
        type(create, R.id.et_per_bottom, "40");
        // The clause list already holds one empty row, which is filled in place.
        View clause = ((RecyclerView) create.findViewById(R.id.recycler_view_mx)).findViewHolderForAdapterPosition(0).itemView;
        type(clause, R.id.et_name, "存钱");
        type(clause, R.id.et_content, "每月存入");
        click(create, R.id.tv_submit);
        until(create::isFinishing);
        JsonObject row = store.first("dreams", r -> aId.equals(str(r, "originatorId")));
        assertEquals(bId, str(row, "partnerId"));
        assertEquals("我向你发起了环游世界共同梦想申请", lastCard().text);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every start queued so far, so that the wait below can only be met by the start
        // that the overview click makes.
        while (app.getNextStartedActivity() != null) {
        }
        RecyclerView overview = open(DreamTogetherActivity.class, new Bundle()).findViewById(R.id.recycler_view);
        until(() -> overview.findViewHolderForAdapterPosition(0) != null);
        overview.findViewHolderForAdapterPosition(0).itemView.performClick();
        until(() -> app.peekNextStartedActivity() != null);
        Intent route = app.getNextStartedActivity();
        assertEquals(DreamDetailAndConfirmActivity.class.getName(), route.getComponent().getClassName());
        // Type 1 is what the overview gives the proposer for a dream that is still pending.
        assertEquals(1, route.getIntExtra("type", 0));

        as(b);
        Bundle ask = dream(str(row, "id"));
        // Type 3 with create true is the confirm view that the partner's chat card opens.
        ask.putInt("type", 3);
        ask.putBoolean("create", true);
        DreamDetailAndConfirmActivity confirm = open(DreamDetailAndConfirmActivity.class, ask);
        // B sees B's own share, 40, in the top field; waiting on it also ensures the dream has
        // loaded.
        until(() -> "40".equals(text(confirm, R.id.et_per_top)));
        click(confirm, R.id.tv_confirm);
        agree();
        until(confirm::isFinishing);
        // Status 3 means accepted and running.
        assertEquals(3, num(row, "status"));
        assertEquals("共同梦想创建完成点击查看", lastCard().text);

        DreamAllActivity all = open(DreamAllActivity.class, dream(str(row, "id")));
        until(() -> "0梦想币".equals(text(all, R.id.dreamDiamond)) && "环游世界".equals(text(all, R.id.et_name)));
        click(all, R.id.tv_cr);
        View pop = popup();
        type(pop, R.id.et_per_top, "30");
        click(pop, R.id.tv_confirm);
        until(() -> "30梦想币".equals(text(all, R.id.customerDeposit)));
        // The deposit is taken from userPoint: 100 − 30 = 70.
        assertEquals(70, num(b, "userPoint"));
        click(all, R.id.tv_zq);
        pop = popup();
        type(pop, R.id.et_per_top, "10");
        click(pop, R.id.tv_confirm);
        until(all::isFinishing);
        // The withdrawal is not paid out yet: it only sends a type 201 card, which A must approve.
        CustomMessage extract = lastCard();
        assertEquals(201, extract.type);

        as(a);
        FrameLayout card = new FrameLayout(RuntimeEnvironment.getApplication());
        // Draws the card into a plain FrameLayout, as A's chat would, so that its confirm button
        // can be clicked without a chat screen.
        CustomHelloTIMUIController.onDraw(card::addView, extract, MessageInfoUtil.buildCustomMessage(extract.toString()));
        click(card, R.id.tv_confirm);
        until(() -> "我同意了 环游世界 提取申请".equals(lastCard().text));
        // The approved 10 reaches B (70 + 10 = 80), and the pot drops from 30 to 20.
        assertEquals(80, num(b, "userPoint"));
        assertEquals(20, num(row, "diamond"));

        DreamAllActivity mine = open(DreamAllActivity.class, dream(str(row, "id")));
        until(() -> "20梦想币".equals(text(mine, R.id.dreamDiamond)) && "环游世界".equals(text(mine, R.id.et_name)));
        assertEquals("10梦想币", text(mine, R.id.otherTakeOut));
        click(mine, R.id.tv_cancel);
        click(popup(), R.id.tv_confirm);
        until(mine::isFinishing);
        // Dissolving sets status 4 and shares out the 20 left by the 60/40 split: A gets 12, and B
        // gets 8, so 80 + 8 = 88.
        assertEquals(4, num(row, "status"));
        assertEquals(12, num(a, "userPoint"));
        assertEquals(88, num(b, "userPoint"));
    }
}
