package com.norvarix.candy.diary.utils;

import android.text.InputFilter;

/** Keeps the text at most maxLength characters long, cutting what is typed or pasted beyond it. */
public class LimitInputFilter extends InputFilter.LengthFilter {

    public LimitInputFilter(int maxLength) {
        super(maxLength);
    }
}
