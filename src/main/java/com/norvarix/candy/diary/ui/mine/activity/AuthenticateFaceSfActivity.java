/*
 * Collects a name and an identity number, requires both to be non-blank, and hands them to
 * AuthorizationStatementActivity under the keys "name" and "identityNumber". A FaceEvent delivered
 * on the main thread closes this screen.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.event.FaceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticateFaceSfActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity_number)
    EditText etIdentityNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_face_sf;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("实人认证");
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        String name = etName.getText().toString();
        String identityNumber = etIdentityNumber.getText().toString();
        // The name is checked first, so with both fields blank only the name prompt shows; the
        // values are passed exactly as entered.
        if (Strings.isBlank(name)) {
            showMsg("请输入姓名");
        } else if (Strings.isBlank(identityNumber)) {
            showMsg("请输入身份证号码");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("identityNumber", identityNumber);
            readyGo(AuthorizationStatementActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(FaceEvent event) {
        finish();
    }
}
