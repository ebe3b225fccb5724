package com.bribeto.emall.config.exception;

/**
 * Code 10005: an emergency contact must be added first.
 */
public class AddContactException extends BaseException {

    public AddContactException(int code, String reason) {
        super(code, reason);
    }
}
