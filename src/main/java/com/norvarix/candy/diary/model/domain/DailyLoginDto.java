package com.norvarix.candy.diary.model.domain;

/**
 * Daily login reward: when dialog is set the app shows candyNum candies, with the VIP wording if
 * isVip.
 */
public class DailyLoginDto {
    private boolean dialog;
    private boolean isVip;
    private int candyNum;

    public boolean isDialog() {
        return dialog;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public int getCandyNum() {
        return candyNum;
    }
}
