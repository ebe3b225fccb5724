/*
 * Holds one reply to a lease cancellation request: a top-level status code, message and time, and
 * a DataBean with two amounts and a list of reasons the user can pick from. Every class here is a
 * plain holder with only getters and setters and no checks, so each field stays null or 0 until
 * something sets it.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Cancelling a rental order: deposit and rent to be refunded, and the reasons to choose from.
 */
public class LeaseApplyCancelEntity {

    /**
     * The status code is 0 until set, and no value is given a meaning here, so the caller decides
     * which codes count as success.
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

    public static class DataBean {

        /**
         * Amounts are kept as strings, so no parsing, rounding or summing happens in this class.
         */
        private String yajin_money;
        private String zujin_money;
        /**
         * The getter returns the same list reference the setter stored, not a copy, and it is null
         * when never set.
         */
        private List<TuizuTipBean> tuizu_tip;

        public String getYajin_money() {
            return yajin_money;
        }

        public String getZujin_money() {
            return zujin_money;
        }

        public List<TuizuTipBean> getTuizu_tip() {
            return tuizu_tip;
        }

        public void setYajin_money(String yajin_money) {
            this.yajin_money = yajin_money;
        }

        public void setZujin_money(String zujin_money) {
            this.zujin_money = zujin_money;
        }

        public void setTuizu_tip(List<TuizuTipBean> tuizu_tip) {
            this.tuizu_tip = tuizu_tip;
        }

        public static class TuizuTipBean {

            private String msg;
            /**
             * An unset reason reads as id 0, not null, because the field is a primitive int.
             */
            private int id;

            public String getMsg() {
                return msg;
            }

            public int getId() {
                return id;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
