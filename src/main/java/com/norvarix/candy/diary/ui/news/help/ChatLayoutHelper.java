package com.norvarix.candy.diary.ui.news.help;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.norvarix.candy.diary.R;
import com.ray.common.ui.utils.DensityUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/**
 * Description: 聊天界面样式, gives the chat layout the app's colours: the message area background,
 * the bubbles and the text of both sides.
 */
public class ChatLayoutHelper {

    private final Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    public void customizeChatLayout(ChatLayout layout) {
        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f4f4f4));
        // 自己的消息在右侧
        messageLayout.setRightBubble(bubble(R.color.color_ff697d));
        messageLayout.setRightChatContentFontColor(ContextCompat.getColor(mContext, R.color.white));
        messageLayout.setLeftBubble(bubble(R.color.white));
        messageLayout.setLeftChatContentFontColor(ContextCompat.getColor(mContext, R.color.color_333333));
        messageLayout.setChatContextFontSize(15);
    }

    private Drawable bubble(int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(mContext, colorRes));
        drawable.setCornerRadius(DensityUtil.dip2px(mContext, 8));
        return drawable;
    }
}
