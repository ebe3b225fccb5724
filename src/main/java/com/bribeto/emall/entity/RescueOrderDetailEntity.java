/*
 * Models one rescue order reply: the envelope holds a DataBean with the order's state, times,
 * places, contacts, media and a list of GoodsBean lines. Every field is set and read through plain
 * accessors with no checks, so values such as status or cancel_time keep whatever int was given,
 * values outside the documented range included. Unset ints read 0, which for status coincides with
 * a real state, and unset Strings and lists read null.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * One rescue order; its goods are listed in the detail.
 */
public class RescueOrderDetailEntity {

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
         * The goods accessors come first in the class, but goods is a plain list like images: the
         * getter returns the stored list itself, and an order with no goods set gives null, not an
         * empty list.
         */
        private List<GoodsBean> goods;
        /**
         * Order state: -2 refused by the store, -1 cancelled, 0 waiting for a store, 1 accepted,
         * 2 in service, 3 done. coordinate is "lng,lat"; tel is the store's phone, techtel the
         * technician's; cancel_time counts the seconds until a waiting order cancels itself;
         * pre_pay 1 means the prepayment is still unpaid; score 0 means not rated yet.
         */
        private String order_sn;
        /**
         * Kept under the name sfdh as it stands; a String, null until set.
         */
        private String sfdh;
        private int status;
        private String status_txt;
        /**
         * addtime and wctime are Strings, so no time format is parsed or checked here; comparing
         * them as text orders them correctly only when both use the same fixed-width format.
         */
        private String addtime;
        private String wctime;
        private String address;
        private String coordinate;
        private String service_name;
        private String tel;
        private String techtel;
        /**
         * voice is a single String while images is a list; both read null when the order has none
         * set.
         */
        private String voice;
        private List<String> images;
        private String remark;
        /**
         * An unset score and an unrated order both read 0, so the two cases look the same to
         * callers.
         */
        private int score;
        /**
         * As an int count of seconds, 90 splits as 90 / 60 = 1 minute and 90 % 60 = 30 seconds; 0
         * is also what an order without the field reads.
         */
        private int cancel_time;
        /**
         * Reads 0 when unset, so a missing value is not taken as an outstanding prepayment by a
         * test for 1.
         */
        private int pre_pay;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getSfdh() {
            return sfdh;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getWctime() {
            return wctime;
        }

        public String getAddress() {
            return address;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public String getService_name() {
            return service_name;
        }

        public String getTel() {
            return tel;
        }

        public String getTechtel() {
            return techtel;
        }

        public String getVoice() {
            return voice;
        }

        public List<String> getImages() {
            return images;
        }

        public String getRemark() {
            return remark;
        }

        public int getScore() {
            return score;
        }

        public int getCancel_time() {
            return cancel_time;
        }

        public int getPre_pay() {
            return pre_pay;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setSfdh(String sfdh) {
            this.sfdh = sfdh;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setWctime(String wctime) {
            this.wctime = wctime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTechtel(String techtel) {
            this.techtel = techtel;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setCancel_time(int cancel_time) {
            this.cancel_time = cancel_time;
        }

        public void setPre_pay(int pre_pay) {
            this.pre_pay = pre_pay;
        }

        public static class GoodsBean {

            /**
             * goods_img holds one String per line item, unlike the images list of the order.
             */
            private String goods_img;
            private String goods_name;
            /**
             * guige as it stands; like goods_number it is a String, so a quantity such as "2" must
             * be parsed before it is counted.
             */
            private String guige;
            private String goods_number;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGuige() {
                return guige;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGuige(String guige) {
                this.guige = guige;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }
        }
    }
}
