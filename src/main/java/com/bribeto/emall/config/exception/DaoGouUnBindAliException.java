package com.bribeto.emall.config.exception;

/**
 * Code 30001: no Alipay account bound for withdrawal.
 */
public class DaoGouUnBindAliException extends BaseException {

    public DaoGouUnBindAliException(int code, String reason) {
        super(code, reason);
    }
}
