/*
 * Holds a response whose DataBean is one address: contact username and tel, city, coordinate,
 * address with addr_title and addr_detail, and an int is_default. Each field passes through its
 * getter and setter unchanged, with no check that the parts agree.
 */
package com.bribeto.emall.entity;

/**
 * One delivery address.
 */
public class MyAddressInfoEntity {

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
         * An int rather than a boolean, reading 0 when unset. The shown code does not define what
         * other values mean.
         */
        private int is_default;
        /**
         * address, addr_title and addr_detail are three separate Strings. Nothing here joins them
         * or derives one from the others, so editing one leaves the rest as they were.
         */
        private String address;
        private String tel;
        private String username;
        /**
         * A single String that the shown code never parses. Code needing separate numbers must
         * split it and cope with null.
         */
        private String coordinate;
        private String city;
        private String addr_title;
        private String addr_detail;

        public int getIs_default() {
            return is_default;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getUsername() {
            return username;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public String getCity() {
            return city;
        }

        public String getAddr_title() {
            return addr_title;
        }

        public String getAddr_detail() {
            return addr_detail;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAddr_title(String addr_title) {
            this.addr_title = addr_title;
        }

        public void setAddr_detail(String addr_detail) {
            this.addr_detail = addr_detail;
        }
    }
}
