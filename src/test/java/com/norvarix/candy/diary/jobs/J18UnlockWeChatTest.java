/*
 * Signs in a viewer with 30 candy, opens the owner's homepage, taps the WeChat field and confirms.
 * It then expects the owner's WeChat id to appear in a popup and the unlock price to be taken from
 * the viewer's candy.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J18UnlockWeChatTest {

    static {
        Backend.get();
    }

    @Test
    public void paysCandyAndShowsTheWeChatId() {
        JsonObject owner = Unlocks.wxOwner("13100001802", 0);
        JsonObject me = Unlocks.viewer("13100001801", 30);
        HomepageActivity page = People.homepage(owner);
        page.findViewById(R.id.tv_wx).performClick();
        Unlocks.click(R.id.tv_confirm);
        People.until(() -> Unlocks.popupTexts().contains("wx_13100001802"));
        assertEquals(30 - Unlocks.price(7), People.points(me));
    }
}
