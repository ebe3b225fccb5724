/*
 * Holds a page of pick-up points for an order. The envelope's data object gives the current and
 * last page and the page's rows, reached as getData().getData(). Each row describes one point with
 * its contact, address parts, distance, id, coordinate and a list of per-goods stock counts. Only
 * the row type and its stock type implement Serializable, so a row can be carried on its own,
 * while the page and envelope types cannot be.
 */
package com.bribeto.emall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Pick-up points for an order, paged, each with its stock of the ordered goods; distance is in
 * metres.
 */
public class EMallCreateOrderSiteListEntity {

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
         * With current_page 1 and last_page 1, there is a single page and nothing more to load.
         */
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Serializable: the chosen point is handed back in an Intent.
         */
        public static class DataBean implements Serializable {

            /**
             * No serialVersionUID is declared, so the JVM derives one from the class shape; adding
             * or removing a field changes it.
             */
            private String logo;
            private String name;
            private String tel;
            /**
             * The address is split into province, city, county and address strings; nothing here
             * joins them, so building a full line is left to the caller.
             */
            private String province;
            private String city;
            private String county;
            private String address;
            /**
             * Whole metres as an int, so 1500 stands for 1.5 km; any conversion for display is
             * done by the caller.
             */
            private int distance;
            /**
             * The elements are StoreCountBean, which also implements Serializable; without that,
             * writing a row with a non-empty list would fail with NotSerializableException. The
             * list instance itself must be serializable too, which holds for ArrayList.
             */
            private List<StoreCountBean> store_count_list;
            /**
             * The id is a String, unlike the int rec_id in the cart reply.
             */
            private String id;
            /**
             * Kept as one unparsed string.
             */
            private String coordinate;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }

            public int getDistance() {
                return distance;
            }

            public List<StoreCountBean> getStore_count_list() {
                return store_count_list;
            }

            public String getId() {
                return id;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public void setStore_count_list(List<StoreCountBean> store_count_list) {
                this.store_count_list = store_count_list;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            /**
             * One goods name with its stock at this point. store_count is an int, so an absent
             * count reads as 0, the same as out of stock.
             */
            public static class StoreCountBean implements Serializable {

                private String goods_name;
                private int store_count;

                public String getGoods_name() {
                    return goods_name;
                }

                public int getStore_count() {
                    return store_count;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setStore_count(int store_count) {
                    this.store_count = store_count;
                }
            }
        }
    }
}
