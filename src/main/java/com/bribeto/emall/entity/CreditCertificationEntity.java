/*
 * Holds an ID card read by OCR: code, msg and time wrap a DataBean with the printed fields and,
 * for each side, a url string and an int upload id. All fields are plain values with getters and
 * setters, and none is validated. The zm_ pair and the fm_ pair are filled separately, so one side
 * can be present while the other is unset.
 */
package com.bribeto.emall.entity;

/**
 * An ID card read by OCR: the fields printed on it and the uploaded images of both sides (zm front,
 * fm back: url and upload id).
 */
public class CreditCertificationEntity {

    /**
     * Int, so it reads 0 when never set.
     */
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

    /**
     * Every field is kept exactly as given; sfzh, birthday and the yxq_ dates stay strings with no
     * format check.
     */
    public static class DataBean {

        private String zm_url;
        private String name;
        private String sex;
        private String birthday;
        private String mz;
        private String sfzh;
        private String address;
        private String qfjg;
        private String fm_url;
        /**
         * yxq_s and yxq_e are separate strings; nothing here checks that one comes before the
         * other.
         */
        private String yxq_s;
        private String yxq_e;
        /**
         * zm_img and fm_img are ints while zm_url and fm_url are strings, so an unset id reads 0
         * and an unset url reads null.
         */
        private int zm_img;
        private int fm_img;

        public String getZm_url() {
            return zm_url;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMz() {
            return mz;
        }

        public String getSfzh() {
            return sfzh;
        }

        /**
         * Unlike every other field of DataBean, address has a getter but no setter, so code that
         * only calls setters cannot fill it.
         */
        public String getAddress() {
            return address;
        }

        public String getQfjg() {
            return qfjg;
        }

        public String getFm_url() {
            return fm_url;
        }

        public String getYxq_s() {
            return yxq_s;
        }

        public String getYxq_e() {
            return yxq_e;
        }

        public int getZm_img() {
            return zm_img;
        }

        public int getFm_img() {
            return fm_img;
        }

        public void setZm_url(String zm_url) {
            this.zm_url = zm_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setMz(String mz) {
            this.mz = mz;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }

        public void setQfjg(String qfjg) {
            this.qfjg = qfjg;
        }

        public void setFm_url(String fm_url) {
            this.fm_url = fm_url;
        }

        public void setYxq_s(String yxq_s) {
            this.yxq_s = yxq_s;
        }

        public void setYxq_e(String yxq_e) {
            this.yxq_e = yxq_e;
        }

        public void setZm_img(int zm_img) {
            this.zm_img = zm_img;
        }

        public void setFm_img(int fm_img) {
            this.fm_img = fm_img;
        }
    }
}
