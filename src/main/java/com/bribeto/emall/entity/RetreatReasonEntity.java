/*
 * Holds one reply for ending a rental early: a status code, message and time string around a
 * DataBean that carries the store phone, the tuizu_tip reason list and the zd list. Each value
 * sits in a private field that is reached only through its own getter and setter. Those accessors
 * store and return references as given, with no copying or checks, so a caller and the entity
 * share any list passed in. Nothing is computed, and no call order is needed.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Ending a rental early: the reasons to choose from, the bills still due (zd) and the store phone.
 */
public class RetreatReasonEntity {

    /**
     * Zero until set; the class gives no meaning to any value.
     */
    private int code;
    /**
     * Null until set, so a caller reading data.getTel() has to check data first.
     */
    private DataBean data;
    private String msg;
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

    public static class DataBean {

        private String tel;
        /**
         * Null until set; an empty list and a missing one are different states to a caller.
         */
        private List<TuizuTipBean> tuizu_tip;
        private List<ZdBean> zd;

        public String getTel() {
            return tel;
        }

        public List<TuizuTipBean> getTuizu_tip() {
            return tuizu_tip;
        }

        public List<ZdBean> getZd() {
            return zd;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTuizu_tip(List<TuizuTipBean> tuizu_tip) {
            this.tuizu_tip = tuizu_tip;
        }

        public void setZd(List<ZdBean> zd) {
            this.zd = zd;
        }

        public static class TuizuTipBean {

            private String msg;
            private int id;
            /**
             * The only flag among the reasons, false by default. Nothing ties it to id, so several
             * entries can be true at once.
             */
            private boolean checked;

            public String getMsg() {
                return msg;
            }

            public int getId() {
                return id;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class ZdBean {

            /**
             * The amount is kept as text, not a number, so summing entries needs parsing. The
             * title is held beside it.
             */
            private String money;
            private String title;

            public String getMoney() {
                return money;
            }

            public String getTitle() {
                return title;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
