/*
 * Plain holder for one response: an integer code, a message, a time string and a DataBean. The
 * DataBean carries a mobile number, two int flags, a list of address strings and a list of
 * checkbox entries. Getters return fields as stored and setters overwrite them, with no
 * validation.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class ReadArgumentEntity {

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
     * Unset ints read 0 and unset lists read null, so callers must null-check url and checkbox
     * before iterating.
     */
    public static class DataBean {

        /**
         * Text rather than a number, so leading zeros and a leading "+" are preserved.
         */
        private String mobile;
        /**
         * Both is_auth and is_show are ints, not booleans; flag tests must compare values, since
         * any int is stored.
         */
        private int is_auth;
        private int is_show;
        private List<String> url;
        /**
         * The list is shared by reference; getCheckbox returns the stored list, not a copy.
         */
        private List<CheckboxBean> checkbox;

        public String getMobile() {
            return mobile;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public int getIs_show() {
            return is_show;
        }

        public List<String> getUrl() {
            return url;
        }

        public List<CheckboxBean> getCheckbox() {
            return checkbox;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }

        public void setCheckbox(List<CheckboxBean> checkbox) {
            this.checkbox = checkbox;
        }

        /**
         * One checkbox entry: an address, its label text, a root_id, a check marker and an is_root
         * marker. Both markers are ints.
         */
        public static class CheckboxBean {

            private String url;
            private String text;
            /**
             * Nothing here checks that root_id matches another entry's values; relationships
             * between entries are left to callers.
             */
            private int root_id;
            private int check;
            private int is_root;

            public String getUrl() {
                return url;
            }

            public String getText() {
                return text;
            }

            public int getRoot_id() {
                return root_id;
            }

            public int getCheck() {
                return check;
            }

            public int getIs_root() {
                return is_root;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setRoot_id(int root_id) {
                this.root_id = root_id;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public void setIs_root(int is_root) {
                this.is_root = is_root;
            }
        }
    }
}
