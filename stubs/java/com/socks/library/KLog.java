// Stand-in for KLog 1.x (com.socks.library): debug output to android.util.Log with the caller's
// class as the default tag and its file and line in front of the message, plus pretty-printed JSON;
// init(false) turns all output off.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {
    private static boolean sShowLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        sShowLog = isShowLog;
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, objects);
    }

    /** Logs the JSON object or array indented, or the text as it is if it is not JSON. */
    public static void json(String json) {
        if (!sShowLog) {
            return;
        }
        String message;
        try {
            String text = json == null ? "" : json.trim();
            if (text.startsWith("{")) {
                message = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(4);
            } else {
                message = json;
            }
        } catch (JSONException e) {
            message = json;
        }
        print(Log.DEBUG, null, message);
    }

    private static void print(int priority, String tag, Object... objects) {
        if (!sShowLog) {
            return;
        }
        StackTraceElement caller = caller();
        if (tag == null || tag.isEmpty()) {
            String className = caller == null ? "KLog" : caller.getClassName();
            tag = className.substring(className.lastIndexOf('.') + 1);
        }
        String head = caller == null ? ""
                : "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + " ] ";
        Log.println(priority, tag, head + body(objects));
    }

    private static String body(Object... objects) {
        if (objects == null) {
            return "null";
        }
        if (objects.length == 1) {
            return String.valueOf(objects[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            sb.append("\n param[").append(i).append("] = ").append(objects[i]);
        }
        return sb.toString();
    }

    /** The first frame outside this class. */
    private static StackTraceElement caller() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(KLog.class.getName())) {
                return element;
            }
        }
        return null;
    }
}
