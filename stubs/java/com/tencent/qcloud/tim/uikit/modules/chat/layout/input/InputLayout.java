/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/** Text input with a send button, and a "more" button that shows the replaceable more panel below. */
public class InputLayout extends LinearLayout {
    private final Button moreButton;
    private final FrameLayout moreGroup;
    private BaseInputFragment moreFragment;
    private boolean moreAdded;

    /**
     * Only text input and the replaceable more panel exist here; TUIKit's input also has voice and
     * emoji input and built-in photo, camera and video actions in its default more panel.
     */
    public InputLayout(Context context, IChatLayout chatLayout) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF6F6F6);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setVisibility(GONE);
        moreButton.setOnClickListener(v -> toggleMore());
        bar.addView(moreButton);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) return;
            chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
            input.setText("");
        });
        bar.addView(send);
        addView(bar);
        moreGroup = new FrameLayout(context);
        moreGroup.setId(View.generateViewId());
        moreGroup.setVisibility(GONE);
        addView(moreGroup);
    }

    public void replaceMoreInput(BaseInputFragment fragment) {
        moreFragment = fragment;
        moreAdded = false;
        moreButton.setVisibility(fragment == null ? GONE : VISIBLE);
    }

    private void toggleMore() {
        if (moreGroup.getVisibility() == VISIBLE) {
            moreGroup.setVisibility(GONE);
            return;
        }
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!moreAdded && c instanceof Activity) {
            ((Activity) c).getFragmentManager().beginTransaction().replace(moreGroup.getId(), moreFragment).commitAllowingStateLoss();
            moreAdded = true;
        }
        moreGroup.setVisibility(VISIBLE);
    }
}
