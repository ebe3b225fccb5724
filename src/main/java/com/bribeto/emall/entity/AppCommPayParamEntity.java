package com.bribeto.emall.entity;

/**
 * Payment parameters from the cashier. data is left untyped: a string (Alipay order string), or an
 * object Gson reads as a map (WeChat Pay parameters, or one holding sign_data).
 */
public class AppCommPayParamEntity {

    private int code;
    private Object data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
