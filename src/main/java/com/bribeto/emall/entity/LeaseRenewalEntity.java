/*
 * Holds one server reply as plain mutable fields: an int code, a msg string, a time string and a
 * nested data object. DataBean carries a date_id, a GoodsBean with image, name and spe_str
 * strings, and a list of CycleArrBean entries, each with its own date_id, a checked int and
 * amounts kept as strings. Every class has only the default constructor and getter/setter pairs,
 * so values are put in through setters and read back by walking down from getData().
 */
package com.bribeto.emall.entity;

import java.util.List;

public class LeaseRenewalEntity {

    /**
     * Unset ints read as 0, so a reply without a code cannot be told apart from one whose code
     * really is 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so a chain such as getData().getGoods() needs a null
     * check on each step.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as the raw string; nothing here parses or checks its format.
     */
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
         * Has the same name and type as CycleArrBean.date_id, but nothing in these classes links
         * the two, so any matching between them is up to the caller.
         */
        private int date_id;
        private GoodsBean goods;
        /**
         * The getter hands back this same list reference, so changes a caller makes through it
         * show up in this object; it is null, not empty, when never set.
         */
        private List<CycleArrBean> cycle_arr;

        public int getDate_id() {
            return date_id;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public List<CycleArrBean> getCycle_arr() {
            return cycle_arr;
        }

        public void setDate_id(int date_id) {
            this.date_id = date_id;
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

        public static class CycleArrBean {

            /**
             * An int rather than a boolean, so read it by comparing numbers; it is 0 when the
             * value was never set.
             */
            private int checked;
            private int date_id;
            /**
             * Amounts in this class are strings, so any sum or comparison needs parsing first,
             * e.g. "12.50" must become a number before it can be added to another entry's amount.
             */
            private String date_money;
            private String date_name;
            private String date_tip;
            private String total_money;

            public int getChecked() {
                return checked;
            }

            public int getDate_id() {
                return date_id;
            }

            public String getDate_money() {
                return date_money;
            }

            public String getDate_name() {
                return date_name;
            }

            public String getDate_tip() {
                return date_tip;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            public void setDate_id(int date_id) {
                this.date_id = date_id;
            }

            public void setDate_money(String date_money) {
                this.date_money = date_money;
            }

            public void setDate_name(String date_name) {
                this.date_name = date_name;
            }

            public void setDate_tip(String date_tip) {
                this.date_tip = date_tip;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }
        }
    }
}
