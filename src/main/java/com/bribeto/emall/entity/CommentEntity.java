/*
 * Wraps the comment list in the code/data/msg/time envelope, with one extra data level before the
 * list. Each comment has an int id, a username and text content, all behind plain accessors.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The comments of an activity post after one was added or deleted.
 */
public class CommentEntity {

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
         * The complete list rather than a delta; getComment_list returns this same reference, so a
         * change made through it is seen by every holder of this object.
         */
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {

            /**
             * The id is what tells comments apart, e.g. when one is deleted; username and content
             * are free text and may repeat.
             */
            private int id;
            private String username;
            private String content;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
