package com.norvarix.candy.diary.utils;

public class StringUtils {

    /** The number inside the text, e.g. "170cm" gives "170" and "18.5岁" gives "18.5". */
    public static String getNum(String text) {
        return text == null ? "" : text.replaceAll("[^0-9.]", "");
    }

    /** Drops the decimal point and the digits after it, e.g. "18.5" gives "18". */
    public static String removeAfterDecimalPoint(String number) {
        if (number == null) {
            return null;
        }
        int dot = number.indexOf('.');
        return dot < 0 ? number : number.substring(0, dot);
    }
}
