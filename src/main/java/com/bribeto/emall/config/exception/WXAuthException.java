/*
 * A separate subclass lets callers catch this case apart from other failed codes.
 */
package com.bribeto.emall.config.exception;

/**
 * Code 30011: WeChat authorisation needed.
 */
public class WXAuthException extends BaseException {

    public WXAuthException(int code, String reason) {
        super(code, reason);
    }
}
