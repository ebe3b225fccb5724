/*
 * Holds the goods shown while writing a lease comment: the envelope and a DataBean with three
 * strings, goods_img, goods_name and spe_str, stored and returned unchanged.
 */
package com.bribeto.emall.entity;

/**
 * The goods a lease comment is written for: image, name and spec.
 */
public class LeaseAddCommentGoodsEntity {

    private int code;
    /**
     * Null until set, and all three nested strings stay null until their setters run.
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

        private String goods_img;
        private String goods_name;
        /**
         * spe_str is one string, and this class does not split it into parts.
         */
        private String spe_str;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpe_str() {
            return spe_str;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setSpe_str(String spe_str) {
            this.spe_str = spe_str;
        }
    }
}
