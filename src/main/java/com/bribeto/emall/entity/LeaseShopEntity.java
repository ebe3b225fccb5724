/*
 * Holds a response whose single DataBean describes one store, with Strings for logo, tel, name,
 * region and coordinate and a float star_nums. Each accessor passes its value through unchanged.
 */
package com.bribeto.emall.entity;

/**
 * A lease store: name, logo, phone, region, location and rating.
 */
public class LeaseShopEntity {

    private int code;
    /**
     * Null until setData is called, so any reader of the store must check it first.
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

        private String logo;
        private String tel;
        private String name;
        private String region;
        /**
         * Stored as one String that the shown code does not split or parse. Any code that needs
         * separate numbers must do that itself and handle a null or badly formed value.
         */
        private String coordinate;
        /**
         * A float, so a rating such as 4.5 keeps its half step. If never set, it reads as 0.0.
         */
        private float star_nums;

        public String getLogo() {
            return logo;
        }

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public String getRegion() {
            return region;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public float getStar_nums() {
            return star_nums;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public void setStar_nums(float star_nums) {
            this.star_nums = star_nums;
        }
    }
}
