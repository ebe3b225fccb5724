/*
 * Describes one payment option as plain data: checked, payment_id, payment_name, icon, an untyped
 * payment_txt and a list of FenQiExtBean rows, each with hb_fq_num, hb_amount and sxf. Every
 * method only stores or returns one field. FenQiExtBean also has a boolean checked that has no key
 * in the sample and is separate from the outer int checked.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class LeasePaymentEntity {

    /**
     * fenqi_ext : [{"hb_fq_num":3,"hb_amount":"52.73","sxf":"1.77%"},{"hb_fq_num":6,"hb_amount":"26.37","sxf":"2.58%"},{"hb_fq_num":12,"hb_amount":"13.18","sxf":"4.51%"}]
     * payment_id : 3
     * payment_name : 花呗分期
     * checked : 3
     * payment_txt : null
     */

    private int checked;
    /**
     * Int, 3 in the sample; reads 0 when unset.
     */
    private int payment_id;
    private String payment_name;
    private String icon;
    /**
     * Typed Object and null in the sample, so callers get back whatever was stored and must check
     * for null and its runtime type before casting.
     */
    private Object payment_txt;
    /**
     * Stored and returned by reference, not copied; the sample has three rows with hb_fq_num 3, 6
     * and 12.
     */
    private List<FenQiExtBean> fenqi_ext;

    public int getChecked() {
        return checked;
    }

    public int getPayment_id() {
        return payment_id;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getIcon() {
        return icon;
    }

    public Object getPayment_txt() {
        return payment_txt;
    }

    public List<FenQiExtBean> getFenqi_ext() {
        return fenqi_ext;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPayment_txt(Object payment_txt) {
        this.payment_txt = payment_txt;
    }

    public void setFenqi_ext(List<FenQiExtBean> fenqi_ext) {
        this.fenqi_ext = fenqi_ext;
    }

    /**
     * Static nested; all four values are Strings, and total_money 840.0 and yuegong 540.0 in the
     * sample use one decimal place, unlike the two-place strings elsewhere, so parse before
     * arithmetic.
     */
    public static class PaymentTxtBean {
        /**
         * month : 第2个月租金为免费
         * tip : （不包含逾期手续费，逾期费用滞后付款不再减免）
         * total_money : 840.0
         * yuegong : 540.0
         */

        private String month;
        private String tip;
        private String total_money;
        private String yuegong;

        public String getMonth() {
            return month;
        }

        public String getTip() {
            return tip;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getYuegong() {
            return yuegong;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public void setYuegong(String yuegong) {
            this.yuegong = yuegong;
        }
    }

    /**
     * Inner (non-static) class, so each instance holds a reference to an enclosing
     * LeasePaymentEntity.
     */
    public class FenQiExtBean {
        /**
         * hb_fq_num : 3
         * hb_amount : 52.73
         * sxf : 1.77%
         */

        private String hb_fq_num;
        /**
         * Two-decimal text, such as 52.73 for the 3-row option in the sample.
         */
        private String hb_amount;
        /**
         * Keeps the percent sign, as in 1.77%, so strip it before any numeric parse.
         */
        private String sxf;

        /**
         * False at creation, which is also the boolean default, so it is false whether or not a
         * constructor runs; it is independent of the outer int checked.
         */
        private boolean checked = false;

        public String getHb_fq_num() {
            return hb_fq_num;
        }

        public String getHb_amount() {
            return hb_amount;
        }

        public String getSxf() {
            return sxf;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setHb_fq_num(String hb_fq_num) {
            this.hb_fq_num = hb_fq_num;
        }

        public void setHb_amount(String hb_amount) {
            this.hb_amount = hb_amount;
        }

        public void setSxf(String sxf) {
            this.sxf = sxf;
        }
    }
}
