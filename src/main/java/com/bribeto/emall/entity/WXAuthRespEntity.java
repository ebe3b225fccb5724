package com.bribeto.emall.entity;

/**
 * WeChat's sign-in response (SendAuth.Resp) copied through Gson: errCode says whether the user
 * agreed, code is the authorisation code to exchange.
 */
public class WXAuthRespEntity {

    private String code;

    /**
     * Read directly, like the SDK's own response field.
     */
    public int errCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
