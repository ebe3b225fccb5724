package com.bribeto.emall.entity;

/**
 * The plain answer of calls whose data the app doesn't read: code 1 and msg on success (the
 * converter turns other codes into exceptions).
 */
public class NomalEntity {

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
