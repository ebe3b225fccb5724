/*
 * Models the search page response inside the code, data, msg and time envelope. DataBeanX holds
 * the platforms a search can run on, the hot keywords and a page of goods items. Each nested bean
 * only stores and returns what it was given; nothing here picks a platform or keyword or requests
 * a page.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Search page of the shopping guide: platforms to search, hot keywords, and goods, paged.
 */
public class DaoGouPddSearchHistoryEntity {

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
         * Each entry pairs a name with a key. The two are set separately and nothing ties them
         * together, so an empty key with a filled name is accepted.
         */
        private List<PlatformListBean> platform_list;
        /**
         * Keywords sit one per HotSearchBean rather than as plain strings, so building a list of
         * words means reading getKeyword from each item.
         */
        private List<HotSearchBean> hot_search;
        private GoodsListBean goods_list;

        public List<PlatformListBean> getPlatform_list() {
            return platform_list;
        }

        public List<HotSearchBean> getHot_search() {
            return hot_search;
        }

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public void setPlatform_list(List<PlatformListBean> platform_list) {
            this.platform_list = platform_list;
        }

        public void setHot_search(List<HotSearchBean> hot_search) {
            this.hot_search = hot_search;
        }

        public void setGoods_list(GoodsListBean goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * A separate type from the GoodsListBean of the home, rank and special entities despite
         * having equal fields, so code sharing a pager must copy values across.
         */
        public static class GoodsListBean {

            private List<DaoGouPddGoodsListItemEntity> data;
            /**
             * Page fields that were never set read 0.
             */
            private int current_page;
            private int last_page;

            public List<DaoGouPddGoodsListItemEntity> getData() {
                return data;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setData(List<DaoGouPddGoodsListItemEntity> data) {
                this.data = data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }
        }

        public static class HotSearchBean {

            private String keyword;

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }

        public static class PlatformListBean {

            private String name;
            private String key;

            public String getName() {
                return name;
            }

            public String getKey() {
                return key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
