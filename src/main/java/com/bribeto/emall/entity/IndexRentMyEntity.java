/*
 * Holds the rental user's profile response: the envelope and a DataBean with an int is_auth and
 * three strings, mobile, name and sfzh, passed through without checks or masking.
 */
package com.bribeto.emall.entity;

/**
 * The rental user's real-name state (is_auth 1 when verified), name, ID number and mobile.
 */
public class IndexRentMyEntity {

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

        /**
         * An int, so a missing value reads 0, the same as an explicit 0 in the data.
         */
        private int is_auth;
        private String mobile;
        private String name;
        /**
         * sfzh is held as a String, which keeps its text exactly as given, leading zeros included.
         */
        private String sfzh;

        public int getIs_auth() {
            return is_auth;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getSfzh() {
            return sfzh;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }
    }
}
