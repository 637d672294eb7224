/*
 * Helpers for producing random digit or alphanumeric codes and for checking that a set of strings
 * all have content.
 */
package com.elneza.lovers.utils;

import android.text.TextUtils;

public class StringUtils {

    /*产生随机字符串的方法*/
    public static String generateRandomString(boolean isNumber, int count) {
        String chars = "";
        if (isNumber) {
            chars += "1234567890";
        } else {
            chars += "1234567890abcdefghijklmnopqrstuvwxyz";
        }
        boolean flag = true;
        String result = "";

        // Draws count characters and redraws the whole string until it has at least two digits;
        // numeric mode passes on the first draw, and count must be at least 2 for the loop to
        // finish.
        while (flag) {
            result = "";
            int num_count = 0;
            for (int i = 0; i < count; i++) {
                double d = Math.random();
                // Math.random is in [0,1), so pos runs from 0 to length-1; with 36 chars, d=0.5
                // gives pos 18, the letter 'i'.
                int pos = (int) Math.floor(d * chars.length());

                char c = chars.charAt(pos);

                if (c >= '0' && c <= '9') {
                    num_count += 1;
                }
                result += chars.charAt(pos);
            }

            flag = (num_count < 2);
        }

        return result;
    }

    /**
     * Returns true when called with no arguments; any null or empty element returns false.
     */
    public static boolean isAllNotEmpty(String... strs) {
        for (String str : strs) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
        }
        return true;
    }
}
