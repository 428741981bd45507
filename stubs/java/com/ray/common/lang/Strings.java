/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * the blank check the app calls.
 */
package com.ray.common.lang;

public class Strings {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.chars().allMatch(Character::isWhitespace);
    }
}
