/*
 * Carries the code/data/msg/time envelope with data holding two strings; every accessor is a plain
 * field read or write, so empty or null values pass through unchanged.
 */
package com.bribeto.emall.entity;

/**
 * The user's real-name record: name and ID-card number (sfzh).
 */
public class AuthEntity {

    private int code;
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

        private String name;
        /**
         * Kept as a String, not a number, so leading zeros and any letter in the ID number survive
         * exactly as given.
         */
        private String sfzh;

        public String getName() {
            return name;
        }

        public String getSfzh() {
            return sfzh;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }
    }
}
