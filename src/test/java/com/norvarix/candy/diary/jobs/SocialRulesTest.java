/*
 * Robolectric tests of three social rules, run against the in-process backend. The first checks
 * that a user signed in as unverified cannot publish, either from the square's publish button or
 * by opening the publish screen directly. The second checks that a private diary stays out of the
 * square, out of the writer's homepage and out of the detail screen for another user, while the
 * writer still sees it. The third checks that a second like on one diary is refused and stored
 * only once. Each test drives real views by clicks, waits on screen or toast text, and then checks
 * the backend store rows.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.ui.dynamic.activity.DiaryDetailActivity;
import com.norvarix.candy.diary.ui.dynamic.activity.PublishActivity;
import com.norvarix.candy.diary.ui.dynamic.dialog.AuthenticationDialog;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicListFragment;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicPageFragment;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialRulesTest {

    static {
        // Runs when the test class is initialized, so the shared Backend exists before any test
        // method makes its first request.
        Backend.get();
    }

    @Test
    public void onlyAVerifiedUserMayPublish() {
        LoginRegisterManager config = new LoginRegisterManager(RuntimeEnvironment.getApplication());
        config.initConfig();
        // The assertion below reads config 3's number. Waiting until that config is cached keeps
        // getConfigById(3) from being null, which would throw there.
        People.until(() -> config.getConfigById(3) != null);
        // The false third argument, with the nickname, marks this account as the unverified user
        // whose publishing must be blocked.
        JsonObject me = Diaries.signedIn("13100002911", "R未认证", false);
        DynamicPageFragment square = Diaries.square();
        square.getView().findViewById(R.id.iv_publish).performClick();
        People.until(() -> ShadowDialog.getLatestDialog() instanceof AuthenticationDialog);
        Dialog gate = ShadowDialog.getLatestDialog();
        // The gate dialog's hint must quote the price from config 3 followed by the fixed unit
        // text. A number of 10, for example, must appear as "10个梦想果".
        assertTrue(Diaries.text(gate.findViewById(android.R.id.content), R.id.agreement_hint)
                .contains(config.getConfigById(3).getNumber() + "个梦想果"));
        // Tapping tv_cancel on the gate is expected to start AuthenticateActivity, not just to
        // close the dialog.
        gate.findViewById(R.id.tv_cancel).performClick();
        Diaries.started(AuthenticateActivity.class);

        // Opens the publish screen directly, skipping the gate, so that the check made on submit
        // is tested on its own.
        PublishActivity bypass = People.open(PublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class));
        ((EditText) bypass.findViewById(R.id.et_content)).setText("R偷偷发布");
        bypass.findViewById(R.id.tv_push).performClick();
        // The submit must end in the "请先实名认证" toast rather than a post.
        People.until(() -> "请先实名认证".equals(ShadowToast.getTextOfLatestToast()));
        // The publish screen stays open after the refused submit.
        assertFalse(bypass.isFinishing());
        // No dynamics row may exist with this user's id as customerId, so the refusal also held in
        // the backend.
        assertNull(People.store.first("dynamics", d -> str(me, "id").equals(str(d, "customerId"))));
    }

    @Test
    public void aPrivateDiaryIsHiddenFromOthers() {
        JsonObject writer = Diaries.signedIn("13100002912", "R作者", true);
        // The true last argument makes this diary public, and the false one on the next line makes
        // it private. The 4 is passed unchanged to both.
        Diaries.post(writer, "R公开的", 4, true);
        String secret = Diaries.post(writer, "R私密的", 4, false);

        // Switches the session to a different user, so the rest of the test sees the writer's
        // diaries as someone else.
        Diaries.signedIn("13100002913", "R旁人", false);
        DynamicListFragment all = Diaries.page(Diaries.square(), 0);
        // Waiting for the public diary first shows the list has loaded. Without it, the absence
        // check below could pass only because nothing has loaded yet.
        People.until(() -> Diaries.shown(all).contains("R公开的"));
        assertFalse(Diaries.shown(all).contains("R私密的"));
        View others = diaryTab(writer);
        // Finding the public row first likewise proves the homepage tab has loaded before the
        // private row is checked absent.
        Diaries.row(others, "R公开的");
        assertNull(Diaries.find(others, "R私密的"));
        // Opens the private diary by id, as a shared link or message would. The screen must answer
        // "日记不存在" and leave tv_content empty.
        DiaryDetailActivity detail = detail(secret);
        People.until(() -> "日记不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Diaries.text(detail.getWindow().getDecorView(), R.id.tv_content));

        // Back as the writer, the private diary must be listed on the writer's own diary tab.
        People.signIn(writer);
        Diaries.row(diaryTab(writer), "R私密的");
    }

    @Test
    public void aLikeCountsOnce() {
        JsonObject writer = Diaries.signedIn("13100002914", "R被赞者", true);
        String id = Diaries.post(writer, "R只能赞一次", 4, true);
        Diaries.signedIn("13100002915", "R点赞者", false);
        DiaryDetailActivity detail = detail(id);
        View screen = detail.getWindow().getDecorView();
        // Waits for the diary text, so the like is sent for a loaded diary.
        People.until(() -> "R只能赞一次".equals(Diaries.text(screen, R.id.tv_content)));
        detail.findViewById(R.id.tv_like).performClick();
        // The like count shown must become "1" after the first tap.
        People.until(() -> "1".equals(Diaries.text(screen, R.id.tv_like)));
        // Gives the main looper a turn between the two taps, so the second is handled as a new
        // click.
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tv_like).performClick();
        People.until(() -> "您已点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second like leaves the shown count at "1".
        assertEquals("1", Diaries.text(screen, R.id.tv_like));
        // Exactly one dynamicLikes row exists for this diary, so the rule also holds in the
        // backend.
        assertEquals(1, People.store.find("dynamicLikes", l -> id.equals(str(l, "dynamicId"))).size());
    }

    /** The owner's homepage, diary tab, as the signed-in user sees it. */
    private static View diaryTab(JsonObject owner) {
        // Waits until the header text starts with the owner's nickname, so the homepage has loaded
        // before ll_1, the diary tab, is clicked.
        HomepageActivity home = People.homepage(owner);
        People.until(() -> Diaries.text(home.getWindow().getDecorView(), R.id.textView).startsWith(str(owner, "nickName")));
        home.findViewById(R.id.ll_1).performClick();
        return home.getWindow().getDecorView();
    }

    /** The detail screen as a message or list opens it, with only the diary id. */
    private static DiaryDetailActivity detail(String id) {
        // Only the id is set, so the detail screen must load everything else from the backend by
        // that id.
        DynamicListDto dto = new DynamicListDto();
        dto.setDynamicId(id);
        return People.open(DiaryDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiaryDetailActivity.class)
                .putExtra("DynamicListDto", dto));
    }
}
