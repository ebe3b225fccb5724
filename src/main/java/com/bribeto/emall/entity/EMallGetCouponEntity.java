/*
 * Holds one reply as four values, code, msg, time and a nested data object carrying is_qywx and
 * url. There is no logic besides getters and setters, so nothing is checked when a value is set.
 */
package com.bribeto.emall.entity;

/**
 * Answer to taking a coupon: is_qywx 1 sends the user to the WeCom page at url first.
 */
public class EMallGetCouponEntity {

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
         * An int, so a reply that leaves it out reads 0 here, the same as an explicit 0.
         */
        private int is_qywx;
        private String url;

        public int getIs_qywx() {
            return is_qywx;
        }

        public String getUrl() {
            return url;
        }

        public void setIs_qywx(int is_qywx) {
            this.is_qywx = is_qywx;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
