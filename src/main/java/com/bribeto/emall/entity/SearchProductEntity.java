/*
 * Holds one page of product search results as a nested data tree: the outer object carries code,
 * msg and time beside a DataBeanX, which keeps the four int counters current_page, last_page,
 * per_page and total plus a list of DataBean groups, and each group holds its own list of
 * GoodsBean entries. Every class here only stores what its setters receive and hands back the same
 * values and list references, with no checks, parsing or derived fields. Unset ints read 0, the
 * double 0.0 and references null, so a caller walking from data down to goods must test each level
 * for null.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class SearchProductEntity {

    private int code;
    private String msg;
    private String time;
    /**
     * The result payload is reachable only through this field; until setData runs it is null, so
     * getData().getData() on a fresh or partly filled object throws NullPointerException.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The four counters are set one by one and nothing here ties them together; if a caller reads
     * them as page numbers, it decides on another page itself, e.g. current_page 2 with last_page
     * 3 leaves one page to fetch.
     */
    public static class DataBeanX {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * getData returns this very list, not a copy, so adding or removing entries through it
         * changes what this object holds.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One group of results: did, dlogo and dname belong to the group, and goods holds its
         * entries.
         */
        public static class DataBean {

            private int did;
            private String dlogo;
            private String dname;
            private List<GoodsBean> goods;

            public int getDid() {
                return did;
            }

            public String getDlogo() {
                return dlogo;
            }

            public String getDname() {
                return dname;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setDid(int did) {
                this.did = did;
            }

            public void setDlogo(String dlogo) {
                this.dlogo = dlogo;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            public static class GoodsBean {

                /**
                 * GoodsBean keeps its own did next to the one on its DataBean; the two are stored
                 * separately and nothing here checks that they match.
                 */
                private int did;
                /**
                 * A double, so sums carry binary rounding, e.g. 0.1 + 0.2 gives
                 * 0.30000000000000004; round or format before showing a total.
                 */
                private double dgoods_price;
                private String goods_img;
                private String goods_name;
                private int gspe_id;
                private int visit_count;

                public int getDid() {
                    return did;
                }

                public double getDgoods_price() {
                    return dgoods_price;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getGspe_id() {
                    return gspe_id;
                }

                public int getVisit_count() {
                    return visit_count;
                }

                public void setDid(int did) {
                    this.did = did;
                }

                public void setDgoods_price(double dgoods_price) {
                    this.dgoods_price = dgoods_price;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGspe_id(int gspe_id) {
                    this.gspe_id = gspe_id;
                }

                public void setVisit_count(int visit_count) {
                    this.visit_count = visit_count;
                }
            }
        }
    }
}
