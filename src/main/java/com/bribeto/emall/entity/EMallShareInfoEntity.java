/*
 * Holds the invitation-card response: the code/msg/time envelope and a DataBean with a string
 * code, a ShareBean and ewm. All values are strings passed through unchanged; nothing here builds
 * or checks an image or link.
 */
package com.bribeto.emall.entity;

/**
 * The user's invitation card: referral code, share image and title, QR code.
 */
public class EMallShareInfoEntity {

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

        /**
         * A String, separate from the int code of the outer envelope, so getData().getCode() and
         * getCode() return different fields.
         */
        private String code;
        private ShareBean share;
        /**
         * Kept as a raw string; this class does not decode it.
         */
        private String ewm;

        public String getCode() {
            return code;
        }

        public ShareBean getShare() {
            return share;
        }

        public String getEwm() {
            return ewm;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public void setEwm(String ewm) {
            this.ewm = ewm;
        }

        /**
         * Groups fm with title so both are set and read as one nested object, which stays null
         * until setShare is called.
         */
        public static class ShareBean {

            private String fm;
            private String title;

            public String getFm() {
                return fm;
            }

            public String getTitle() {
                return title;
            }

            public void setFm(String fm) {
                this.fm = fm;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
