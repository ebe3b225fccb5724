/*
 * Holds the data for confirming a rental order: code, msg and time wrap a DataBean with the store,
 * one goods bean and a total. All members are plain fields with getters and setters. Reading goes
 * through chains such as getData().getGoods().getSpe_money(), and each level is null until it is
 * set. Amounts are mostly strings, with one float beside them, and nothing here ties them
 * together.
 */
package com.bribeto.emall.entity;

/**
 * Confirmation page of a rental order: the store, the chosen goods with its terms and amounts, and
 * the total.
 */
public class CreateYmzcOrderEntity {

    /**
     * Int, so it defaults to 0 when unset.
     */
    private int code;
    /**
     * Null until set; check it before reading dept, goods or total_money.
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

    /**
     * Holds one goods bean, not a list, so an order here carries a single item.
     */
    public static class DataBean {

        private DeptBean dept;
        private GoodsBean goods;
        /**
         * Total as a string; it is not worked out here from the goods amounts and is only what was
         * set.
         */
        private String total_money;

        public DeptBean getDept() {
            return dept;
        }

        public GoodsBean getGoods() {
            return goods;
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

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        /**
         * Same four fields as the DeptBean in CreateOrderMsgEntity, but a separate type, so values
         * must be copied field by field to move between them.
         */
        public static class DeptBean {

            private String address;
            private String tel;
            private String name;
            private String coordinate;

            public String getAddress() {
                return address;
            }

            public String getTel() {
                return tel;
            }

            public String getName() {
                return name;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }
        }

        /**
         * All fields are strings except init_money_s, so unset strings read null while
         * init_money_s reads 0.0.
         */
        public static class GoodsBean {

            private String goods_img;
            private String goods_name;
            /**
             * cycle_str and spe_str are kept as text and are not parsed into a period or an
             * option.
             */
            private String cycle_str;
            private String spe_str;
            /**
             * spe_money, yajin_money and credit_money are independent strings; no sum of them is
             * kept or checked against total_money.
             */
            private String spe_money;
            private String yajin_money;
            /**
             * String form of the amount that init_money_s also holds as a float.
             */
            private String init_money;
            /**
             * Float twin of init_money; the two are set separately, so nothing keeps them equal.
             * For example, init_money "12.50" can sit beside init_money_s 0.0 if only one setter
             * ran.
             */
            private float init_money_s;
            private String init_name;
            private String credit_money;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getCycle_str() {
                return cycle_str;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public String getSpe_money() {
                return spe_money;
            }

            public String getYajin_money() {
                return yajin_money;
            }

            public String getInit_money() {
                return init_money;
            }

            public float getInit_money_s() {
                return init_money_s;
            }

            public String getInit_name() {
                return init_name;
            }

            public String getCredit_money() {
                return credit_money;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setCycle_str(String cycle_str) {
                this.cycle_str = cycle_str;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            public void setSpe_money(String spe_money) {
                this.spe_money = spe_money;
            }

            public void setYajin_money(String yajin_money) {
                this.yajin_money = yajin_money;
            }

            public void setInit_money(String init_money) {
                this.init_money = init_money;
            }

            public void setInit_money_s(float init_money_s) {
                this.init_money_s = init_money_s;
            }

            public void setInit_name(String init_name) {
                this.init_name = init_name;
            }

            public void setCredit_money(String credit_money) {
                this.credit_money = credit_money;
            }
        }
    }
}
