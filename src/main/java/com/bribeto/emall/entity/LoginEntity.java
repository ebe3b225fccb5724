/*
 * Holds the sign-in response: a code, msg and time around a DataBean with the user's mobile, uid
 * and username, all Strings passed through unchanged.
 */
package com.bribeto.emall.entity;

/**
 * The signed-in user.
 */
public class LoginEntity {

    private int code;
    /**
     * Null until setData is called, so reading uid needs a null check first.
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

        private String mobile;
        /**
         * uid is a String, not a number, so it can be stored or sent on as is. Equality checks on
         * it must use equals, not ==.
         */
        private String uid;
        private String username;

        public String getMobile() {
            return mobile;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
