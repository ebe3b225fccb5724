/*
 * Holds one page of shop search results in three nested levels. The outer level is the reply
 * wrapper. Inside it, a DataBeanX holds the page's shop list and last_page. Each shop is a
 * DataBean with an id, name, remark, logo and a list of image holders. Every member is a plain
 * getter or setter that stores or hands back the reference given, so lists are shared, not copied.
 * Callers walk from data to data.getData() and then to each shop's goods_list, and any level may
 * be null.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Shops matching a search, paged, with a few goods images each.
 */
public class SearchShopEntity {

    private int code;
    private DataBeanX data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Java forbids a member class sharing its enclosing class's name, which is why this page level
     * and the shop type DataBean inside it carry different names.
     */
    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * The highest page number available. It is 0 until set, which a caller cannot tell apart
         * from a page count of 0.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public static class DataBean {

            /**
             * A primitive, so it reads 0 when never set.
             */
            private int id;
            private String name;
            private String remark;
            /**
             * Each entry holds only an image string. The list's length is whatever was set, with
             * no cap in this class.
             */
            private List<GoodsListBean> goods_list;
            private String logo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public String getLogo() {
                return logo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public static class GoodsListBean {

                private String goods_img;

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }
            }
        }
    }
}
