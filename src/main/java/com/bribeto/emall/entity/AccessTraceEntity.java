/*
 * Holds one page of browsing history as nested classes that follow the response: an envelope
 * (code, msg, time) around DataBean, which keeps the page count and a ListBean per day, each day
 * listing ItemsBean shops that in turn list VisitgoodsBean goods. The classes only store what
 * their setters or a JSON reader put in and check nothing, so any list field is null when its key
 * is absent and any int reads 0. AccessTraceItem keeps a reference to a VisitgoodsBean for each
 * goods row it builds.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Browsing history: days (list), each with the shops visited that day (items) and the goods seen
 * there (visitgoods). Paged by last_page.
 */
public class AccessTraceEntity {

    /**
     * Only code 1 means success (see BaseException); 0 is also what this field holds when the key
     * is missing, so a default value never reads as success.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Kept as the raw text the server sends; nothing in these classes parses it into a date.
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

    /**
     * The payload under data: the page count plus the days of this page.
     */
    public static class DataBean {

        /**
         * The page count reported by the server, for example 3 when the history spans three pages;
         * it reads 0 if the key is absent, so a caller comparing a page index against it has to
         * allow for 0.
         */
        private int last_page;
        /**
         * One entry per day, in the order the server sends them; null rather than empty when the
         * key is missing.
         */
        private List<ListBean> list;

        public int getLast_page() {
            return last_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The day as the server formats it, kept as text and never converted here.
             */
            private String time;
            private List<ItemsBean> items;

            public String getTime() {
                return time;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One shop visited on that day, with the goods seen there.
             */
            public static class ItemsBean {

                /**
                 * Goods seen in this shop on that day; AccessTraceItem holds one of these entries
                 * in each goods row, so a shop with three goods can give three goods rows under
                 * its shop row.
                 */
                private List<VisitgoodsBean> visitgoods;
                private int did;
                private String name;
                /**
                 * Stored as sent, a string like the other times in this response.
                 */
                private String create_time;
                private String logo;

                public List<VisitgoodsBean> getVisitgoods() {
                    return visitgoods;
                }

                public int getDid() {
                    return did;
                }

                public String getName() {
                    return name;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getLogo() {
                    return logo;
                }

                public void setVisitgoods(List<VisitgoodsBean> visitgoods) {
                    this.visitgoods = visitgoods;
                }

                public void setDid(int did) {
                    this.did = did;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                /**
                 * One goods entry; id and gspe_id are two separate ints, and both stay 0 when
                 * their keys are missing.
                 */
                public static class VisitgoodsBean {

                    private int gspe_id;
                    private int id;
                    /**
                     * A string rather than a number, so the amount keeps the server's formatting
                     * and must be parsed before any arithmetic.
                     */
                    private String goods_price;
                    private String goods_name;
                    private String goods_img;

                    public int getGspe_id() {
                        return gspe_id;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getGoods_img() {
                        return goods_img;
                    }

                    public void setGspe_id(int gspe_id) {
                        this.gspe_id = gspe_id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setGoods_price(String goods_price) {
                        this.goods_price = goods_price;
                    }

                    public void setGoods_name(String goods_name) {
                        this.goods_name = goods_name;
                    }

                    public void setGoods_img(String goods_img) {
                        this.goods_img = goods_img;
                    }
                }
            }
        }
    }
}
