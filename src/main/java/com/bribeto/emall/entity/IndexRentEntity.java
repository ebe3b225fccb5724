/*
 * Holds the rental home response: the envelope's DataBean carries three lists. These are banner
 * entries (url and img), rental packages (name, int package_id, rentmoney, thumb) and rent_date
 * records for the user's rentals. Each list is stored and returned by reference, and any of them
 * is null when never set. RentDateBean keeps both an int stat and a status_txt string, and nothing
 * here ties one to the other. No field is parsed or validated in this class.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Home of the car rental: banners, rental packages, and the user's current rentals (rent_date) with
 * their state.
 */
public class IndexRentEntity {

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
         * Null when absent, so an empty list and a missing list are different cases for callers.
         */
        private List<BannerBean> banner;
        private List<PackagelistBean> packagelist;
        /**
         * A list, so one response can hold several rentals; their order is kept as stored.
         */
        private List<RentDateBean> rent_date;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<PackagelistBean> getPackagelist() {
            return packagelist;
        }

        public List<RentDateBean> getRent_date() {
            return rent_date;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setPackagelist(List<PackagelistBean> packagelist) {
            this.packagelist = packagelist;
        }

        public void setRent_date(List<RentDateBean> rent_date) {
            this.rent_date = rent_date;
        }

        /**
         * url and img are separate strings, so one can be set without the other.
         */
        public static class BannerBean {

            private String url;
            private String img;

            public String getUrl() {
                return url;
            }

            public String getImg() {
                return img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class PackagelistBean {

            private String name;
            /**
             * package_id is an int while rentmoney is a String; a missing package_id reads 0,
             * which cannot be told apart from a real id of 0.
             */
            private int package_id;
            /**
             * The amount is kept as text, so it is shown as given and must be parsed before any
             * arithmetic.
             */
            private String rentmoney;
            private String thumb;

            public String getName() {
                return name;
            }

            public int getPackage_id() {
                return package_id;
            }

            public String getRentmoney() {
                return rentmoney;
            }

            public String getThumb() {
                return thumb;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPackage_id(int package_id) {
                this.package_id = package_id;
            }

            public void setRentmoney(String rentmoney) {
                this.rentmoney = rentmoney;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * One rental of the user, with order_sn as a string; end_time and end_pay_time are strings
         * and are not compared or parsed here.
         */
        public static class RentDateBean {

            private String p_name;
            private String status_txt;
            private String end_time;
            private String end_pay_time;
            private String order_sn;
            /**
             * rent_type and stat are ints with no constants in this class, and both read 0 when
             * never set.
             */
            private int rent_type;
            /**
             * tip is free text next to status_txt, and neither is derived from stat here.
             */
            private String tip;
            private int stat;
            private String qishu;
            private String rent_money;

            public String getP_name() {
                return p_name;
            }

            public String getStatus_txt() {
                return status_txt;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getEnd_pay_time() {
                return end_pay_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getRent_type() {
                return rent_type;
            }

            public String getTip() {
                return tip;
            }

            public int getStat() {
                return stat;
            }

            public String getQishu() {
                return qishu;
            }

            public String getRent_money() {
                return rent_money;
            }

            public void setP_name(String p_name) {
                this.p_name = p_name;
            }

            public void setStatus_txt(String status_txt) {
                this.status_txt = status_txt;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setEnd_pay_time(String end_pay_time) {
                this.end_pay_time = end_pay_time;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setRent_type(int rent_type) {
                this.rent_type = rent_type;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setStat(int stat) {
                this.stat = stat;
            }
        }
    }
}
