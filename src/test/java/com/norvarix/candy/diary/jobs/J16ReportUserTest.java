/*
 * Opens the report screen with the reported user's id as the VIOLATION_ID extra, picks a type,
 * writes a reason and commits. It then finds the report filed under the reporter's id and checks
 * its fields.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.ToReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class J16ReportUserTest {

    static {
        Backend.get();
    }

    @Test
    public void reportIsFiled() {
        JsonObject me = People.person("13100001601", "J16举报人", 1);
        JsonObject bad = People.person("13100001602", "J16广告号", 2);
        People.signIn(me);
        ToReportActivity report = People.open(ToReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ToReportActivity.class).putExtra(ToReportActivity.VIOLATION_ID, str(bad, "id")));
        // Position 5 in the type list is expected to be stored as type "6", as asserted below.
        Wallets.tapItem(report.findViewById(R.id.type_list), 5);
        ((EditText) report.findViewById(R.id.content)).setText("天天发广告");
        report.findViewById(R.id.commit).performClick();
        // Waiting for the screen to finish keeps the store lookup from running before the commit.
        People.until(report::isFinishing);
        JsonObject filed = People.store.first("reports", r -> str(me, "id").equals(str(r, "customerId")));
        assertEquals(str(bad, "id"), str(filed, "violationId"));
        assertEquals("6", str(filed, "customerViolationType"));
        assertEquals("天天发广告", str(filed, "content"));
    }
}
