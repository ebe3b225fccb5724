package com.bribeto.emall.config.exception;

/**
 * Code 50002: an unpaid bill must be paid by bank card first.
 */
public class LeaseTuiXuToBankPayException extends BaseException {

    public LeaseTuiXuToBankPayException(int code, String reason) {
        super(code, reason);
    }
}
