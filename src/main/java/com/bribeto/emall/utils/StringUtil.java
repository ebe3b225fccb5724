package com.bribeto.emall.utils;

/**
 * Null-safe text helpers for values that come from the server or from intent extras.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Returns "" for null, otherwise the text itself.
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Returns defaultValue when text is null or "", otherwise the text itself.
     */
    public static String defaultIfEmpty(String text, String defaultValue) {
        return isEmpty(text) ? defaultValue : text;
    }
}
