package com.bribeto.emall.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the forms.
 */
public class CheckUtil {

    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Chinese characters, letters, digits, and the brackets and middle dot used in authority names.
     */
    private static final Pattern LEGAL_TEXT = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9()（）·]+$");

    private CheckUtil() {
    }

    public static boolean isMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * False for text holding any character outside LEGAL_TEXT, such as spaces or punctuation.
     */
    public static boolean isLegalText(String text) {
        return text != null && LEGAL_TEXT.matcher(text).matches();
    }
}
