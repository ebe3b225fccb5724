/*
 * Holds a top-level code, msg, time and one DataBean. DataBean carries a money string, a
 * commission_txt string, one HuizongBean and a list of PlatformDataBean. HuizongBean and each
 * PlatformDataBean share the same three string fields, cj_money, js_money and pay_num, and
 * PlatformDataBean adds key and name. Values go in through setters and come back unchanged;
 * nothing here computes across the PlatformDataBean entries or compares them with HuizongBean.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class DaoGouMyEarningEntity {
    private int code;
    private String msg;
    private String time;
    private DataBean data;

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

    public static class DataBean {

        /**
         * Amounts are strings, so they keep whatever text was set, and any arithmetic needs the
         * caller to parse them and handle null.
         */
        private String money;
        private String commission_txt;
        private HuizongBean huizong;

        /**
         * The list object is stored and returned as is, without copying.
         */
        private List<PlatformDataBean> platform_data;

        public String getCommission_txt() {
            return commission_txt;
        }

        public HuizongBean getHuizong() {
            return huizong;
        }

        public String getMoney() {
            return money;
        }

        public List<PlatformDataBean> getPlatform_data() {
            return platform_data;
        }

        public void setCommission_txt(String commission_txt) {
            this.commission_txt = commission_txt;
        }

        public void setHuizong(HuizongBean huizong) {
            this.huizong = huizong;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPlatform_data(List<PlatformDataBean> platform_data) {
            this.platform_data = platform_data;
        }

        /**
         * Static nested, so it can be created on its own without a DataBean instance.
         */
        public static class HuizongBean {
            private String cj_money;
            private String js_money;
            private String pay_num;

            public String getCj_money() {
                return cj_money;
            }

            public String getJs_money() {
                return js_money;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setCj_money(String cj_money) {
                this.cj_money = cj_money;
            }

            public void setJs_money(String js_money) {
                this.js_money = js_money;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }
        }

        /**
         * Declared as an inner class rather than a static one, so each instance holds a reference
         * to an enclosing DataBean and can only be built through one, as in dataBean.new
         * PlatformDataBean(). Its constructor also takes that outer instance as a hidden
         * parameter, which any reflective creator must supply.
         */
        public class PlatformDataBean {

            private String key;
            private String name;
            private String cj_money;
            private String js_money;
            private String pay_num;

            public String getCj_money() {
                return cj_money;
            }

            public String getJs_money() {
                return js_money;
            }

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setCj_money(String cj_money) {
                this.cj_money = cj_money;
            }

            public void setJs_money(String js_money) {
                this.js_money = js_money;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }
        }
    }
}
