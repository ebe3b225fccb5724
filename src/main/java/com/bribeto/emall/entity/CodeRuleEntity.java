/*
 * Holds the usual code/data/msg/time envelope; data groups a product type name, three integer rule
 * values and a list of code entries. Each code entry has an id, the code text and two int flags,
 * and the accessors store and return all of them without checking that the flags are 0 or 1.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Warranty rules of a product type (change/return days) and the codes that can be registered;
 * is_enable 1 when a code may be used.
 */
public class CodeRuleEntity {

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

        private String type_name;
        /**
         * Three numbered rule fields kept as separate ints rather than a list; which period each
         * stands for is not fixed here, and each defaults to 0 until set.
         */
        private int changereturnrule1;
        private int changereturnrule2;
        private int changereturnrule3;
        private List<QrcodeListBean> qrcode_list;

        public String getType_name() {
            return type_name;
        }

        public int getChangereturnrule1() {
            return changereturnrule1;
        }

        public int getChangereturnrule2() {
            return changereturnrule2;
        }

        public int getChangereturnrule3() {
            return changereturnrule3;
        }

        public List<QrcodeListBean> getQrcode_list() {
            return qrcode_list;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setChangereturnrule1(int changereturnrule1) {
            this.changereturnrule1 = changereturnrule1;
        }

        public void setChangereturnrule2(int changereturnrule2) {
            this.changereturnrule2 = changereturnrule2;
        }

        public void setChangereturnrule3(int changereturnrule3) {
            this.changereturnrule3 = changereturnrule3;
        }

        public void setQrcode_list(List<QrcodeListBean> qrcode_list) {
            this.qrcode_list = qrcode_list;
        }

        public static class QrcodeListBean {

            private String qrcode;
            /**
             * is_selected and is_enable are independent ints: an entry may be selected without
             * being enabled, since no method links the two.
             */
            private int is_selected;
            /**
             * id, not the qrcode text, is the numeric key of an entry; duplicate qrcode strings
             * are not rejected here.
             */
            private int id;
            /**
             * Compare with 1 rather than testing for non-zero, since 1 is the only value whose
             * meaning is fixed.
             */
            private int is_enable;

            public String getQrcode() {
                return qrcode;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public int getId() {
                return id;
            }

            public int getIs_enable() {
                return is_enable;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_enable(int is_enable) {
                this.is_enable = is_enable;
            }
        }
    }
}
