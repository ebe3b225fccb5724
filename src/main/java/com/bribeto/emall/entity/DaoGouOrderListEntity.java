/*
 * Holds a paged list of rows. The top level has code, msg, time and one DataBeanX, whose paging
 * counters sit beside a list of DataBean rows. Each DataBean is a flat record that mixes int ids
 * and codes, display strings, money values kept as strings, and times in two forms (long fields
 * and one string). Values go in through setters and come out unchanged through getters, with no
 * paging arithmetic, status mapping or time conversion in this file.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * code, msg and time are independent of data, which stays null until setData runs.
 */
public class DaoGouOrderListEntity {
    private int code;
    private String msg;
    private String time;
    /**
     * Here the top-level data is a DataBeanX and the rows are DataBean, the reverse of the naming
     * in DaoGouMaterialCircleHandpickGoodsEntity. Both sets are nested types, so same-named
     * classes in the two files do not clash.
     */
    private DataBeanX data;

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
     * Paging counters stored as given; nothing checks current_page against last_page or
     * data.size() against per_page.
     */
    public static class DataBeanX {
        private int current_page;
        private int last_page;
        private int total;
        private int per_page;
        /**
         * Rows are stored by reference; when unset the field is null rather than an empty list.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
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

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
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

        /**
         * One row with no equals or hashCode, so two rows with the same order_sn are still
         * different objects in sets and maps.
         */
        public static class DataBean {
            private int did;
            private int uoid;
            /**
             * A String, so the value is kept as text with no numeric range limit and leading zeros
             * stay intact.
             */
            private String order_sn;
            /**
             * order_type, status, is_flag and is_daigou are plain ints, and this class attaches no
             * meaning to their values.
             */
            private int order_type;
            private int status;
            private int is_flag;
            private int is_daigou;
            private String goods_img;
            private String goods_title;
            /**
             * order_status is a String beside the int status, and order_status_str is a third
             * field; all three are independent, and setting one never updates the others.
             */
            private String order_status;
            private String order_status_str;
            /**
             * Money values are strings, so any sum of pay_price or commission_fee needs parsing by
             * the caller.
             */
            private String pay_price;
            private String commission_fee;
            private String platform_img;
            /**
             * create_time and pay_time are longs while xd_time is a string; the class gives no
             * unit for the longs and does no conversion between the forms.
             */
            private long create_time;
            private long pay_time;
            private String xd_time;
            private String source_name;
            private String source_level_str;
            /**
             * user_id and user_type are ints next to the source_name and source_level_str strings,
             * with no lookup between them here.
             */
            private int user_id;
            private int user_type;
            /**
             * flag_time and update_time are also longs, stored as given.
             */
            private long flag_time;
            private long update_time;
            /**
             * A String like the money fields, so no range check applies.
             */
            private String commission_rate;

            public String getCommission_fee() {
                return commission_fee;
            }

            public String getCommission_rate() {
                return commission_rate;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getDid() {
                return did;
            }

            public long getFlag_time() {
                return flag_time;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public int getIs_daigou() {
                return is_daigou;
            }

            public int getIs_flag() {
                return is_flag;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_status_str() {
                return order_status_str;
            }

            public int getOrder_type() {
                return order_type;
            }

            public String getPay_price() {
                return pay_price;
            }

            public long getPay_time() {
                return pay_time;
            }

            public String getPlatform_img() {
                return platform_img;
            }

            public String getSource_level_str() {
                return source_level_str;
            }

            public String getSource_name() {
                return source_name;
            }

            public int getStatus() {
                return status;
            }

            public int getUoid() {
                return uoid;
            }

            public long getUpdate_time() {
                return update_time;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getXd_time() {
                return xd_time;
            }

            public void setCommission_fee(String commission_fee) {
                this.commission_fee = commission_fee;
            }

            public void setCommission_rate(String commission_rate) {
                this.commission_rate = commission_rate;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setDid(int did) {
                this.did = did;
            }

            public void setFlag_time(long flag_time) {
                this.flag_time = flag_time;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public void setIs_daigou(int is_daigou) {
                this.is_daigou = is_daigou;
            }

            public void setIs_flag(int is_flag) {
                this.is_flag = is_flag;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setOrder_status_str(String order_status_str) {
                this.order_status_str = order_status_str;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

            public void setPay_time(long pay_time) {
                this.pay_time = pay_time;
            }

            public void setPlatform_img(String platform_img) {
                this.platform_img = platform_img;
            }

            public void setSource_level_str(String source_level_str) {
                this.source_level_str = source_level_str;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUoid(int uoid) {
                this.uoid = uoid;
            }

            public void setUpdate_time(long update_time) {
                this.update_time = update_time;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public void setXd_time(String xd_time) {
                this.xd_time = xd_time;
            }
        }
    }
}
