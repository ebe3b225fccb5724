/*
 * Wraps one article record in the code/data/msg/time envelope; data holds text, counters and a
 * video string, each read and written by plain accessors with no conversion.
 */
package com.bribeto.emall.entity;

/**
 * One academy article or video: title, HTML content (content_pure is its plain text for sharing),
 * likes.
 */
public class BusinessTypeArticleDetailEntity {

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
         * Kept beside content, which holds HTML; the two are independent fields, so setting one
         * never updates the other.
         */
        private String content_pure;
        private String title;
        private String create_time;
        private String content;
        /**
         * zan_num is a count held as an int and never derived from is_zan here.
         */
        private int zan_num;
        /**
         * An int, not a boolean, so any value a caller sets, including ones other than 0 and 1, is
         * kept as given.
         */
        private int is_zan;
        /**
         * A plain String; this class does not itself tell an article from a video, so callers
         * decide by inspecting this value, which stays null until set.
         */
        private String video;

        public String getContent_pure() {
            return content_pure;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public int getZan_num() {
            return zan_num;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public String getVideo() {
            return video;
        }

        public void setContent_pure(String content_pure) {
            this.content_pure = content_pure;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
