package com.zalvotia.util;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Only digits, so the text can go to Integer.valueOf.
     */
    public static boolean isNumeric(String str) {
        return !isEmpty(str) && str.matches("[0-9]+");
    }

    /**
     * Digits with an optional leading "+" and "-" separators, at least three characters.
     */
    public static boolean isPhoneNumber(String phone) {
        return !isEmpty(phone) && phone.matches("\\+?[0-9][0-9-]+[0-9]");
    }

    public static String join(String separator, String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    /**
     * Cuts the text to at most maxLength characters; null stays null.
     */
    public static String truncate(String str, int maxLength) {
        return str == null || str.length() <= maxLength ? str : str.substring(0, maxLength);
    }

    /**
     * Zero-based month index (January is 0) to "01".."12".
     */
    public static String formatMonth(int monthIndex) {
        return String.format("%02d", monthIndex + 1);
    }

    /**
     * A step whose state text is "已完成" is finished.
     */
    public static boolean isCompletedState(String state) {
        return "已完成".equals(state);
    }
}
