/*
 * Shows a single fixed text page chosen by the integer "type" extra. 1, which is also the default,
 * shows the contact page and 2 shows the partnership terms. Each sets the title and fills
 * tvContent from a string resource, and any other value leaves both unchanged.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;

public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private int type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "type" key falls back to 1, the contact page.
        type = extras.getInt("type", 1);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        if (type == 1) {
            setTitle("联系我们");
            tvContent.setText(getResources().getString(R.string.us));
        } else if (type == 2) {
            setTitle("合伙条约");
            tvContent.setText(getResources().getString(R.string.us_1));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_us;
    }
}
