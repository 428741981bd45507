/*
 * A RecyclerView adapter that shows a list of CustomerClauseDto clauses. Each row has a name
 * field, a content field, a number label, plus and minus icons, and a bottom action bar. Two
 * adapter-wide settings, focusable and actionBottomVisibility, switch every row between an
 * editable layout and a read-only one, and each setter rebinds the whole list. Text typed into a
 * row is written straight back to the item at that row by the holder's text handlers. Plus and
 * minus taps go, with the row position, to an optional OnItemClickListener, and the adapter itself
 * never adds or removes items.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.utils.DensityUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.CustomerClauseDto;
import com.norvarix.candy.diary.utils.NumberFormatUtil;

public class PartnershipTermsCreateAdapter extends BaseRecyclerAdapter<CustomerClauseDto, PartnershipTermsCreateAdapter.PartnershipTermsHolder> {
    /**
     * This listener is optional. While it is null, plus and minus taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * A View visibility constant applied to every row's bottom bar. It starts as GONE, so the bar
     * is hidden until set.
     */
    private int actionBottomVisibility = View.GONE;
    /**
     * When true, rows are editable, numbered, and shown with the grey background. When false, they
     * are read-only.
     */
    private boolean focusable = false;

    public PartnershipTermsCreateAdapter(Context context) {
        super(context);
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
        this.notifyDataSetChanged();
    }

    public void setActionBottomVisibility(int actionBottomVisibility) {
        this.actionBottomVisibility = actionBottomVisibility;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PartnershipTermsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_terms_content, parent, false);
        return new PartnershipTermsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PartnershipTermsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CustomerClauseDto item = getItem(position);
        holder.ll_action_bottom.setVisibility(actionBottomVisibility);
        // In edit mode each bound row requests focus for etContent and then for etName. Focus
        // therefore ends on the name field of whichever row was bound last.
        setFocusable(holder.etContent, focusable);
        setFocusable(holder.etName, focusable);
        holder.etName.setBackgroundResource(focusable ? R.drawable.bkg_button_rectangle_f4f4f4_r5 : R.drawable.bkg_button_rectangle_fff_r5);
        // The condition is written the other way round, but the result matches the line above:
        // both fields get f4f4f4 in edit mode and fff otherwise.
        holder.etContent.setBackgroundResource(!focusable ? R.drawable.bkg_button_rectangle_fff_r5 : R.drawable.bkg_button_rectangle_f4f4f4_r5);
        holder.tvNum.setVisibility(focusable ? View.VISIBLE : View.GONE);
        // position starts at zero, so the first row is labelled with formatInteger(1).
        holder.tvNum.setText(context.getString(R.string.formart_string_hy_xh, NumberFormatUtil.formatInteger(position + 1)));
        String s = item.getClauseName();
        if (focusable) {
            // In edit mode the number prefix is shown separately, so strip it from the name
            if (!Strings.isBlank(s)) {
                // This removes every occurrence of the row number followed by 、, not only a
                // leading one. For example, at position 2 each occurrence of formatInteger(3) +
                // "、" is deleted from the name.
                s = s.replace(NumberFormatUtil.formatInteger(position + 1) + "、", "");
                Logger.e(s);
            } else {
                s = "";
            }
        }
        // Edit mode fixes the content box at 80dp high. Read-only mode lets it wrap its text,
        // clears its margins and sets a 9dp left padding.
        if (focusable) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.etContent.
                    getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, 80);
            holder.etContent.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.etContent.
                    getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setMargins(0, 0, 0, 0);
            holder.etContent.setLayoutParams(layoutParams);
            holder.etContent.setPadding(DensityUtil.dip2px(context, 9), 0, 0, 0);
        }

        // In read-only mode s is still the raw name, prefix included. Because setText fires the
        // bound watcher, the displayed text, which in edit mode is the stripped name, is written
        // back into the item's clauseName.
        holder.etName.setText(context.getString(R.string.formart_string, Strings.isBlank(item.getClauseName()) ? "" : s));
        holder.etContent.setText(context.getString(R.string.formart_string, Strings.isBlank(item.getClauseContent()) ? "" : item.getClauseContent()));
    }

    /**
     * Enabling sets touch-mode focus before plain focus and then requests focus. Disabling clears
     * them in the reverse order.
     */
    private void setFocusable(EditText editText, boolean focusable) {
        if (focusable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A non-static inner class, so its handlers can reach the adapter's getItem and
     * onItemClickListener.
     */
    public class PartnershipTermsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.iv_plus)
        ImageView ivPlus;
        @BindView(R.id.iv_minus)
        ImageView ivMinus;
        @BindView(R.id.ll_action_bottom)
        LinearLayout ll_action_bottom;

        public PartnershipTermsHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields and attaches the handlers below through the holder's
            // binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_minus)
        public void onMinusClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while a row is being removed or
            // laid out. The value is passed to the listener unchanged.
            int adapterPosition = getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onMinusClick(view, adapterPosition);
            }
        }

        @OnClick(R.id.iv_plus)
        public void onPlusClick(View view) {
            int adapterPosition = getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onPlusClick(view, adapterPosition);
            }
        }

        @OnTextChanged(value = R.id.et_name)
        public void onNameTextChange(CharSequence text) {
            // Runs on every text change, so the item's clauseName always holds the full current
            // text of the field, unchanged.
            int adapterPosition = getAdapterPosition();
            getItem(adapterPosition).setClauseName(text.toString());
        }

        @OnTextChanged(value = R.id.et_content)
        public void onContentTextChange(CharSequence text) {
            int adapterPosition = getAdapterPosition();
            // Replaces clauseContent of the row's item with the field's whole current text.
            getItem(adapterPosition).setClauseContent(text.toString());
        }
    }
}
