/*
 * Runs partnership contracts through their screens with two users, switching sides with as(). In
 * the first test, A creates a contract with a video and B completes it with their own info and
 * video. B then renames it, A approves the change, and the dissolve requests play out through
 * HY1LookActivity. The second test starts from a contract inserted straight into the store and
 * lets B refuse A's dissolve request on the check screen. Results are read from the stored row and
 * from the last chat card.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.diary.jobs.Partners.*;
import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.terms.HY1LookActivity;
import com.norvarix.candy.diary.ui.mine.terms.HY2ConfirmActivity;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsActivity;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsCheckActivity;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsCreateActivity;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: a partnership contract made in the chat, completed by the partner, changed, and dissolved on request. */
@RunWith(RobolectricTestRunner.class)
public class J38PartnershipContractTest {

    static {
        Backend.get();
    }

    @After
    public void close() {
        // Closes the screens each test opened, so they do not carry over into the next test.
        closeAll();
    }

    /**
     * The extras that a contract chat card passes: the contract id and the status it was sent
     * with.
     */
    static Bundle contract(String id, int status) {
        Bundle b = new Bundle();
        b.putString("contractId", id);
        b.putInt("status", status);
        return b;
    }

    /** HY1LookActivity as the chat card opens it, with one of its two buttons pressed. */
    static void look(String id, int status, int button, boolean confirm) {
        // The wait requires a name ending in "二期", so this helper only works on a contract that
        // already has the renamed title.
        HY1LookActivity look = open(HY1LookActivity.class, contract(id, status));
        until(() -> text(look, R.id.et_name).endsWith("二期"));
        click(look, button);
        // Only the button that asks for a confirmation dialog passes true here.
        if (confirm) {
            agree();
        }
        until(look::isFinishing);
    }

    @Test
    public void createCompleteChangeAndDissolve() throws Exception {
        JsonObject a = user("13900003801", "约A", 0), b = user("13900003802", "约B", 0);
        String aId = as(a), bId = str(b, "id");
        Bundle extras = new Bundle();
        extras.putString("id", aId);
        extras.putString("partnerId", bId);
        // YEdit false opens the form in the proposer's mode.
        extras.putBoolean("YEdit", false);
        PartnershipTermsCreateActivity create = open(PartnershipTermsCreateActivity.class, extras);
        type(create, R.id.et_name, "合伙开店");
        type(create, R.id.et_j, "出资十万");
        View clause = ((RecyclerView) create.findViewById(R.id.recycler_view_hy)).findViewHolderForAdapterPosition(0).itemView;
        type(clause, R.id.et_name, "分红");
        type(clause, R.id.et_content, "按月结算");
        click(create, R.id.iv_add_video);
        pickVideo("a.mp4");
        // The first video frame becomes visible only once the picked clip has been handled, so
        // submit waits for it.
        until(() -> find(create, R.id.fl_video1).getVisibility() == View.VISIBLE);
        click(create, R.id.tv_submit);
        until(create::isFinishing);
        JsonObject row = store.first("contracts", r -> aId.equals(str(r, "originatorId")));
        String id = str(row, "id");
        // Both the video and its cover must have been uploaded to the backend's file area.
        assertTrue(str(row, "originatorVideoUrl").contains("/files/") && str(row, "originatorVideoCover").contains("/files/"));
        assertEquals("我向你发起了合伙开店合伙条约", lastCard().text);

        as(b);
        // Status 90 is the value that the partner's completion card sends.
        Bundle card = contract(id, 90);
        card.putBoolean("yEdit", true);
        card.putBoolean("create", true);
        card.putBoolean("video2Visible", true);
        HY2ConfirmActivity confirm = open(HY2ConfirmActivity.class, card);
        // The proposer's info is shown with its label prefix, and its arrival marks the screen as
        // loaded.
        until(() -> text(confirm, R.id.et_j).equals("甲方信息：出资十万"));
        type(confirm, R.id.et_y, "出力经营");
        click(confirm, R.id.iv_add_video);
        pickVideo("b.mp4");
        until(() -> find(confirm, R.id.fl_video2).getVisibility() == View.VISIBLE);
        click(confirm, R.id.tv_confirm);
        agree();
        until(confirm::isFinishing);
        // Status 3 means both sides have completed the contract.
        assertEquals(3, num(row, "status"));
        assertEquals("出力经营", str(row, "partnerInfo"));
        assertEquals("合约创建完成点击查看", lastCard().text);

        // B is still signed in; isJ false makes the edit as the non-proposer side.
        Bundle change = new Bundle();
        change.putString("id", aId);
        change.putString("contractId", id);
        change.putBoolean("isJ", false);
        PartnershipTermsUpdateActivity update = open(PartnershipTermsUpdateActivity.class, change);
        until(() -> text(update, R.id.et_name).equals("合伙开店"));
        type(update, R.id.et_name, "合伙开店二期");
        click(update, R.id.tv_submit);
        until(update::isFinishing);
        // A change moves the contract to status 2 until the other side approves it.
        assertEquals(2, num(row, "status"));

        as(a);
        PartnershipTermsActivity list = open(PartnershipTermsActivity.class, new Bundle());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list row starts the check screen; its extras are reused to open that screen for
        // real.
        Intent next = shadowOf(list).getNextStartedActivity();
        PartnershipTermsCheckActivity check = open(PartnershipTermsCheckActivity.class, next.getExtras());
        until(() -> "同意".equals(text(check, R.id.tv_update)));
        click(check, R.id.tv_update);
        agree();
        // Approval is awaited on the stored status returning to 3, not on the screen closing.
        until(() -> num(row, "status") == 3);
        assertEquals("合伙开店二期", str(row, "contractName"));

        // A asks to dissolve, which sets disOriginator to 1.
        look(id, 1, R.id.tv_cancel, true);
        assertEquals(1, num(row, "disOriginator"));
        as(b);
        // B's confirm button on this screen clears A's request, with no dialog.
        look(id, 3, R.id.tv_confirm, false);
        assertEquals(0, num(row, "disOriginator"));
        as(a);
        look(id, 1, R.id.tv_cancel, true);
        as(b);
        // After A asks again, B's cancel button agrees to it, which ends the contract at status 4.
        look(id, 3, R.id.tv_cancel, false);
        assertEquals(4, num(row, "status"));
        assertEquals("我同意了合伙开店二期合伙条约解散", lastCard().text);
    }

    @Test
    public void partnerRefusesTheOriginatorsDissolveRequestOnTheContractScreen() {
        JsonObject a = user("13900003803", "约C", 0), b = user("13900003804", "约D", 0);
        JsonObject row = new JsonObject();
        row.addProperty("contractName", "合伙开店二期");
        row.addProperty("originatorId", as(a));
        row.addProperty("partnerId", str(b, "id"));
        row.addProperty("status", 3);
        row.addProperty("disOriginator", 0);
        row.addProperty("disPartner", 0);
        row.add("customerClause", new JsonArray());
        // The later checks read row itself, so they rely on insert keeping this same object as the
        // stored row.
        String id = str(store.insert("contracts", row), "id");
        look(id, 1, R.id.tv_cancel, true);
        assertEquals(1, num(row, "disOriginator"));

        as(b);
        Bundle extras = new Bundle();
        extras.putString("id", id);
        PartnershipTermsCheckActivity check = open(PartnershipTermsCheckActivity.class, extras);
        // The check screen labels its cancel button as a refusal once it sees A's open request.
        until(() -> "拒绝".equals(text(check, R.id.tv_cancel)));
        click(check, R.id.tv_cancel);
        agree();
        until(check::isFinishing);
        assertEquals(0, num(row, "disOriginator"));
        // A refusal only clears disOriginator; the contract stays at status 3.
        assertEquals(3, num(row, "status"));
        assertEquals("我拒绝了合伙开店二期合伙条约解散", lastCard().text);
    }
}
