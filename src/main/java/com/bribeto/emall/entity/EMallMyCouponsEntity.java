/*
 * Models a coupon listing response: an envelope with an int code, message and time strings, and a
 * DataBean that keeps three lists of the same CouponBean type. Each class is plain getter and
 * setter pairs with no checks, so lists are shared by reference, and unset fields read null, 0 or
 * false.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Description :我的卡券实体类
 */

public class EMallMyCouponsEntity {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData is called, so none of the three coupon lists can be reached before then.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Three separate lists of one element type. Nothing here stops a coupon from appearing in more
     * than one list or checks it against use_status.
     */
    public static class DataBean {
        private List<CouponBean> enable_list;
        private List<CouponBean> disabled_list;
        private List<CouponBean> used_list;

        public List<CouponBean> getEnable_list() {
            return enable_list;
        }

        public void setEnable_list(List<CouponBean> enable_list) {
            this.enable_list = enable_list;
        }

        public List<CouponBean> getDisabled_list() {
            return disabled_list;
        }

        public void setDisabled_list(List<CouponBean> disabled_list) {
            this.disabled_list = disabled_list;
        }

        public List<CouponBean> getUsed_list() {
            return used_list;
        }

        public void setUsed_list(List<CouponBean> used_list) {
            this.used_list = used_list;
        }

        /**
         * One coupon entry. money is a String while zekou is a float, so these two amount-like
         * fields need different handling.
         */
        public static class CouponBean {

            private String cc_name;
            private int cid;
            private String money;
            /**
             * Stored as a float, so 8.5 is held exactly but 8.8 is held as the nearest binary
             * fraction.
             */
            private float zekou;
            private String use_time_text;
            private String condition_text;
            private String condition_rule_text;
            private String zhuanti;
            /**
             * Boolean that reads false until set; its getter uses the isChecked form that Java
             * bean conventions give boolean fields.
             */
            private boolean checked;
            /**
             * Int state code that reads 0 when unset; no values are defined or checked here.
             */
            private int use_status;

            public String getCc_name() {
                return cc_name;
            }

            public void setCc_name(String cc_name) {
                this.cc_name = cc_name;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public float getZekou() {
                return zekou;
            }

            public void setZekou(float zekou) {
                this.zekou = zekou;
            }

            public String getUse_time_text() {
                return use_time_text;
            }

            public void setUse_time_text(String use_time_text) {
                this.use_time_text = use_time_text;
            }

            public String getCondition_text() {
                return condition_text;
            }

            public void setCondition_text(String condition_text) {
                this.condition_text = condition_text;
            }

            public String getCondition_rule_text() {
                return condition_rule_text;
            }

            public void setCondition_rule_text(String condition_rule_text) {
                this.condition_rule_text = condition_rule_text;
            }

            public String getZhuanti() {
                return zhuanti;
            }

            public void setZhuanti(String zhuanti) {
                this.zhuanti = zhuanti;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getUse_status() {
                return use_status;
            }

            public void setUse_status(int use_status) {
                this.use_status = use_status;
            }
        }
    }
}
