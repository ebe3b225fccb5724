/*
 * Holds an order list response whose data has two independent parts. ywc is a paged block with
 * page counters and a list of compact order rows. jxz is a flat list of richer order rows. Only
 * JxzBean implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose
 * multi-item adapters call getItemType to pick a row layout. The two row classes share goods_name,
 * order_id, order_sn, order_status, order_txt, spe_str and zuqi but are separate types, so moving
 * data between them is done field by field.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class YmzwOrderListEntity {

    private int code;
    /**
     * data is a DataBeanX, while the rows inside ywc are YwcBean.DataBean. The two names refer to
     * different classes.
     */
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
     * ywc and jxz are set separately, so either can be null while the other is filled. A null jxz
     * differs from an empty list, so callers check both before use.
     */
    public static class DataBeanX {

        private YwcBean ywc;
        private List<JxzBean> jxz;

        public YwcBean getYwc() {
            return ywc;
        }

        public List<JxzBean> getJxz() {
            return jxz;
        }

        public void setYwc(YwcBean ywc) {
            this.ywc = ywc;
        }

        public void setJxz(List<JxzBean> jxz) {
            this.jxz = jxz;
        }

        /**
         * Paged block. The counters are stored as given: nothing checks that current_page lies
         * between 1 and last_page, or that data holds at most per_page rows. All four read 0 on a
         * fresh instance.
         */
        public static class YwcBean {

            private int current_page;
            private int last_page;
            private int per_page;
            private int total;
            /**
             * Returned by reference and null until setData runs, so page rows are read only after
             * a null check.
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
             * Compact row. It has a subset of JxzBean's fields and doesn't implement
             * MultiItemEntity, so it can't be handed to a multi-item adapter as it is. order_id is
             * an int while order_sn is a String.
             */
            public static class DataBean {

                private String goods_name;
                private int order_id;
                private String order_sn;
                private int order_status;
                private String order_txt;
                private String spe_str;
                private String zuqi;

                public String getGoods_name() {
                    return goods_name;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public int getOrder_status() {
                    return order_status;
                }

                public String getOrder_txt() {
                    return order_txt;
                }

                public String getSpe_str() {
                    return spe_str;
                }

                public String getZuqi() {
                    return zuqi;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public void setOrder_sn(String order_sn) {
                    this.order_sn = order_sn;
                }

                public void setOrder_status(int order_status) {
                    this.order_status = order_status;
                }

                public void setOrder_txt(String order_txt) {
                    this.order_txt = order_txt;
                }

                public void setSpe_str(String spe_str) {
                    this.spe_str = spe_str;
                }

                public void setZuqi(String zuqi) {
                    this.zuqi = zuqi;
                }
            }
        }

        /**
         * Richer row that a multi-item adapter can display directly, because it supplies
         * getItemType.
         */
        public static class JxzBean implements MultiItemEntity {
            /**
             * Every new instance starts with itemType 2, and only setItemType changes it. The
             * adapter picks the layout from this number, so a row meant for a different layout
             * needs setItemType before it is displayed.
             */
            private int itemType = 2;
            /**
             * typeTitle sits beside the order data as plain state on the row. In this class only
             * setTypeTitle assigns it, so it is null until then.
             */
            private String typeTitle;
            private String dq_time;
            private String goods_name;
            private int is_maiduan;
            private int is_xuzu;
            /**
             * is_maiduan, is_xuzu and is_yq are int flags that read 0 when unset. yq_tip is a
             * separate String, and nothing here ties it to is_yq.
             */
            private int is_yq;
            /**
             * Money is text, as in the detail entity, so parse it before any arithmetic.
             */
            private String money;
            private int order_id;
            private String order_sn;
            private int order_status;
            private String order_txt;
            private String th_ma;
            private String thcode;
            /**
             * Kept as a String, so leading zeros or a plus sign survive as set.
             */
            private String tel;
            private String yq_tip;
            private String zuqi;
            private String spe_str;

            public String getTypeTitle() {
                return typeTitle;
            }

            public void setTypeTitle(String typeTitle) {
                this.typeTitle = typeTitle;
            }

            public String getDq_time() {
                return dq_time;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getIs_maiduan() {
                return is_maiduan;
            }

            public int getIs_xuzu() {
                return is_xuzu;
            }

            public int getIs_yq() {
                return is_yq;
            }

            public String getMoney() {
                return money;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getOrder_txt() {
                return order_txt;
            }

            public String getTh_ma() {
                return th_ma;
            }

            public String getThcode() {
                return thcode;
            }

            public String getTel() {
                return tel;
            }

            public String getYq_tip() {
                return yq_tip;
            }

            public String getZuqi() {
                return zuqi;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public void setDq_time(String dq_time) {
                this.dq_time = dq_time;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setIs_maiduan(int is_maiduan) {
                this.is_maiduan = is_maiduan;
            }

            public void setIs_xuzu(int is_xuzu) {
                this.is_xuzu = is_xuzu;
            }

            public void setIs_yq(int is_yq) {
                this.is_yq = is_yq;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setOrder_txt(String order_txt) {
                this.order_txt = order_txt;
            }

            public void setTh_ma(String th_ma) {
                this.th_ma = th_ma;
            }

            public void setThcode(String thcode) {
                this.thcode = thcode;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setYq_tip(String yq_tip) {
                this.yq_tip = yq_tip;
            }

            public void setZuqi(String zuqi) {
                this.zuqi = zuqi;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            /**
             * Returns the stored itemType rather than a constant, so a call to setItemType takes
             * effect the next time the adapter asks.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
