/*
 * Holds one page of the points log: the envelope's data is a DataBeanX with last_page and a list
 * of DataBean entries, each a change_desc string and an int score. The requested page number is
 * not echoed back here, so a caller must track it to compare it with last_page.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Points change log, paged.
 */
public class IntegralListEntity {

    private int code;
    private DataBeanX data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBeanX {

        /**
         * Reads 0 when never set, so a missing value looks like a log with no pages.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String change_desc;
            /**
             * An int, so it can hold negative as well as positive values; this class does not
             * interpret its sign.
             */
            private int score;

            public String getChange_desc() {
                return change_desc;
            }

            public int getScore() {
                return score;
            }

            public void setChange_desc(String change_desc) {
                this.change_desc = change_desc;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
