/*
 * Carries the response wrapper with data as a list of instalment entries, each with an int id,
 * money, status text, start time and tip strings and an int stat. The accessors only store and
 * return, and the list is shared by reference between setter and getter.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The rent instalments of an order.
 */
public class YmzcRentListEntity {

    private int code;
    /**
     * Null until set and possibly empty when there are no entries, and the two cases are distinct.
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
         * An int id that is 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String rent_money;
        private String status_txt;
        private String start_time;
        private String tip;
        /**
         * stat and status_txt are set separately, and nothing here keeps them in step.
         */
        private int stat;

        public int getId() {
            return id;
        }

        public String getRent_money() {
            return rent_money;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTip() {
            return tip;
        }

        public int getStat() {
            return stat;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRent_money(String rent_money) {
            this.rent_money = rent_money;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }
    }
}
