package com.norvarix.candy.diary.model.domain;

/**
 * One picker value (a height, or an age in PopAge).
 */
public class HeightDto {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
