package com.norvarix.candy.diary.base.framework;

/**
 * Callback for a list item click, receiving its position and data.
 */
public interface ItemClickListener<T> {
    void onItemClick(int position, T data);
}
