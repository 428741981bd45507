package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the people jobs rest on: candy a gift needs, and blocks that stop actions. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRulesTest {

    static {
        Backend.get();
    }

    @Test
    public void giftRefusedWithoutEnoughCandy() {
        JsonObject me = People.person("13100009901", "规则送", 1);
        JsonObject owner = People.person("13100009902", "规则收", 2);
        me.addProperty("userPoint", 10);
        People.signIn(me);
        me.addProperty("userPoint", 3);
        J22GiftCandyTest.give(People.homepage(owner), "5", "糖果不足");
        assertEquals(3, People.points(me));
        assertEquals(0, People.points(owner));
    }

    @Test
    public void blockedUsersPageRefusesActions() {
        JsonObject me = People.person("13100009903", "规则我", 1);
        JsonObject blocker = People.person("13100009904", "规则拉黑我", 2);
        JsonObject blocked = People.person("13100009905", "规则被我拉黑", 2);
        block(blocker, me);
        block(me, blocked);
        People.signIn(me);
        People.click(People.homepage(blocker), R.id.ll_like, "您已被对方拉黑");
        assertEquals(0, J14FollowTest.follows(me, blocker));
        People.click(People.homepage(blocked), R.id.ll_like, "对方已被您拉黑");
        assertEquals(0, J14FollowTest.follows(me, blocked));
    }

    private static void block(JsonObject by, JsonObject whom) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", str(by, "id"));
        row.addProperty("blackId", str(whom, "id"));
        People.store.insert("blacks", row);
    }
}
