/*
 * Plain holder for one response: an integer code, a message, a time string and a DataBean. The
 * DataBean pairs one GoodsBean, holding an image, a name and a spe_str text, with a list of
 * CycleArrBean options. Getters return fields as stored and setters overwrite them, with no
 * checks.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class RenewalMsgEntity {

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
         * Null until setGoods is called, so callers must check before reading the name or image.
         */
        private GoodsBean goods;
        /**
         * Stored and returned by reference; each entry is one option with its own tip, money, id,
         * name and checked state.
         */
        private List<CycleArrBean> cycle_arr;

        public GoodsBean getGoods() {
            return goods;
        }

        public List<CycleArrBean> getCycle_arr() {
            return cycle_arr;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setCycle_arr(List<CycleArrBean> cycle_arr) {
            this.cycle_arr = cycle_arr;
        }

        public static class GoodsBean {

            private String goods_img;
            private String goods_name;
            private String spe_str;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }
        }

        /**
         * The checked flag is a real boolean, unlike the int flags in the other entities, and
         * reads false until set. Nothing here stops several entries in cycle_arr from being
         * checked at once.
         */
        public static class CycleArrBean {

            private String date_tip;
            /**
             * Kept as text, so totals need parsing first, for example with new BigDecimal(money),
             * which throws on null or non-numeric input.
             */
            private String money;
            private int date_id;
            private String date_name;
            private boolean checked;

            public String getDate_tip() {
                return date_tip;
            }

            public String getMoney() {
                return money;
            }

            public int getDate_id() {
                return date_id;
            }

            public String getDate_name() {
                return date_name;
            }

            /**
             * Uses the is- prefix because the field is a primitive boolean, following the
             * JavaBeans naming for boolean getters.
             */
            public boolean isChecked() {
                return checked;
            }

            public void setDate_tip(String date_tip) {
                this.date_tip = date_tip;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setDate_id(int date_id) {
                this.date_id = date_id;
            }

            public void setDate_name(String date_name) {
                this.date_name = date_name;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
