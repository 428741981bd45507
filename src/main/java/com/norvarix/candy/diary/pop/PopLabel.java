/*
 * Shows a popup below the anchor view with six label rows and highlights the row that matches the
 * current label, which is either passed in or read back from the "PopLabel" preference store under
 * the key "Label". Building, showing and highlighting all happen inside the constructor, so
 * creating an instance is enough to display the popup. A tap on a row turns its view id into a
 * label string, saves it to the same store, passes it to the optional listener and dismisses the
 * popup. The static clear wipes that store, so the next popup that reads from it finds no saved
 * choice.
 */
package com.norvarix.candy.diary.pop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;

public class PopLabel implements View.OnClickListener {

    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    /**
     * Label code in use: "" for the tv_label_100 row and "0" to "4" for the others; when nothing
     * is stored it becomes "-1", which matches none of the branches in init, so no row is restyled
     * and each keeps its layout styling.
     */
    private String label;

    private TextView tv_label_100;
    private TextView tv_label_0;
    private TextView tv_label_1;
    private TextView tv_label_2;
    private TextView tv_label_3;
    private TextView tv_label_4;

    /**
     * Reuses the last saved choice; because init already shows the popup, a caller attaches its
     * listener after construction, which works since the listener is only read on a tap.
     */
    public PopLabel(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        this.label = SPrefsManager.getPreferences(context,"PopLabel").getString("Label", "-1");
        init();
    }

    /**
     * Highlights the given label rather than the stored one, but a tap still overwrites the stored
     * value in onSelect.
     */
    public PopLabel(Activity context, View anchor, String label) {
        this.context = context;
        this.anchor = anchor;
        this.label = label;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        // Inflated without a parent; the view only reaches the popup through contentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_label, null, false);

        tv_label_100 = view.findViewById(R.id.tv_label_100);
        tv_label_0 = view.findViewById(R.id.tv_label_0);
        tv_label_1 = view.findViewById(R.id.tv_label_1);
        tv_label_2 = view.findViewById(R.id.tv_label_2);
        tv_label_3 = view.findViewById(R.id.tv_label_3);
        tv_label_4 = view.findViewById(R.id.tv_label_4);

        // All six rows share this listener, and onClick tells them apart by view id.
        tv_label_100.setOnClickListener(this);
        tv_label_0.setOnClickListener(this);
        tv_label_1.setOnClickListener(this);
        tv_label_2.setOnClickListener(this);
        tv_label_3.setOnClickListener(this);
        tv_label_4.setOnClickListener(this);

        // Position and content are set before show(); the highlight is applied afterwards to the
        // same already-held views, so it still shows in the open popup.
        popWindows.showPostion(PopWindows.Postion.bottom);
        popWindows.contentView(view);
        popWindows.show();

        // Each branch gives one row the selected look (a dark background and color_ff6f6f text)
        // and gives the other five a transparent background and white text; for example, label "2"
        // marks tv_label_2 and clears the rest.
        if ("".equals(label)) {
            // The first row takes a drawable background instead of a flat color, as the last row
            // does in the "4" branch.
            tv_label_100.setBackgroundResource(R.drawable.bkg_gradient_label_last_333_top);
            tv_label_100.setTextColor(context.getResources().getColor(R.color.color_ff6f6f));
            tv_label_0.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_0.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_1.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_1.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_2.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_2.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_3.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_3.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_4.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_4.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("0".equals(label)) {
            tv_label_100.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_100.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_0.setBackgroundColor(context.getResources().getColor(R.color.color_333333));
            tv_label_0.setTextColor(context.getResources().getColor(R.color.color_ff6f6f));
            tv_label_1.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_1.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_2.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_2.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_3.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_3.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_4.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_4.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("1".equals(label)) {
            tv_label_100.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_100.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_0.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_0.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_1.setBackgroundColor(context.getResources().getColor(R.color.color_333333));
            tv_label_1.setTextColor(context.getResources().getColor(R.color.color_ff6f6f));
            tv_label_2.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_2.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_3.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_3.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_4.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_4.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("2".equals(label)) {
            tv_label_100.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_100.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_0.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_0.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_1.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_1.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_2.setBackgroundColor(context.getResources().getColor(R.color.color_333333));
            tv_label_2.setTextColor(context.getResources().getColor(R.color.color_ff6f6f));
            tv_label_3.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_3.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_4.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_4.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("3".equals(label)) {
            tv_label_100.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_100.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_0.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_0.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_1.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_1.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_2.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_2.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_3.setBackgroundColor(context.getResources().getColor(R.color.color_333333));
            tv_label_3.setTextColor(context.getResources().getColor(R.color.color_ff6f6f));
            tv_label_4.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_4.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("4".equals(label)) {
            tv_label_100.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_100.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_0.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_0.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_1.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_1.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_2.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_2.setTextColor(context.getResources().getColor(R.color.white));
            tv_label_3.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_label_3.setTextColor(context.getResources().getColor(R.color.white));
            // Last row: like the first, it takes a drawable background instead of the flat
            // color_333333 used for the middle rows.
            tv_label_4.setBackgroundResource(R.drawable.bkg_gradient_label_last_333);
            tv_label_4.setTextColor(context.getResources().getColor(R.color.color_ff6f6f));
        }
    }

    /**
     * Returns the popup so callers can dismiss it or hook into it from outside.
     */
    public PopWindows getPopWindows() {
        return popWindows;
    }

    @Override
    public void onClick(View view) {
        // Maps a row id to its saved label; note that tv_label_100 yields the empty string, not
        // "100", and any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_label_100:
                onSelect("");
                break;
            case R.id.tv_label_0:
                onSelect("0");
                break;
            case R.id.tv_label_1:
                onSelect("1");
                break;
            case R.id.tv_label_2:
                onSelect("2");
                break;
            case R.id.tv_label_3:
                onSelect("3");
                break;
            case R.id.tv_label_4:
                onSelect("4");
                break;
            default:
                break;
        }
    }

    /**
     * Saves first, then notifies, then dismisses, so the listener already sees the new value in
     * the store; for example, tapping tv_label_3 stores "3", calls onData("3") and closes the
     * popup.
     */
    private void onSelect(String label) {
        SPrefsManager.getPreferences(context, "PopLabel").putString("Label", label);
        // The listener is optional; without one the choice is only saved.
        if (null != onDataListener)
            onDataListener.onData(label);

        popWindows.dismiss();
    }

    private OnDataListener onDataListener;

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public interface OnDataListener {
        void onData(String label);
    }

    /**
     * Clears the whole "PopLabel" store, not just the "Label" key, so a later one-argument
     * constructor falls back to "-1".
     */
    public static void clear(Context context){
        SPrefsManager.getPreferences(context,"PopLabel").clear();
    }
}
