/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.norvarix.candy.diary.ui.mine.bean;

public class RefreshPageEvent {
}
