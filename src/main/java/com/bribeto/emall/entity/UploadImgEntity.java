/*
 * Holds one reply for several uploaded images as a list of DataBean entries, each pairing an id
 * string with a url string. The list is stored and returned as the same reference, so its order is
 * whatever the setter received.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Uploaded images, in the order sent: the id to submit with a form, and the url.
 */
public class UploadImgEntity {

    private int code;
    private List<DataBean> data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
         * Text, not int, so an id is passed on exactly as received.
         */
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
