/*
 * Shows a consent dialog that cannot be cancelled. Its hint text carries two tappable links: one
 * opens the usage agreement screen and the other opens the privacy screen. Agreeing stores true
 * under SHOW_AGREEMENT through SPUtils and closes the dialog. Disagreeing finishes the host
 * Activity, which is kept in a field so the buttons and links can act on it.
 */
package com.norvarix.candy.diary.dialog.home;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.dialogs.BaseDialog;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.PrivacyProtectionActivity;
import com.norvarix.candy.diary.ui.mine.activity.UseAgreementActivity;
import com.norvarix.candy.diary.utils.SPUtils;

public class AgreementDialog extends BaseDialog {
    /**
     * Preference key that is written as true when the user taps agree.
     */
    public static final String SHOW_AGREEMENT = "show_agreement";

    private Activity mActivity;

    public AgreementDialog(Activity activity) {
        super(activity, R.style.DialogTheme_transparent);
        mActivity = activity;
        // Back presses and outside taps cannot close the dialog, so the user must pick one of the
        // two buttons.
        setCancelable(false);
    }

    @Override
    protected View getContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_agreement, parent, false);
        return view;
    }

    @Override
    protected void bindView(View view) {
        TextView tvHint = view.findViewById(R.id.agreement_hint);
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        TextView tvDisagree = view.findViewById(R.id.tv_disagree);
        tvAgree.setOnClickListener(v -> {
            SPUtils.setShareBoolean(mActivity, SHOW_AGREEMENT, true);
            dismiss();
        });
        tvDisagree.setOnClickListener(v -> {
            // Finishing the host first means declining closes the screen the dialog sits on, not
            // just the dialog.
            mActivity.finish();
            dismiss();
        });
        SpannableString spannableString = new SpannableString("感谢您使用糖果日记，我们非常重视隐私及个人信息保护。在您使用的过程中，我们可能对您的部分个人信息进行收集，使用和共享。更多详细信息，欢迎您点击查看《糖果日记用户使用协议》及《糖果日记隐私政策》，如点击同意即表示您已阅读并同意全部条款");
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        // The highlight is fully transparent, so tapping a link leaves no coloured background.
        tvHint.setHighlightColor(Color.parseColor("#00000000"));

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigationUtils.readyGo(mActivity, UseAgreementActivity.class);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#ff697d"));
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigationUtils.readyGo(mActivity, PrivacyProtectionActivity.class);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#ff697d"));
            }
        };
        // The offsets are end-exclusive character indexes into the literal above. Any edit to the
        // text before or inside these ranges must shift them to match.
        spannableString.setSpan(clickableSpan1, 73, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 86, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setText(spannableString);
    }
}
