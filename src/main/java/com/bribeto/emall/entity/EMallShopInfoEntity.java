/*
 * Holds a numeric code, msg and time text and a data object carrying one DepartmentBean and two
 * paged goods lists. RecommendBean and NewBean hold the same five members over the
 * EMallCommGoodsBean element type, so they are read the same way. Gson's SerializedName annotation
 * binds the payload key new to the field newX, because new is a reserved word in Java. Every
 * getter returns its field and every setter overwrites it, with no checks or copying.
 */
package com.bribeto.emall.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EMallShopInfoEntity {

    /**
     * Primitive int: it reads 0 if never set, never null.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs, so callers reaching department, recommend or newX must check it
     * first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private DepartmentBean department;
        private RecommendBean recommend;
        /**
         * new cannot be a Java identifier, so the field is named newX and this annotation makes
         * Gson read and write it under new; without it Gson would use the key newX and leave this
         * field null for input that uses new.
         */
        @SerializedName("new")
        private NewBean newX;

        public DepartmentBean getDepartment() {
            return department;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        /**
         * The accessors keep the Java name, so callers use getNewX and setNewX even though the
         * payload key is new.
         */
        public NewBean getNewX() {
            return newX;
        }

        public void setDepartment(DepartmentBean department) {
            this.department = department;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        public void setNewX(NewBean newX) {
            this.newX = newX;
        }

        /**
         * Address and contact text plus four int region codes; nothing here turns those codes into
         * names.
         */
        public static class DepartmentBean {

            private String thumb;
            private String name;
            private String address;
            private String tel;
            private String remark;
            /**
             * One string rather than separate numbers, so splitting it into parts happens outside
             * this class.
             */
            private String coordinate;
            private String tempid;
            /**
             * province, city, county and town are primitive ints, so a missing value reads as 0
             * rather than null.
             */
            private int province;
            private int city;
            private int county;
            private int town;
            private String logo;

            public String getThumb() {
                return thumb;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getTel() {
                return tel;
            }

            public String getRemark() {
                return remark;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public String getTempid() {
                return tempid;
            }

            public int getProvince() {
                return province;
            }

            public int getCity() {
                return city;
            }

            public int getCounty() {
                return county;
            }

            public int getTown() {
                return town;
            }

            public String getLogo() {
                return logo;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public void setTempid(String tempid) {
                this.tempid = tempid;
            }

            public void setProvince(int province) {
                this.province = province;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public void setCounty(int county) {
                this.county = county;
            }

            public void setTown(int town) {
                this.town = town;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Same members as NewBean but a separate type, so a method written for one does not accept
         * the other without an overload or copying fields.
         */
        public static class RecommendBean {

            /**
             * Four page counters kept as plain ints; nothing here compares current_page with
             * last_page, so deciding whether more pages remain is the caller's job.
             */
            private int current_page;
            private int total;
            private int per_page;
            private int last_page;
            /**
             * setData stores the caller's list reference itself, so caller and bean share one
             * list; null and empty stay distinct.
             */
            private List<EMallCommGoodsBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public int getTotal() {
                return total;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<EMallCommGoodsBean> getData() {
                return data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setData(List<EMallCommGoodsBean> data) {
                this.data = data;
            }

        }

        /**
         * Filled through DataBean's newX field, under the key new.
         */
        public static class NewBean {

            private int current_page;
            private int total;
            private int per_page;
            private int last_page;
            /**
             * Same element type as RecommendBean's data, so a goods item from either list can go
             * to the same code.
             */
            private List<EMallCommGoodsBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public int getTotal() {
                return total;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<EMallCommGoodsBean> getData() {
                return data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setData(List<EMallCommGoodsBean> data) {
                this.data = data;
            }

        }
    }
}
