/*
 * Holds an order-list response as plain data: code, msg and time around a DataBeanX payload with
 * two parts, jxz as a flat list of JxzBean rows and ywc as a paged block whose own data list
 * reuses the JxzBean type. Every method only stores or returns one field, with Java's 0 and null
 * defaults for anything never set. None of these classes implements Serializable, so they cannot
 * go through Java serialization as they stand.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class LeaseMyOrderListEntity {

    /**
     * code : 1
     * msg : 获取成功
     * time : 1624776113
     */

    private int code;
    private String msg;
    /**
     * Null until setData is called, so getData() results need a null check.
     */
    private DataBeanX data;
    /**
     * A String although the sample shows a bare integer.
     */
    private String time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Static nested payload; jxz and ywc are set independently, so either can be null while the
     * other is filled.
     */
    public static class DataBeanX {

        private YwcBean ywc;
        /**
         * Stored and returned by reference, not copied; null when setJxz is never called.
         */
        private List<JxzBean> jxz;

        public List<JxzBean> getJxz() {
            return jxz;
        }

        public YwcBean getYwc() {
            return ywc;
        }

        public void setJxz(List<JxzBean> jxz) {
            this.jxz = jxz;
        }

        public void setYwc(YwcBean ywc) {
            this.ywc = ywc;
        }

        /**
         * One order row, used both in jxz and in ywc.data. The sample gives thcode and th_ma the
         * same text, yet they are separate fields set independently; goods_image and tel have no
         * key in the sample and keep their null default for data of that shape.
         */
        public static class JxzBean {
            /**
             * order_sn : E417AB3AB6E944
             * order_id : 10137
             * create_time : 2021-04-09 14:37:15
             * money : 290.00
             * order_txt : 您的服务已到期，请退还租赁设备
             * thcode : E445F2CD06E644
             * goods_name : 测试【勿拍】
             * order_status : 4
             * zuqi : 6个月
             * is_yq : 0
             * dq_time : 02天18:40:20
             * is_maiduan : 1
             * yq_tip :
             * is_xuzu : 0
             * spe_str : []
             * th_ma : E445F2CD06E644
             */

            private String order_sn;
            /**
             * A String although the sample value 10137 is numeric; order_sn is a separate
             * alphanumeric value.
             */
            private String order_id;
            private String create_time;
            private String goods_image;
            /**
             * Two-decimal text such as 290.00; parse before arithmetic.
             */
            private String money;
            private String order_txt;
            private String thcode;
            private String goods_name;
            /**
             * Raw int, 4 in the sample, with no mapping to states in this class.
             */
            private int order_status;
            private String zuqi;
            private String tel;
            private int is_yq;
            private String dq_time;
            /**
             * Int flag, 1 in the sample; an unset value reads 0.
             */
            private int is_maiduan;
            private String yq_tip;
            private int is_xuzu;
            /**
             * Typed String while the sample shows [] for this key.
             */
            private String spe_str;
            /**
             * Separate from thcode even where the two carry the same text.
             */
            private String th_ma;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getMoney() {
                return money;
            }

            public String getOrder_txt() {
                return order_txt;
            }

            public String getThcode() {
                return thcode;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getZuqi() {
                return zuqi;
            }

            public String getTel() {
                return tel;
            }

            public int getIs_yq() {
                return is_yq;
            }

            public String getDq_time() {
                return dq_time;
            }

            public int getIs_maiduan() {
                return is_maiduan;
            }

            public String getYq_tip() {
                return yq_tip;
            }

            public int getIs_xuzu() {
                return is_xuzu;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public String getTh_ma() {
                return th_ma;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrder_txt(String order_txt) {
                this.order_txt = order_txt;
            }

            public void setThcode(String thcode) {
                this.thcode = thcode;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setZuqi(String zuqi) {
                this.zuqi = zuqi;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setIs_yq(int is_yq) {
                this.is_yq = is_yq;
            }

            public void setDq_time(String dq_time) {
                this.dq_time = dq_time;
            }

            public void setIs_maiduan(int is_maiduan) {
                this.is_maiduan = is_maiduan;
            }

            public void setYq_tip(String yq_tip) {
                this.yq_tip = yq_tip;
            }

            public void setIs_xuzu(int is_xuzu) {
                this.is_xuzu = is_xuzu;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            public void setTh_ma(String th_ma) {
                this.th_ma = th_ma;
            }
        }

        /**
         * Paging block: with per_page 10 and total 2 in the sample, both records fit on one page,
         * which matches current_page 1 and last_page 1. All four counters are ints, so any that
         * are unset read 0.
         */
        public static class YwcBean {
            /**
             * current_page : 1
             * last_page : 1
             * per_page : 10
             * total : 2
             */

            private int current_page;
            private int last_page;
            private int per_page;
            private int total;
            /**
             * Rows of this page, of the same JxzBean type as jxz; stored by reference and null
             * until setData is called.
             */
            private List<JxzBean> data;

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

            public List<JxzBean> getData() {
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

            public void setData(List<JxzBean> data) {
                this.data = data;
            }
        }
    }
}
