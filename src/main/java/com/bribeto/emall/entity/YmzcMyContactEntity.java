/*
 * Represents a response whose data is a list of contacts, each with an int id, a name and a phone
 * string. The accessors only assign and return fields, so the list reference, whether empty or
 * null, passes through unchanged.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The user's emergency contacts.
 */
public class YmzcMyContactEntity {

    private int code;
    /**
     * Null until set, and an empty list and a null one are distinct states that a reader must
     * handle separately.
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

        private int id;
        private String urgent_name;
        /**
         * The phone is kept as a string, so leading zeros and symbols such as + survive, and no
         * format is checked.
         */
        private String urgent_phone;

        public int getId() {
            return id;
        }

        public String getUrgent_name() {
            return urgent_name;
        }

        public String getUrgent_phone() {
            return urgent_phone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrgent_name(String urgent_name) {
            this.urgent_name = urgent_name;
        }

        public void setUrgent_phone(String urgent_phone) {
            this.urgent_phone = urgent_phone;
        }
    }
}
