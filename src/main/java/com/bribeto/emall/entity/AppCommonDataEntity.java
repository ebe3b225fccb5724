/*
 * Holds a reply envelope of code, msg, time and a nested data object; every getter and setter only
 * stores or returns a field, with no checks, so each value stays at its Java default (0 or null)
 * until set.
 */
package com.bribeto.emall.entity;

/**
 * App-wide settings from the server (customer service phone).
 */
public class AppCommonDataEntity {

    private int code;
    /**
     * Null until set, so a caller must check it before calling getKefu_tel on it.
     */
    private DataBean data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {

        private String kefu_tel;

        public String getKefu_tel() {
            return kefu_tel;
        }

        public void setKefu_tel(String kefu_tel) {
            this.kefu_tel = kefu_tel;
        }
    }
}
