/*
 * Two static entry points take a tag and message; both bodies are empty.
 */
package com.bribeto.emall.utils;

public class LogUtil {
    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }
}
