/*
 * Holds one reply naming a shop by id and name inside DataBean, wrapped with code, msg and time,
 * all behind plain accessors.
 */
package com.bribeto.emall.entity;

/**
 * The shop a warranty card is registered with.
 */
public class ShopMsgEntity {

    private int code;
    /**
     * Null until set; once set, name starts null and id starts at 0 until their own setters run.
     */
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

        private String name;
        /**
         * Reads 0 when never set, so it cannot mark a missing shop apart from one whose id really
         * is 0.
         */
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
