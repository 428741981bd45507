package com.norvarix.candy.diary.ui.home.bean;

/** Event: the home list row at position has been unlocked and is redrawn. */
public class AdapterNotifyBean {

    public Integer position;
}
