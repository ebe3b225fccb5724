package com.bribeto.emall.config.exception;

import org.json.JSONObject;

/**
 * Any other failed code, and bodies that can't be parsed (code 0 then).
 */
public class ServiceException extends BaseException {

    public ServiceException(String reason) {
        super(0, reason);
    }

    public ServiceException(int code, String reason, JSONObject data) {
        super(code, reason, data);
    }
}
