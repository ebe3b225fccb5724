/*
 * Holds a payment-log response as plain data: code, msg and time plus a list of DataBean payment
 * rows, each with an ExtBean. Every method only stores or returns one field, and none of the
 * classes implements Serializable.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class LeasePayLogEntity {

    /**
     * code : 1
     * msg : 获取成功
     * data : [{"pay_money":"110","payment_name":"微信支付","title":"租金（12期）","pay_time":"2021-05-25 09:06:03","ext":{"receipt_id":"101100202105251906032391","status":""}},{"pay_money":"110","payment_name":"微信支付","title":"租金（12期）","pay_time":"2021-06-25 09:06:17","ext":{"receipt_id":"101100202106251906181504","status":""}}]
     * time : 1625367432
     */

    private int code;
    private String msg;
    private String time;
    /**
     * Stored and returned by reference, not copied; null until setData is called. The sample has
     * two rows with pay_money 110 each.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row; pay_money arrives as whole-number text, 110 in the sample, so a total
     * needs each row parsed first.
     */
    public static class DataBean {
        /**
         * pay_money : 110
         * payment_name : 微信支付
         * title : 租金（12期）
         * pay_time : 2021-05-25 09:06:03
         * ext : {"receipt_id":"101100202105251906032391","status":""}
         */
        private String pay_money;
        private String payment_name;
        private String title;
        private String pay_time;
        /**
         * Null until setExt is called; check it before reading receipt_id or status.
         */
        private ExtBean ext;

        public String getPay_money() {
            return pay_money;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public String getTitle() {
            return title;
        }

        public String getPay_time() {
            return pay_time;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setPayment_name(String payment_name) {
            this.payment_name = payment_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        /**
         * Inner (non-static) class, so each instance holds a reference to an enclosing DataBean;
         * status is an empty string in both sample rows.
         */
        public class ExtBean {
            /**
             * receipt_id : 101100202105251906032391
             * status :
             */
            private String receipt_id;
            private String status;

            public String getReceipt_id() {
                return receipt_id;
            }

            public String getStatus() {
                return status;
            }

            public void setReceipt_id(String receipt_id) {
                this.receipt_id = receipt_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
