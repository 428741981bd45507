package com.norvarix.candy.diary.ui.news.help;

import android.content.Context;
import android.widget.TextView;

import com.norvarix.candy.diary.R;
import com.ray.common.ui.utils.DensityUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * Description: 音视频通话消息控制器, draws call records (custom messages of version 3) as their text.
 */
public class CustomAVCallUIController {

    private static final CustomAVCallUIController INSTANCE = new CustomAVCallUIController();

    public static CustomAVCallUIController getInstance() {
        return INSTANCE;
    }

    public void onDraw(ICustomMessageViewGroup parent, CustomMessage data) {
        Context context = TUIKit.getAppContext();
        TextView textView = new TextView(context);
        int padding = DensityUtil.dip2px(context, 10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        textView.setText(context.getString(R.string.formart_string, data.text));
        parent.addMessageContentView(textView);
    }
}
