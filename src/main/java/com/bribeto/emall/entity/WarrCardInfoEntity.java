/*
 * Holds the detail reply for a single warranty card. Its DataBean carries the store phone,
 * status_txt, apply_status, a RuleBean and a list of QrcodeListBean code holders. RuleBean groups
 * three rule texts with surplus_day and type_name. Every member stores or returns a value
 * unchanged, so no field depends on another. Any object or list may be null while the rest are
 * set.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * One warranty card: state, rules with days left, codes and store phone.
 */
public class WarrCardInfoEntity {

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

        private String tel;
        private String status_txt;
        /**
         * 0 until set. As in the WarrCardEntity row, it sits beside a text status and is not
         * checked against it.
         */
        private int apply_status;
        /**
         * Null until set, so reading getRule().getSurplus_day() needs a check first.
         */
        private RuleBean rule;
        private List<QrcodeListBean> qrcode_list;

        public String getTel() {
            return tel;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public int getApply_status() {
            return apply_status;
        }

        public RuleBean getRule() {
            return rule;
        }

        public List<QrcodeListBean> getQrcode_list() {
            return qrcode_list;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public void setRule(RuleBean rule) {
            this.rule = rule;
        }

        public void setQrcode_list(List<QrcodeListBean> qrcode_list) {
            this.qrcode_list = qrcode_list;
        }

        /**
         * Separate from WarrCardApplyServiceEntity's type of the same name, though both hold one
         * qrcode string.
         */
        public static class QrcodeListBean {

            private String qrcode;

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }
        }

        public static class RuleBean {

            /**
             * Three fixed slots rather than a list, so a rule count other than three has no place
             * here. Any unset slot stays null.
             */
            private String rule1_text;
            private String rule2_text;
            private String rule3_text;
            /**
             * Whole days as an int, 0 when never set. It has no bound, so a negative value is
             * stored as given.
             */
            private int surplus_day;
            private String type_name;

            public String getRule1_text() {
                return rule1_text;
            }

            public String getRule2_text() {
                return rule2_text;
            }

            public String getRule3_text() {
                return rule3_text;
            }

            public int getSurplus_day() {
                return surplus_day;
            }

            public String getType_name() {
                return type_name;
            }

            public void setRule1_text(String rule1_text) {
                this.rule1_text = rule1_text;
            }

            public void setRule2_text(String rule2_text) {
                this.rule2_text = rule2_text;
            }

            public void setRule3_text(String rule3_text) {
                this.rule3_text = rule3_text;
            }

            public void setSurplus_day(int surplus_day) {
                this.surplus_day = surplus_day;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }
}
