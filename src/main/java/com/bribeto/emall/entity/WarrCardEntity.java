/*
 * Holds one page of the user's warranty cards. A DataBeanX holds last_page and a list of DataBean
 * rows. Each row carries id, type_name, status_txt, qrcode_count, update_time, baoxiuqi,
 * apply_status and tip_txt. The layering matches SearchShopEntity: a reply wrapper, then a page,
 * then rows, and each level starts null. All members are plain accessors with no checks, so the
 * rows list is shared with the caller that set it.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The user's warranty cards, paged.
 */
public class WarrCardEntity {

    private int code;
    private DataBeanX data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Named apart from the row type DataBean inside it, since a member class may not share its
     * enclosing class's name.
     */
    public static class DataBeanX {

        /**
         * Reads 0 when never set.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The row's id; 0 until set.
             */
            private int id;
            private String type_name;
            private String status_txt;
            /**
             * A count kept as text. Comparing or adding counts needs Integer.parseInt, which
             * throws NumberFormatException on non-digits or null.
             */
            private String qrcode_count;
            /**
             * Kept as text as received; this class neither parses it nor sorts by it.
             */
            private String update_time;
            private String baoxiuqi;
            /**
             * A numeric state beside the status_txt text. The class keeps the two apart and never
             * checks that they agree.
             */
            private int apply_status;
            private String tip_txt;

            public int getId() {
                return id;
            }

            public String getType_name() {
                return type_name;
            }

            public String getStatus_txt() {
                return status_txt;
            }

            public String getQrcode_count() {
                return qrcode_count;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getBaoxiuqi() {
                return baoxiuqi;
            }

            public int getApply_status() {
                return apply_status;
            }

            public String getTip_txt() {
                return tip_txt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setStatus_txt(String status_txt) {
                this.status_txt = status_txt;
            }

            public void setQrcode_count(String qrcode_count) {
                this.qrcode_count = qrcode_count;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setBaoxiuqi(String baoxiuqi) {
                this.baoxiuqi = baoxiuqi;
            }

            public void setApply_status(int apply_status) {
                this.apply_status = apply_status;
            }

            public void setTip_txt(String tip_txt) {
                this.tip_txt = tip_txt;
            }
        }
    }
}
