package com.bribeto.emall.config.exception;

/**
 * Codes 601 and 602: the poster code can't be bound (wrong code, or already bound).
 */
public class EMallBindPosterCodeException extends BaseException {

    public EMallBindPosterCodeException(int code, String reason) {
        super(code, reason);
    }
}
