/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/** Title bar: a left group (icon, text), a middle title and a right group (text, icon), 50dp high. */
public class TitleBarLayout extends RelativeLayout implements ITitleBarLayout {
    private final LinearLayout leftGroup, rightGroup;
    private final ImageView leftIcon, rightIcon;
    private final TextView leftTitle, middleTitle, rightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int h = ScreenUtil.getPxByDp(50), pad = ScreenUtil.getPxByDp(12);
        leftGroup = group(context, pad);
        // The left icon starts empty here and shows nothing until setLeftIcon is called, while
        // TUIKit's own title bar shows a back arrow on the left by default.
        leftGroup.addView(leftIcon = new ImageView(context));
        leftGroup.addView(leftTitle = text(context, 15));
        rightGroup = group(context, pad);
        rightGroup.addView(rightTitle = text(context, 15));
        rightGroup.addView(rightIcon = new ImageView(context));
        middleTitle = text(context, 17);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        lp.addRule(ALIGN_PARENT_START);
        addView(leftGroup, lp);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        lp.addRule(ALIGN_PARENT_END);
        addView(rightGroup, lp);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        lp.addRule(CENTER_HORIZONTAL);
        addView(middleTitle, lp);
    }

    private static LinearLayout group(Context context, int pad) {
        LinearLayout g = new LinearLayout(context);
        g.setGravity(Gravity.CENTER_VERTICAL);
        g.setPadding(pad, 0, pad, 0);
        return g;
    }

    private static TextView text(Context context, int sp) {
        TextView t = new TextView(context);
        t.setTextSize(sp);
        t.setTextColor(Color.BLACK);
        t.setGravity(Gravity.CENTER_VERTICAL);
        return t;
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public void setTitle(String title, POSITION position) {
        (position == POSITION.LEFT ? leftTitle : position == POSITION.RIGHT ? rightTitle : middleTitle).setText(title);
    }
}
