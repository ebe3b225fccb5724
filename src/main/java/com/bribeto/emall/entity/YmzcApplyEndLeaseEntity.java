/*
 * Holds the reply for ending a rental. Its DataBean has a DeptBean (name, tel, address) and a list
 * of TuizuTipBean reasons, each an id with a msg. Every member is a plain accessor that stores or
 * returns the reference given. This TuizuTipBean has the same two keys as the one in
 * RetreatReasonEntity but no checked flag, so selection has to be tracked outside it.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Ending a rental: the store to return to and the reasons to choose from.
 */
public class YmzcApplyEndLeaseEntity {

    private int code;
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

        private DeptBean dept;
        /**
         * Null until set; the order of reasons is the order of the list received.
         */
        private List<TuizuTipBean> tuizu_tip;

        public DeptBean getDept() {
            return dept;
        }

        public List<TuizuTipBean> getTuizu_tip() {
            return tuizu_tip;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public void setTuizu_tip(List<TuizuTipBean> tuizu_tip) {
            this.tuizu_tip = tuizu_tip;
        }

        public static class DeptBean {

            private String name;
            private String tel;
            private String address;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * A separate type from RetreatReasonEntity.DataBean.TuizuTipBean, so a list of one cannot
         * be passed where the other is expected.
         */
        public static class TuizuTipBean {

            private String msg;
            /**
             * Reads 0 when never set, so a reason without an id looks like id 0.
             */
            private int id;

            public String getMsg() {
                return msg;
            }

            public int getId() {
                return id;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
