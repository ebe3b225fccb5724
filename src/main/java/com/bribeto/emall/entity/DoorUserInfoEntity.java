/*
 * Holds the door-service user's profile reply: the common code, msg and time envelope around a
 * data object. That object has avatar, mobile and username strings and an int count of finished
 * orders. The beans only store and return values; nothing is checked or formatted.
 */
package com.bribeto.emall.entity;

/**
 * The door-service user: profile and number of finished orders (jyorder).
 */
public class DoorUserInfoEntity {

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

        private String avatar;
        /**
         * mobile is kept as a string, so leading zeros and any separators survive as set.
         */
        private String mobile;
        private String username;
        /**
         * A primitive int, so an absent count reads as 0, the same as for a user with no finished
         * orders.
         */
        private int jyorder;

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUsername() {
            return username;
        }

        public int getJyorder() {
            return jyorder;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setJyorder(int jyorder) {
            this.jyorder = jyorder;
        }
    }
}
