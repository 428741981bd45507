package com.norvarix.candy.diary.utils;

public class NumberFormatUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十"};

    /** Writes the number in Chinese numerals, e.g. 1 gives "一", 12 gives "十二", 105 gives "一百零五". */
    public static String formatInteger(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + formatInteger(-num);
        }
        char[] digits = String.valueOf(num).toCharArray();
        int n = digits.length;
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < n; i++) {
            int d = digits[i] - '0';
            int unit = n - 1 - i;
            if (d == 0) {
                zero = true;
                if (unit == 4 || unit == 8) {
                    sb.append(UNITS[unit]);
                }
                continue;
            }
            if (zero && sb.length() > 0) {
                sb.append(DIGITS[0]);
            }
            zero = false;
            // "十二" rather than "一十二" when ten leads the number.
            if (!(d == 1 && i == 0 && unit % 4 == 1)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString().replace("亿万", "亿");
    }
}
