/*
 * Carries the response wrapper (code, msg, time and data), where data holds the handover record: a
 * creation time, a remark, a list of image strings and a list of device entries, each with a type
 * number and a serial string. The accessors only store and return references, so a list passed to
 * a setter is the same list a caller later reads and changes through the getter.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Handover of a rental: time, remark, photos and the devices given.
 */
public class YmzcDeliveryDetailEntity {

    /**
     * An int field, so it is 0 when never set, while the object and list fields default to null.
     */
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

        private String create_time;
        private String remark;
        /**
         * Null, not empty, until set, so iterating it without a null check can throw
         * NullPointerException.
         */
        private List<DeviceListBean> device_list;
        private List<String> imgs_list;

        public String getCreate_time() {
            return create_time;
        }

        public String getRemark() {
            return remark;
        }

        public List<DeviceListBean> getDevice_list() {
            return device_list;
        }

        public List<String> getImgs_list() {
            return imgs_list;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setDevice_list(List<DeviceListBean> device_list) {
            this.device_list = device_list;
        }

        public void setImgs_list(List<String> imgs_list) {
            this.imgs_list = imgs_list;
        }

        public static class DeviceListBean {

            /**
             * A plain number whose meaning is not checked here; any int is accepted.
             */
            private int device_type;
            private String device_sn;

            public int getDevice_type() {
                return device_type;
            }

            public String getDevice_sn() {
                return device_sn;
            }

            public void setDevice_type(int device_type) {
                this.device_type = device_type;
            }

            public void setDevice_sn(String device_sn) {
                this.device_sn = device_sn;
            }
        }
    }
}
