package com.bribeto.emall.config.exception;

import org.json.JSONObject;

/**
 * A response whose code is not 1. Carries the server's code, its msg as the reason, and the
 * data object when the converter passes one (null otherwise).
 */
public class BaseException extends RuntimeException {

    private int code;
    private String reason;
    private JSONObject data;

    public BaseException(int code, String reason) {
        this(code, reason, null);
    }

    public BaseException(int code, String reason, JSONObject data) {
        // The reason doubles as the message, so getMessage() shows the server's text.
        super(reason);
        this.code = code;
        this.reason = reason;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public JSONObject getData() {
        return data;
    }
}
