/*
 * Holds the profile response: a DataBean with avatar, username, profession and mobile as Strings
 * and the is_auth and is_wx_band flags as ints. Values pass through the accessors unchanged.
 */
package com.bribeto.emall.entity;

/**
 * The user's profile: avatar, name, job, mobile, real-name state and whether WeChat is bound
 * (is_wx_band 1).
 */
public class MyInfoEntity {

    private int code;
    /**
     * Null until setData is called, so every profile read needs a check first.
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

        /**
         * Null until setAvatar is called; nothing here supplies a default image.
         */
        private String avatar;
        private String username;
        private String profession;
        private String mobile;
        /**
         * is_auth and is_wx_band are ints, not booleans, so an unset flag reads as 0. Comparing
         * with 1 and treating any non-zero as true give different answers for a value such as 2.
         */
        private int is_auth;
        private int is_wx_band;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getProfession() {
            return profession;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public int getIs_wx_band() {
            return is_wx_band;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setIs_wx_band(int is_wx_band) {
            this.is_wx_band = is_wx_band;
        }
    }
}
