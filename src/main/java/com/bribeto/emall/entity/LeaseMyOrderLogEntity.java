/*
 * Holds an order-log response as plain data: code, msg and time around a DataBean that carries the
 * order's money and status summary plus a list of LogBean entries. Every method only stores or
 * returns one field, with Java's 0 and null defaults for anything never set. None of these classes
 * implements Serializable.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class LeaseMyOrderLogEntity {

    /**
     * code : 1
     * msg : 获取成功
     * time : 1625368339
     */

    private int code;
    private String msg;
    /**
     * Null until setData is called.
     */
    private DataBean data;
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

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Static nested summary. Money fields are Strings, and yajin_money is --- in the sample, so
     * not every value parses as a number.
     */
    public static class DataBean {
        /**
         * init_money : 110.00
         * init_name : 租金（12期）
         * total_zujin : 110.00
         * order_txt : 您的服务已到期，请退还租赁设备
         * order_status : 4
         * order_tip :
         * yajin_money : ---
         * yajin_pay_flag : 1
         * order_sn : 7021603429442873
         */

        private String init_money;
        private String init_name;
        private String total_zujin;
        private String order_txt;
        /**
         * Raw int, 4 in the sample; no mapping to states exists here.
         */
        private int order_status;
        private String order_tip;
        private String yajin_money;
        /**
         * Int flag, 1 in the sample; an unset value reads 0.
         */
        private int yajin_pay_flag;
        /**
         * Kept as text; the 16-digit sample would overflow an int, so do not parse it into one.
         */
        private String order_sn;
        /**
         * Stored and returned by reference, not copied; null until setLog is called.
         */
        private List<LogBean> log;

        public String getInit_money() {
            return init_money;
        }

        public String getInit_name() {
            return init_name;
        }

        public String getTotal_zujin() {
            return total_zujin;
        }

        public String getOrder_txt() {
            return order_txt;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_tip() {
            return order_tip;
        }

        public String getYajin_money() {
            return yajin_money;
        }

        public int getYajin_pay_flag() {
            return yajin_pay_flag;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public List<LogBean> getLog() {
            return log;
        }

        public void setInit_money(String init_money) {
            this.init_money = init_money;
        }

        public void setInit_name(String init_name) {
            this.init_name = init_name;
        }

        public void setTotal_zujin(String total_zujin) {
            this.total_zujin = total_zujin;
        }

        public void setOrder_txt(String order_txt) {
            this.order_txt = order_txt;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_tip(String order_tip) {
            this.order_tip = order_tip;
        }

        public void setYajin_money(String yajin_money) {
            this.yajin_money = yajin_money;
        }

        public void setYajin_pay_flag(int yajin_pay_flag) {
            this.yajin_pay_flag = yajin_pay_flag;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setLog(List<LogBean> log) {
            this.log = log;
        }

        /**
         * One log entry. In the sample, time_one and time_two hold the date part and the hh:mm
         * part of create_time, but the three are separate fields and nothing here keeps them in
         * step.
         */
        public static class LogBean {
            /**
             * opt_type : call
             * remark : 客户电话
             * time_one : 2020-11-12
             * time_two : 14:18
             * opt_type_text : 客户联系人
             * create_time : 2020-11-12 14:18
             * images : []
             */

            private String opt_type;
            private String remark;
            private String time_one;
            private String time_two;
            private String opt_type_text;
            private String create_time;
            /**
             * Empty in the sample; stays null if setImages is never called, so check before
             * iterating.
             */
            private List<String> images;

            public String getOpt_type() {
                return opt_type;
            }

            public String getRemark() {
                return remark;
            }

            public String getTime_one() {
                return time_one;
            }

            public String getTime_two() {
                return time_two;
            }

            public String getOpt_type_text() {
                return opt_type_text;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<String> getImages() {
                return images;
            }

            public void setOpt_type(String opt_type) {
                this.opt_type = opt_type;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTime_one(String time_one) {
                this.time_one = time_one;
            }

            public void setTime_two(String time_two) {
                this.time_two = time_two;
            }

            public void setOpt_type_text(String opt_type_text) {
                this.opt_type_text = opt_type_text;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
