/*
 * Holds one reply for a lease order confirmation. Its DataBean carries the store as DeptBean, the
 * chosen goods as GoodsBean with several amounts and descriptive strings, plus shfs and a total.
 * Every value, amounts included, is a string or nested object set through plain setters. No field
 * is derived from another, so anything shown on the page reads exactly what was stored.
 */
package com.bribeto.emall.entity;

/**
 * Confirmation page of a lease order: the store, the goods with its terms and amounts, the delivery
 * way (shfs) and the total.
 */
public class LeaseCreateOrderInfo {

    /**
     * The code defaults to 0 when absent, and this class assigns it no meaning.
     */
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

        private DeptBean dept;
        private GoodsBean goods;
        /**
         * Because shfs is a free string, nothing here limits it to a fixed set of values.
         */
        private String shfs;
        /**
         * The total is stored as given and never computed from the goods amounts. Changing
         * spe_money, zujin_money, init_money or yajin_money leaves it untouched, so a caller that
         * edits one must update this value too.
         */
        private String total_money;

        public DeptBean getDept() {
            return dept;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public String getShfs() {
            return shfs;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setShfs(String shfs) {
            this.shfs = shfs;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public static class DeptBean {

            /**
             * The store thumb and name are plain strings, and either may be null if the reply left
             * them out.
             */
            private String thumb;
            private String name;

            public String getThumb() {
                return thumb;
            }

            public String getName() {
                return name;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class GoodsBean {

            /**
             * The goods fields are independent strings, so an absent one reads as null rather than
             * an empty string.
             */
            private String goods_img;
            private String goods_name;
            private String spe_str;
            private String cycle_str;
            private String spe_money;
            private String zujin_money;
            private String init_name;
            /**
             * init_money and init_money_s are separate fields, and setting one does not change the
             * other.
             */
            private String init_money;
            private String init_money_s;
            /**
             * Like the other amounts, this one is text, so comparing or adding it needs a
             * conversion first.
             */
            private String yajin_money;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public String getCycle_str() {
                return cycle_str;
            }

            public String getSpe_money() {
                return spe_money;
            }

            public String getZujin_money() {
                return zujin_money;
            }

            public String getInit_name() {
                return init_name;
            }

            public String getInit_money() {
                return init_money;
            }

            public String getInit_money_s() {
                return init_money_s;
            }

            public String getYajin_money() {
                return yajin_money;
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

            public void setCycle_str(String cycle_str) {
                this.cycle_str = cycle_str;
            }

            public void setSpe_money(String spe_money) {
                this.spe_money = spe_money;
            }

            public void setZujin_money(String zujin_money) {
                this.zujin_money = zujin_money;
            }

            public void setInit_name(String init_name) {
                this.init_name = init_name;
            }

            public void setInit_money(String init_money) {
                this.init_money = init_money;
            }

            public void setInit_money_s(String init_money_s) {
                this.init_money_s = init_money_s;
            }

            public void setYajin_money(String yajin_money) {
                this.yajin_money = yajin_money;
            }
        }
    }
}
