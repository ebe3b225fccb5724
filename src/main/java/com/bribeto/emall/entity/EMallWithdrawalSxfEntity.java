/*
 * Holds one response as a plain mutable bean: a numeric code, a message, a time string and one
 * nested DataBean with amounts, counters and a list of tip strings. Nothing is checked or
 * computed, and every getter returns the field as last set, so unset numbers read as 0 and unset
 * objects and lists read as null.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class EMallWithdrawalSxfEntity {

    /**
     * code is a plain int, so an absent value and a real 0 both read as 0.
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
         * The three amounts are binary doubles, so a value such as 0.1 is held only approximately
         * and 0.1 + 0.2 gives 0.30000000000000004; the class does no rounding or range check, so
         * nothing stops transfer_min_money from exceeding transfer_max_money.
         */
        private double sxf;
        private double transfer_min_money;
        private double transfer_max_money;
        private String txt;
        private int remain_num;
        /**
         * These two are ints rather than booleans, so any integer can be stored; the bean gives no
         * meaning to particular values.
         */
        private int online_cash_enable;
        private int show_tips;
        private List<String> tips;

        public double getSxf() {
            return sxf;
        }

        public double getTransfer_min_money() {
            return transfer_min_money;
        }

        public double getTransfer_max_money() {
            return transfer_max_money;
        }

        public String getTxt() {
            return txt;
        }

        public int getRemain_num() {
            return remain_num;
        }

        public int getOnline_cash_enable() {
            return online_cash_enable;
        }

        public int getShow_tips() {
            return show_tips;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this bean.
         */
        public List<String> getTips() {
            return tips;
        }

        public void setSxf(double sxf) {
            this.sxf = sxf;
        }

        public void setTransfer_min_money(double transfer_min_money) {
            this.transfer_min_money = transfer_min_money;
        }

        public void setTransfer_max_money(double transfer_max_money) {
            this.transfer_max_money = transfer_max_money;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setRemain_num(int remain_num) {
            this.remain_num = remain_num;
        }

        public void setOnline_cash_enable(int online_cash_enable) {
            this.online_cash_enable = online_cash_enable;
        }

        public void setShow_tips(int show_tips) {
            this.show_tips = show_tips;
        }

        public void setTips(List<String> tips) {
            this.tips = tips;
        }
    }
}
