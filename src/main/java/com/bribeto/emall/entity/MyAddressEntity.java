/*
 * Models a paginated list of saved addresses in the shared code, data, msg, time envelope.
 * DataBeanX carries current_page, last_page, per_page and total plus the page's DataBean list.
 * Each DataBean keeps one address as separate strings for province, city, county, address,
 * addr_detail and addr_title, along with id, kid, is_default, tel, username, coordinate and
 * addtime. Nothing here joins or checks these parts; readers reach them through
 * getData().getData() and format them themselves.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class MyAddressEntity {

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
     * Its own data list uses the element type DataBean, so the two levels that share the key data
     * get distinct class names.
     */
    public static class DataBeanX {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Returned by reference from getData, so sorting or removing entries through the getter
         * changes this object; it is null when never set.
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

        public static class DataBean {

            /**
             * The address is split across several string fields and nothing here joins them, so a
             * full line, e.g. province, city, county and addr_detail put together, must be built
             * by the caller in whatever order it needs.
             */
            private String addr_detail;
            private String addr_title;
            private String address;
            private String addtime;
            private String city;
            /**
             * Kept as a single string with no number fields beside it, so any separate values must
             * be parsed out by the reader.
             */
            private String coordinate;
            private String county;
            /**
             * id and kid are separate ints and both read 0 when never set, so an absent id looks
             * the same as an id of 0.
             */
            private int id;
            /**
             * An int, not a boolean; nothing here limits the list to one entry with a nonzero
             * value, so callers that need a single default must pick one themselves.
             */
            private int is_default;
            private int kid;
            private String province;
            /**
             * The phone number is text, so leading zeros and separators stay as they were set.
             */
            private String tel;
            private String username;

            public String getAddr_detail() {
                return addr_detail;
            }

            public String getAddr_title() {
                return addr_title;
            }

            public String getAddress() {
                return address;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getCity() {
                return city;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public String getCounty() {
                return county;
            }

            public int getId() {
                return id;
            }

            public int getIs_default() {
                return is_default;
            }

            public int getKid() {
                return kid;
            }

            public String getProvince() {
                return province;
            }

            public String getTel() {
                return tel;
            }

            public String getUsername() {
                return username;
            }

            public void setAddr_detail(String addr_detail) {
                this.addr_detail = addr_detail;
            }

            public void setAddr_title(String addr_title) {
                this.addr_title = addr_title;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public void setKid(int kid) {
                this.kid = kid;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
