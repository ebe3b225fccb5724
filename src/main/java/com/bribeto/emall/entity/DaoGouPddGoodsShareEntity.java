/*
 * Wraps the share payload for a goods in a response envelope: code, msg and time sit beside data,
 * and DataBean holds the share strings and links. Unlike the goods list item, neither class here
 * implements Serializable, so neither can be written with Java serialization as it stands.
 */
package com.bribeto.emall.entity;

/**
 * What to share for a goods: text, image, invitation code, QR code and links.
 */
public class DaoGouPddGoodsShareEntity {

    private int code;
    /**
     * Null until setData is called, so readers of share_txt or the links must check it first or
     * get a NullPointerException.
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

        private String share_txt;
        private String share_img;
        private String yqm;
        private String ewm;
        /**
         * schema_url and short_url are two separate strings. Nothing here derives one from the
         * other, so each must be set on its own.
         */
        private String schema_url;
        private String short_url;

        public String getShare_txt() {
            return share_txt;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getYqm() {
            return yqm;
        }

        public String getEwm() {
            return ewm;
        }

        public String getSchema_url() {
            return schema_url;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public void setYqm(String yqm) {
            this.yqm = yqm;
        }

        public void setEwm(String ewm) {
            this.ewm = ewm;
        }

        public void setSchema_url(String schema_url) {
            this.schema_url = schema_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }
    }
}
