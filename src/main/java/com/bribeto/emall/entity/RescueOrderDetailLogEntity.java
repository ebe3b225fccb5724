/*
 * Holds a list of log entries, each pairing a name with a time, inside the code, msg and time
 * envelope.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The progress log of a rescue order: what happened (name) and when.
 */
public class RescueOrderDetailLogEntity {

    private int code;
    private List<DataBean> data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself in the order it was set, or null when no list was set.
     */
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

        private String name;
        /**
         * This entry time is separate from the envelope's time field of the same name; each
         * DataBean keeps its own.
         */
        private String time;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
