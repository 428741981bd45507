package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateActivity;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateStatusActivity;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateWXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J31SubmitCertificationTest {

    static {
        Backend.get();
    }

    @Test
    public void submittedWeChatIdWaitsForReview() {
        JsonObject me = Unlocks.viewer("13100003101", 0);
        AuthenticateWXActivity form = People.open(AuthenticateWXActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthenticateWXActivity.class));
        ((EditText) form.findViewById(R.id.et_content)).setText("wx_j31_me");
        form.findViewById(R.id.tv_submit).performClick();
        People.until(form::isFinishing);
        assertEquals("已提交认证", ShadowToast.getTextOfLatestToast());
        assertEquals("wx_j31_me", me.get("wxAccount").getAsString());
        assertEquals(0, me.get("wxAccessRestriction").getAsInt());

        AuthenticateActivity hub = People.open(AuthenticateActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthenticateActivity.class));
        People.until(() -> {
            hub.findViewById(R.id.tv_wx).performClick();
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(AuthenticateStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("您提交的信息正在认证中…", next.getStringExtra("content"));
    }
}
