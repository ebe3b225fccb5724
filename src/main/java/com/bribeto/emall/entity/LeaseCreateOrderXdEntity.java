/*
 * Holds one reply to placing a lease order: a code, message, time and an untyped data slot.
 */
package com.bribeto.emall.entity;

/**
 * Answer to placing a lease order; data is not read.
 */
public class LeaseCreateOrderXdEntity {

    private int code;
    /**
     * Declared as Object, data can hold whatever was assigned, and callers must check its type
     * before casting.
     */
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
