/*
 * Holds the reply to a service application on a warranty card. Its DataBean has a DepartmentBean
 * (address, phone, coordinate) and a list of QrcodeListBean entries, each holding one code string.
 * Every member is a plain accessor, so the department and the list are independent and either may
 * be null. Values pass through as the strings received, and nothing is parsed.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Applying for service on a warranty card: the store to go to and the card's codes.
 */
public class WarrCardApplyServiceEntity {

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

        private DepartmentBean department;
        /**
         * Order and count are as set, and duplicates are kept, since the list is stored as given.
         */
        private List<QrcodeListBean> qrcode_list;

        public DepartmentBean getDepartment() {
            return department;
        }

        public List<QrcodeListBean> getQrcode_list() {
            return qrcode_list;
        }

        public void setDepartment(DepartmentBean department) {
            this.department = department;
        }

        public void setQrcode_list(List<QrcodeListBean> qrcode_list) {
            this.qrcode_list = qrcode_list;
        }

        public static class DepartmentBean {

            private String dept_address;
            private String tel;
            /**
             * One string, not separate numbers. A caller needing separate numeric parts has to
             * split and parse it, and this class sets no format.
             */
            private String coordinate;

            public String getDept_address() {
                return dept_address;
            }

            public String getTel() {
                return tel;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setDept_address(String dept_address) {
                this.dept_address = dept_address;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }
        }

        /**
         * Same shape as WarrCardInfoEntity.DataBean.QrcodeListBean but a separate type, so entries
         * of one can't go into the other's list without copying.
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
    }
}
