/*
 * Holds the notes shown before a rental order is placed: code, msg and time wrap a list of
 * DataBean, each with a title and a text. All members are plain fields with getters and setters.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The notes shown before a rental order is placed (title and text per item).
 */
public class CreateYmzcOrderKnow {

    private int code;
    /**
     * A list rather than one bean: it is null until set, and an empty list means there are no
     * notes. Items keep the order they were added in.
     */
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

    /**
     * One note as two plain strings; neither is required, so either can be null.
     */
    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
