/*
 * Checks four people rules through real screens. Giving more candy than the backend holds is
 * refused, a block in either direction stops a follow, and a profile saved with only a sign and a
 * relationship state shows empty strings and zero totals on its homepage. A signed-out guest
 * cannot follow. Users come from People.person, which reuses an existing user for a phone, and
 * block rows are written straight into the store.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.mine.activity.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the people jobs rest on: candy a gift needs, blocks that stop actions, a fresh profile's homepage, and a
 * guest's follow.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleRulesTest {

    static {
        Backend.get();
    }

    @Test
    public void giftRefusedWithoutEnoughCandy() {
        JsonObject me = People.person("13100009901", "规则送", 1);
        JsonObject owner = People.person("13100009902", "规则收", 2);
        // People.signIn passes the current userPoint of 10 into the saved login, and the backend
        // row then drops to 3, so giving 5 must be refused on the backend's figure.
        me.addProperty("userPoint", 10);
        People.signIn(me);
        me.addProperty("userPoint", 3);
        J22GiftCandyTest.give(People.homepage(owner), "5", "糖果不足");
        // The balances of 3 and 0 show that no candy moved.
        assertEquals(3, People.points(me));
        assertEquals(0, People.points(owner));
    }

    @Test
    public void blockedUsersPageRefusesActions() {
        JsonObject me = People.person("13100009903", "规则我", 1);
        JsonObject blocker = People.person("13100009904", "规则拉黑我", 2);
        JsonObject blocked = People.person("13100009905", "规则被我拉黑", 2);
        // The first call makes the user blocked and the second makes the user a blocker; each
        // homepage must toast its own refusal and leave no follow.
        block(blocker, me);
        block(me, blocked);
        People.signIn(me);
        People.click(People.homepage(blocker), R.id.ll_like, "您已被对方拉黑");
        assertEquals(0, J14FollowTest.follows(me, blocker));
        People.click(People.homepage(blocked), R.id.ll_like, "对方已被您拉黑");
        assertEquals(0, J14FollowTest.follows(me, blocked));
    }

    @Test
    public void freshProfileShowsNoNullOnItsHomepage() {
        JsonObject me = People.person("13100009906", "规则新人", 2);
        People.signIn(me);
        PersonalInfoActivity form = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The form is opened with no extras and shows the signed-in user's nick; the unset intro
        // must read as an empty string.
        People.until(() -> "规则新人".equals(People.text(form, R.id.et_name)));
        assertEquals("", People.text(form, R.id.et_intro));
        RecyclerView signs = form.findViewById(R.id.rv_constellation);
        // Position 2 of the sign list is picked; the homepage must show it as 双子座, and chip_2 must
        // show as 恋爱中.
        People.until(() -> signs.findViewHolderForAdapterPosition(2) != null);
        Accounts.click(signs.findViewHolderForAdapterPosition(2).itemView);
        Accounts.click(form.findViewById(R.id.chip_2));
        Accounts.click(form.findViewById(R.id.tv_confirm));
        People.until(form::isFinishing);
        HomepageActivity page = People.homepage(me);
        // Each free-text field left unset must read as an empty string on the homepage.
        for (int id : new int[]{R.id.tv_introduction, R.id.tv_seek, R.id.tv_ah, R.id.tv_cs}) {
            assertEquals("", People.text(page, id));
        }
        assertEquals("双子座", People.text(page, R.id.tv_xz));
        assertEquals("恋爱中", People.text(page, R.id.tv_ds));
        assertEquals("累计投入梦想币：0", People.text(page, R.id.tv_leiji_touzi));
        assertEquals("已收到梦想币：0", People.text(page, R.id.tv_leiji_shoudao));
    }

    @Test
    public void guestsFollowIsRefused() {
        JsonObject owner = People.person("13100009907", "规则主页", 2);
        // After loginOut the homepage is opened with no user signed in; the like tap must toast
        // 请重新登录 and write no follows row for the owner.
        Server.I.loginOut();
        People.click(People.homepage(owner), R.id.ll_like, "请重新登录");
        assertEquals(0, People.store.find("follows", r -> str(owner, "id").equals(str(r, "customerId"))).size());
    }

    /**
     * Writes a blacks row in which customerId is the user doing the blocking and blackId is the
     * blocked user.
     */
    private static void block(JsonObject by, JsonObject whom) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", str(by, "id"));
        row.addProperty("blackId", str(whom, "id"));
        People.store.insert("blacks", row);
    }
}
