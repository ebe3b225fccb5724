package com.bribeto.emall.config.exception;

/**
 * Code 10001: real-name check needed. name holds the mobile the server sends in data.
 */
public class RealNameException extends BaseException {

    private String name;

    public RealNameException(String name, String reason) {
        super(10001, reason);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
