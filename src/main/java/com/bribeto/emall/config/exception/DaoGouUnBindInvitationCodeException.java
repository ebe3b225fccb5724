package com.bribeto.emall.config.exception;

/**
 * Code 30002: no invitation code bound yet.
 */
public class DaoGouUnBindInvitationCodeException extends BaseException {

    public DaoGouUnBindInvitationCodeException(int code, String reason) {
        super(code, reason);
    }
}
