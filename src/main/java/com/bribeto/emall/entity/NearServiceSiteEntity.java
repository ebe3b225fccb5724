/*
 * Holds a response whose data is a List of DataBean service points, each with an int id and
 * Strings for coordinate, name, address, logo, juli_str and tel. The list and its items pass
 * through unchanged, so their order is whatever was set.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Service points near a location, with their distance as text (juli_str).
 */
public class NearServiceSiteEntity {

    private int code;
    /**
     * Null until setData is called, and returned without copying. An empty list and a null list
     * are different states, and a reader must handle both.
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
        /**
         * A String the shown code never parses. Placing the point on a map needs splitting it and
         * handling null.
         */
        private String coordinate;
        private String name;
        private String address;
        private String logo;
        /**
         * Already text, so it can be shown as is, but it cannot be compared or sorted by distance
         * without parsing.
         */
        private String juli_str;
        private String tel;

        public int getId() {
            return id;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLogo() {
            return logo;
        }

        public String getJuli_str() {
            return juli_str;
        }

        public String getTel() {
            return tel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setJuli_str(String juli_str) {
            this.juli_str = juli_str;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
