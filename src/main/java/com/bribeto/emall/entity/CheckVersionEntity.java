/*
 * Holds the version-check reply in the usual code/data/msg/time envelope; data carries four fields
 * with plain accessors and no parsing or comparison of version strings.
 */
package com.bribeto.emall.entity;

/**
 * The latest app version: version name, download url, release notes, and isforce 1 when the update
 * is mandatory.
 */
public class CheckVersionEntity {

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
         * A String, so comparing it with the installed version is left to the caller; string order
         * is not numeric order, e.g. "1.10" sorts before "1.9".
         */
        private String version;
        private String url;
        private String remark;
        /**
         * Defaults to 0 until set, which is not the mandatory value 1.
         */
        private int isforce;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getRemark() {
            return remark;
        }

        public int getIsforce() {
            return isforce;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setIsforce(int isforce) {
            this.isforce = isforce;
        }
    }
}
