/*
 * Wraps one DataBean with an avatar and a username in the code, msg and time envelope; values pass
 * through the setters and getters unchanged.
 */
package com.bribeto.emall.entity;

/**
 * The rescue user's avatar and name.
 */
public class RescueMyEntity {

    private int code;
    /**
     * Null until setData runs, so getData().getUsername() needs a null check on a reply without
     * data.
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
         * avatar is a String with no format check, so any text set is returned as is.
         */
        private String avatar;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
