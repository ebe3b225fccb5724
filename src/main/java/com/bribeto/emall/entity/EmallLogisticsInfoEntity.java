/*
 * Holds a tracking response: the envelope's data is a DataBeanX carrying nu, toudi_name, toudi_tel
 * and a list of DataBean trace entries, each a context string and an ftime string. The outer
 * payload type is DataBeanX and the entry type is DataBean, so the two must not be swapped when
 * reading.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Tracking of a parcel: number, courier's name and phone, and the trace entries.
 */
public class EmallLogisticsInfoEntity {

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
         * List order is kept as stored; this class neither sorts nor reverses the entries.
         */
        private List<DataBean> data;
        /**
         * nu, toudi_name and toudi_tel are plain strings, null until set.
         */
        private String nu;
        private String toudi_name;
        private String toudi_tel;

        public List<DataBean> getData() {
            return data;
        }

        public String getNu() {
            return nu;
        }

        public String getToudi_name() {
            return toudi_name;
        }

        public String getToudi_tel() {
            return toudi_tel;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setNu(String nu) {
            this.nu = nu;
        }

        public void setToudi_name(String toudi_name) {
            this.toudi_name = toudi_name;
        }

        public void setToudi_tel(String toudi_tel) {
            this.toudi_tel = toudi_tel;
        }

        public static class DataBean {

            private String context;
            /**
             * A String, not a parsed time, so ordering entries by it means comparing text.
             */
            private String ftime;

            public String getContext() {
                return context;
            }

            public String getFtime() {
                return ftime;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }
        }
    }
}
