/*
 * Holds one response of the search page as a plain envelope of code, msg, time and a DataBean,
 * with no logic beyond getters and setters. DataBean pairs a list of HotwordBean titles with a
 * list of goods typed by EMallHotListEntity's nested HotgoodsBean, so this entity and that one
 * share one goods shape.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The search page: hot keywords and hot goods.
 */
public class EMallSearchEntity {

    private int code;
    /**
     * Null until setData is called, so a call such as getData().getHotword() must handle that case
     * first.
     */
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

        private List<HotwordBean> hotword;
        /**
         * Reuses the nested type from EMallHotListEntity, so a field change there also changes
         * what this list carries.
         */
        private List<EMallHotListEntity.DataBean.HotgoodsBean> hotgoods;

        public List<HotwordBean> getHotword() {
            return hotword;
        }

        public List<EMallHotListEntity.DataBean.HotgoodsBean> getHotgoods() {
            return hotgoods;
        }

        public void setHotword(List<HotwordBean> hotword) {
            this.hotword = hotword;
        }

        public void setHotgoods(List<EMallHotListEntity.DataBean.HotgoodsBean> hotgoods) {
            this.hotgoods = hotgoods;
        }

        /**
         * Wraps a single title string for each keyword.
         */
        public static class HotwordBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
