/*
 * Holds a shop's category response, where data is a list of DataBean rather than one object, and
 * each element pairs an int cat_id with its cat_name.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * A shop's goods categories.
 */
public class EMallShopCatsEntity {

    private int code;
    /**
     * A List directly, unlike the single DataBean of most entities here; it is null when absent,
     * and the stored list is returned as is.
     */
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
         * An int id that reads 0 if never set.
         */
        private int cat_id;
        private String cat_name;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
