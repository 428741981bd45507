/*
 * Plain holder that pairs a button label with an action string, for dialog button lists.
 */
package com.norvarix.candy.diary.dialog.adapter;

public class DialogButtonInfo {

    public String name;
    public String action;

    public DialogButtonInfo( String name, String action) {
        this.name = name;
        this.action = action;
    }
}
