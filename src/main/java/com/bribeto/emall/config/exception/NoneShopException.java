package com.bribeto.emall.config.exception;

/**
 * Code 10: the user has no shop.
 */
public class NoneShopException extends BaseException {

    public NoneShopException(int code, String reason) {
        super(code, reason);
    }
}
