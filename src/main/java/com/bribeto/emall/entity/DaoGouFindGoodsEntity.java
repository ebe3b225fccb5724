/*
 * Holds the result of looking up a copied goods link: code, msg and time wrap a DataBean with an
 * int is_exist flag and the goods bean. Both are plain fields, and neither depends on the other
 * here.
 */
package com.bribeto.emall.entity;

/**
 * Whether a goods link the user copied is known (is_exist 1), and then the goods.
 */
public class DaoGouFindGoodsEntity {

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
         * Int flag, 0 when unset. No code in this class links it to goods, so goods can be null
         * whatever is_exist holds.
         */
        private int is_exist;
        /**
         * Reuses the goods type nested in DaoGouPddGoodsDetailEntity, so a change to that type
         * changes what this field holds.
         */
        private DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods;

        public int getIs_exist() {
            return is_exist;
        }

        public DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean getGoods() {
            return goods;
        }

        public void setIs_exist(int is_exist) {
            this.is_exist = is_exist;
        }

        public void setGoods(DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods) {
            this.goods = goods;
        }
    }
}
