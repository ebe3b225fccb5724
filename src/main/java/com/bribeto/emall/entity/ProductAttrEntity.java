/*
 * Describes one goods item for choosing a spec: the envelope holds a DataBean, which pairs the
 * goods record with a list of spec groups, each group listing its values. The chosen quantity
 * lives in num and the chosen spec item in gspe_id, both plain fields a caller updates through
 * setters. Nothing here links a picked value to gspe_id or to a stock limit; that matching happens
 * outside these classes.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * A goods with its specs for the spec picker; gspe_id is the matching spec item, num the quantity
 * the user picks (1 until changed).
 */
public class ProductAttrEntity {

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
         * The initializer runs whenever the implicit no-argument constructor does, so a new
         * DataBean starts at 1 rather than 0; setNum accepts any int, 0 and negatives included,
         * and is not checked against store_count.
         */
        private int num = 1;
        /**
         * An int that reads 0 until setGspe_id runs, so 0 is what callers see when no spec item
         * has been set.
         */
        private int gspe_id;
        private List<SpeAttrBean> spe_attr;
        private GoodsBean goods;

        public int getNum() {
            return num;
        }

        public int getGspe_id() {
            return gspe_id;
        }

        public List<SpeAttrBean> getSpe_attr() {
            return spe_attr;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setGspe_id(int gspe_id) {
            this.gspe_id = gspe_id;
        }

        public void setSpe_attr(List<SpeAttrBean> spe_attr) {
            this.spe_attr = spe_attr;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class GoodsBean {

            private int goods_id;
            private String goods_name;
            private String goods_price;
            /**
             * This count belongs to the goods as a whole; each ValsBean carries its own
             * store_count, and no code here keeps the two in step.
             */
            private int store_count;
            /**
             * getGoods_img_url returns the stored list itself; the first image is index 0, and an
             * unset list is null, not empty.
             */
            private List<String> goods_img_url;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getStore_count() {
                return store_count;
            }

            public List<String> getGoods_img_url() {
                return goods_img_url;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            public void setGoods_img_url(List<String> goods_img_url) {
                this.goods_img_url = goods_img_url;
            }
        }

        public static class SpeAttrBean {

            private String name;
            private List<ValsBean> vals;

            public String getName() {
                return name;
            }

            public List<ValsBean> getVals() {
                return vals;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVals(List<ValsBean> vals) {
                this.vals = vals;
            }

            public static class ValsBean {

                /**
                 * An int rather than a boolean, so tests must compare numbers; it reads 0 until
                 * set, and the class puts no limit on how many values in one group are nonzero.
                 */
                private int selected;
                /**
                 * id is an int and val is free text; nothing here forbids two values in one group
                 * from sharing the same val.
                 */
                private int id;
                private String val;
                private int store_count;

                public int getSelected() {
                    return selected;
                }

                public int getId() {
                    return id;
                }

                public String getVal() {
                    return val;
                }

                public int getStore_count() {
                    return store_count;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setStore_count(int store_count) {
                    this.store_count = store_count;
                }
            }
        }
    }
}
