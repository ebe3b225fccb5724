package com.bribeto.emall.utils;

/**
 * Base64 text for file uploads.
 */
public class Base64 {

    private Base64() {
    }

    /**
     * Standard alphabet with padding and no line breaks.
     */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
