/*
 * Here data is a List rather than a single object; each item pairs a value string with a mutable
 * checked flag.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Reasons offered for cancelling a door-service order; checked is the user's pick on the client.
 */
public class CancelReasonEntity {

    private int code;
    private List<DataBean> data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
         * Starts false unless set; nothing here stops more than one item being checked, so a
         * single choice holds only if the caller clears the others.
         */
        private boolean checked;
        private String value;

        public boolean isChecked() {
            return checked;
        }

        public String getValue() {
            return value;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
