/*
 * Models a two-level category tree: data is a list of top categories, each with an id, a name and
 * a list of sub-categories. The accessors pass lists and values through unchanged, so a null
 * son_cat stays null and any loop over it needs a check first.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * A shop's goods categories with their sub-categories; checked marks the picked sub-category on the
 * client.
 */
public class ClassifyEntity {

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
         * Top categories and sub-categories each carry their own cat_id; nothing here keeps the
         * two sets of numbers apart, so a top and a sub-category could share one.
         */
        private int cat_id;
        private String cat_name;
        private List<SonCatBean> son_cat;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public List<SonCatBean> getSon_cat() {
            return son_cat;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setSon_cat(List<SonCatBean> son_cat) {
            this.son_cat = son_cat;
        }

        public static class SonCatBean {

            /**
             * Starts false; since no method here touches sibling items, clearing the previous pick
             * when another is checked is left to the caller.
             */
            private boolean checked;
            private String cat_name;
            private int cat_id;

            public boolean isChecked() {
                return checked;
            }

            public String getCat_name() {
                return cat_name;
            }

            public int getCat_id() {
                return cat_id;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }
        }
    }
}
