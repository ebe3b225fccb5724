/*
 * Holds one order's log response in the same code, msg, time and data envelope as
 * YmzwOrderInfoEntity. DataBean repeats the order-level fields order_sn, order_status, order_tip,
 * order_txt, th_ma and thcode, and adds a list of LogBean entries. Each LogBean is one logged
 * step: an operation code with its text, a remark, three time strings and a list of image strings.
 * Getters return fields as stored and setters replace them without checks.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class YmzwOrderInfoLogEntity {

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

    /**
     * Order header for the log. order_status is an int, so it reads 0 if the response never sets
     * it.
     */
    public static class DataBean {

        private String order_sn;
        private int order_status;
        private String order_tip;
        private String order_txt;
        private String th_ma;
        private String thcode;
        /**
         * getLog returns this same list object, not a copy, so a caller that adds or removes
         * entries changes this entity. It is null until setLog runs, so check before iterating.
         */
        private List<LogBean> log;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_tip() {
            return order_tip;
        }

        public String getOrder_txt() {
            return order_txt;
        }

        public String getTh_ma() {
            return th_ma;
        }

        public String getThcode() {
            return thcode;
        }

        public List<LogBean> getLog() {
            return log;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_tip(String order_tip) {
            this.order_tip = order_tip;
        }

        public void setOrder_txt(String order_txt) {
            this.order_txt = order_txt;
        }

        public void setTh_ma(String th_ma) {
            this.th_ma = th_ma;
        }

        public void setThcode(String thcode) {
            this.thcode = thcode;
        }

        public void setLog(List<LogBean> log) {
            this.log = log;
        }

        /**
         * One log step. opt_type and opt_type_text are separate Strings with separate setters, so
         * this class doesn't keep the code and its text in step.
         */
        public static class LogBean {

            private String create_time;
            private String opt_type;
            private String opt_type_text;
            private String remark;
            /**
             * time_one and time_two are plain Strings with no parsing. create_time is a third,
             * independent time value.
             */
            private String time_one;
            private String time_two;
            /**
             * Like log, this list is handed out by reference through getImages and stays null
             * until setImages runs. A step without images may therefore give null rather than an
             * empty list.
             */
            private List<String> images;
            public String getCreate_time() {
                return create_time;
            }

            public String getOpt_type() {
                return opt_type;
            }

            public String getOpt_type_text() {
                return opt_type_text;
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

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setOpt_type(String opt_type) {
                this.opt_type = opt_type;
            }

            public void setOpt_type_text(String opt_type_text) {
                this.opt_type_text = opt_type_text;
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

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
