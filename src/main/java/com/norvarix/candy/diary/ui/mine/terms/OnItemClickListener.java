/*
 * Callback for plus and minus taps, given the tapped view and item position.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.view.View;

public interface OnItemClickListener {
    void onPlusClick(View view, int pos);

    void onMinusClick(View view, int pos);
}
