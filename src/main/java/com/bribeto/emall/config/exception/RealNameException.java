package com.bribeto.emall.config.exception;

/**
 * Code 10001: real-name check needed. getMobile returns the mobile the server sends in data.
 */
public class RealNameException extends BaseException {

    private String mobile;

    public RealNameException(String mobile, String reason) {
        super(10001, reason);
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
