/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/** The message list: adapter position 0 is the (empty) loading row, message i sits at i + 1. */
public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private Drawable leftBubble = bubble(Color.WHITE), rightBubble = bubble(0xFFA5D7FF);
    private int leftColor = Color.BLACK, rightColor = Color.BLACK, fontSize = 15;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    private static Drawable bubble(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(ScreenUtil.getPxByDp(8));
        return d;
    }

    public void setMessages(List<MessageInfo> messages) {
        boolean grew = messages.size() > data.size();
        data.clear();
        data.addAll(messages);
        getAdapter().notifyDataSetChanged();
        if (grew) scrollToPosition(data.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable drawable) {
        leftBubble = drawable;
    }

    public void setRightBubble(Drawable drawable) {
        rightBubble = drawable;
    }

    public void setLeftChatContentFontColor(int color) {
        leftColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        rightColor = color;
    }

    public void setChatContextFontSize(int sp) {
        fontSize = sp;
    }

    /** Copy (text only) and delete for the message at index in the message list. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        // TUIKit's menu also offers revoke for recent own messages; this stub offers only copy,
        // for text messages, and delete.
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getElement() instanceof TIMTextElem) menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 0, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", ((TIMTextElem) messageInfo.getElement()).getText()));
            } else {
                C2CChatManagerKit.getInstance().deleteMessage(messageInfo);
            }
            return true;
        });
        menu.show();
    }

    private class Holder extends ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout row;
        final ImageView leftIcon, rightIcon;
        final FrameLayout content;

        Holder(Context c) {
            super(new LinearLayout(c));
            int pad = ScreenUtil.getPxByDp(8), size = ScreenUtil.getPxByDp(40);
            row = (LinearLayout) itemView;
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setPadding(pad, pad, pad, pad);
            row.addView(leftIcon = new ImageView(c), new LinearLayout.LayoutParams(size, size));
            content = new FrameLayout(c);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(pad, 0, pad, 0);
            row.addView(content, lp);
            row.addView(rightIcon = new ImageView(c), new LinearLayout.LayoutParams(size, size));
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view, view.getLayoutParams() != null ? view.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(MessageInfo info) {
            boolean self = info.isSelf();
            row.setGravity(self ? Gravity.END : Gravity.START);
            ImageView icon = self ? rightIcon : leftIcon;
            leftIcon.setVisibility(self ? GONE : VISIBLE);
            rightIcon.setVisibility(self ? VISIBLE : GONE);
            icon.setBackgroundColor(0xFFDDDDDD);
            Object face = IMStore.get().profile(info.getFromUser()).get(TIMFriendshipManager.TIM_PROFILE_TYPE_KEY_FACEURL);
            if (face != null && !face.toString().isEmpty()) Glide.with(icon).load(face.toString()).into(icon);
            else icon.setImageDrawable(null);
            icon.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
            });
            content.setOnLongClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, getAdapterPosition(), info);
                return true;
            });
            content.removeAllViews();
            content.setBackground(null);
            TIMElem elem = info.getElement();
            if (elem instanceof TIMCustomElem && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(this, info);
            } else if (elem instanceof TIMImageElem || elem instanceof TIMVideoElem) {
                ImageView image = new ImageView(itemView.getContext());
                image.setAdjustViewBounds(true);
                image.setMaxWidth(ScreenUtil.getPxByDp(160));
                image.setMaxHeight(ScreenUtil.getPxByDp(160));
                String path = elem instanceof TIMImageElem ? ((TIMImageElem) elem).getPath() : ((TIMVideoElem) elem).getSnapshotPath();
                Glide.with(image).load(path).into(image);
                addMessageContentView(image);
                if (elem instanceof TIMVideoElem) {
                    TextView play = new TextView(itemView.getContext());
                    play.setText("▶");
                    play.setTextSize(30);
                    play.setTextColor(Color.WHITE);
                    addMessageContentView(play);
                    ((FrameLayout.LayoutParams) play.getLayoutParams()).gravity = Gravity.CENTER;
                }
            } else {
                // Any element not drawn above, a custom one with no draw listener included, is
                // shown here as its toString text in a bubble, where TUIKit gives voice, file and
                // other message kinds their own layouts.
                TextView text = new TextView(itemView.getContext());
                int pad = ScreenUtil.getPxByDp(10);
                text.setPadding(pad, pad, pad, pad);
                text.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 2 / 3);
                text.setText(elem.toString());
                text.setTextSize(fontSize);
                text.setTextColor(self ? rightColor : leftColor);
                Drawable.ConstantState bg = (self ? rightBubble : leftBubble).getConstantState();
                text.setBackground(bg != null ? bg.newDrawable() : self ? rightBubble : leftBubble);
                addMessageContentView(text);
            }
        }
    }

    private class MessageAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? new ViewHolder(new View(parent.getContext())) {
            } : new Holder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof Holder) ((Holder) holder).bind(data.get(position - 1));
        }

        @Override
        public int getItemCount() {
            return data.size() + 1;
        }
    }
}
