/*
 * Models a shop's goods response: DataBeanX pairs a paged ListBean of goods with a list of
 * RecommendcatBean categories, each a cat_id with its cat_name. Each goods entry carries both a
 * decimal price and an int score price. No field is validated, so missing lists are null and
 * missing numbers 0.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * A shop's goods (paged list) and its recommended categories; also used for the points-mall goods
 * (dgoods_score).
 */
public class AllProductEntity {

    /**
     * Only code 1 is success (see BaseException); 0 is also the value when the key is missing.
     */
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

    public static class DataBeanX {

        /**
         * An object holding last_page and data, so the goods are reached through
         * getList().getData().
         */
        private ListBean list;
        /**
         * Sits beside the paged list rather than inside ListBean, so it is not part of the paging.
         */
        private List<RecommendcatBean> recommendcat;

        public ListBean getList() {
            return list;
        }

        public List<RecommendcatBean> getRecommendcat() {
            return recommendcat;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public void setRecommendcat(List<RecommendcatBean> recommendcat) {
            this.recommendcat = recommendcat;
        }

        public static class ListBean {

            /**
             * Page count of the goods list; reads 0 when absent, so a caller's paging check must
             * allow for 0.
             */
            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {

                private int gspe_id;
                /**
                 * A double, unlike the string prices elsewhere: 19.9 cannot be held exactly in
                 * binary, so format it, say to two decimals, before showing it.
                 */
                private double dgoods_price;
                /**
                 * An int that reads 0 both for goods with a zero score and when the key is
                 * missing; the two cases look the same.
                 */
                private int dgoods_score;
                private String goods_name;
                private String goods_img;
                /**
                 * Plain count, 0 when absent.
                 */
                private int visit_count;

                public int getGspe_id() {
                    return gspe_id;
                }

                public double getDgoods_price() {
                    return dgoods_price;
                }

                public int getDgoods_score() {
                    return dgoods_score;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public int getVisit_count() {
                    return visit_count;
                }

                public void setGspe_id(int gspe_id) {
                    this.gspe_id = gspe_id;
                }

                public void setDgoods_price(double dgoods_price) {
                    this.dgoods_price = dgoods_price;
                }

                public void setDgoods_score(int dgoods_score) {
                    this.dgoods_score = dgoods_score;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setVisit_count(int visit_count) {
                    this.visit_count = visit_count;
                }
            }
        }

        /**
         * One recommended category; cat_id is the number, cat_name the label.
         */
        public static class RecommendcatBean {

            private String cat_name;
            private int cat_id;

            public String getCat_name() {
                return cat_name;
            }

            public int getCat_id() {
                return cat_id;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }
        }
    }
}
