/*
 * Holds one account reply whose DataBean carries two strings, is_auth_txt and urgent_txt, behind
 * plain getters and setters. Both states arrive as text, and nothing maps them to flags.
 */
package com.bribeto.emall.entity;

/**
 * The rental account: real-name and emergency-contact states as text.
 */
public class YmzcAccountInfoEntity {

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
         * Text, not a boolean, and null until set. Any test on it is a string comparison made
         * outside this class.
         */
        private String is_auth_txt;
        private String urgent_txt;

        public String getIs_auth_txt() {
            return is_auth_txt;
        }

        public String getUrgent_txt() {
            return urgent_txt;
        }

        public void setIs_auth_txt(String is_auth_txt) {
            this.is_auth_txt = is_auth_txt;
        }

        public void setUrgent_txt(String urgent_txt) {
            this.urgent_txt = urgent_txt;
        }
    }
}
