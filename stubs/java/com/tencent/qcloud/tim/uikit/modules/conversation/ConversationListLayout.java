/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.IMStore;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The conversation list; reloads itself whenever the IM client's store changes. */
public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversation);

        void onItemHeadClick(View view, int position, ConversationInfo conversation);

        void onItemDelClick(View view, int position, ConversationInfo conversation);
    }

    private final ConversationListAdapter adapter = new ConversationListAdapter();
    private final Runnable reload = this::loadConversation;
    private int topSize = 16, bottomSize = 12, dateSize = 10;
    private boolean unreadDotDisabled;
    private OnItemClickListener onItemClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    void loadConversation() {
        adapter.items = ConversationManagerKit.getInstance().getConversations();
        adapter.notifyDataSetChanged();
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setItemTopTextSize(int sp) {
        topSize = sp;
        adapter.notifyDataSetChanged();
    }

    public void setItemBottomTextSize(int sp) {
        bottomSize = sp;
        adapter.notifyDataSetChanged();
    }

    public void setItemDateTextSize(int sp) {
        dateSize = sp;
        adapter.notifyDataSetChanged();
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMStore.get().addListener(reload);
        loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        IMStore.get().removeListener(reload);
        super.onDetachedFromWindow();
    }

    public class ConversationListAdapter extends Adapter<ViewHolder> {
        private List<ConversationInfo> items = new ArrayList<>();

        public ConversationInfo getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            int pad = ScreenUtil.getPxByDp(12), head = ScreenUtil.getPxByDp(48);
            LinearLayout row = new LinearLayout(c);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(c);
            icon.setBackgroundColor(0xFFDDDDDD);
            row.addView(icon, new LinearLayout.LayoutParams(head, head));
            LinearLayout middle = new LinearLayout(c);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(pad, 0, pad, 0);
            middle.addView(text(c, Color.BLACK));
            middle.addView(text(c, Color.GRAY));
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout end = new LinearLayout(c);
            end.setOrientation(LinearLayout.VERTICAL);
            end.setGravity(Gravity.END);
            end.addView(text(c, Color.GRAY));
            TextView dot = text(c, Color.WHITE);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            bg.setCornerRadius(head);
            dot.setBackground(bg);
            dot.setPadding(pad / 2, 0, pad / 2, 0);
            end.addView(dot);
            row.addView(end);
            TextView del = text(c, Color.RED);
            del.setText("删除");
            del.setPadding(pad, 0, 0, 0);
            row.addView(del);
            return new ViewHolder(row) {
            };
        }

        private TextView text(Context c, int color) {
            TextView t = new TextView(c);
            t.setTextColor(color);
            t.setSingleLine();
            t.setEllipsize(TextUtils.TruncateAt.END);
            return t;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ConversationInfo info = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView, middle = (LinearLayout) row.getChildAt(1), end = (LinearLayout) row.getChildAt(2);
            ImageView icon = (ImageView) row.getChildAt(0);
            TextView title = (TextView) middle.getChildAt(0), message = (TextView) middle.getChildAt(1);
            TextView date = (TextView) end.getChildAt(0), dot = (TextView) end.getChildAt(1);
            if (TextUtils.isEmpty(info.getIconUrl())) icon.setImageDrawable(null);
            else Glide.with(icon).load(info.getIconUrl()).into(icon);
            title.setTextSize(topSize);
            title.setText(info.getTitle());
            message.setTextSize(bottomSize);
            message.setText(info.getLastMessage());
            date.setTextSize(dateSize);
            date.setText(info.getLastMessageTime() == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getLastMessageTime())));
            dot.setTextSize(dateSize);
            dot.setText(String.valueOf(info.getUnRead()));
            dot.setVisibility(unreadDotDisabled || info.getUnRead() == 0 ? GONE : VISIBLE);
            row.setOnClickListener(v -> click(v, holder, 0));
            icon.setOnClickListener(v -> click(v, holder, 1));
            row.getChildAt(3).setOnClickListener(v -> click(v, holder, 2));
        }

        private void click(View v, ViewHolder holder, int what) {
            int p = holder.getAdapterPosition();
            if (onItemClickListener == null || p < 0) return;
            if (what == 0) onItemClickListener.onItemClick(v, p, items.get(p));
            else if (what == 1) onItemClickListener.onItemHeadClick(v, p, items.get(p));
            else onItemClickListener.onItemDelClick(v, p, items.get(p));
        }
    }
}
