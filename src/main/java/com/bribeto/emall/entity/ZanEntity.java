/*
 * Holds a server answer about likes: a numeric code, a message and a time at the top level, and
 * under data the list of users who liked, each with an id, an avatar and a username. Every member
 * is a plain getter or setter with no checks, so any field that is never set stays at its default:
 * 0 for ints and null for objects.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The likes of an activity post after liking or unliking it.
 */
public class ZanEntity {

    private int code;
    /**
     * Null until setData is called, so readers must check it before reading zhan_list.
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

        /**
         * Null until setZhan_list is called; the list given to the setter is stored as it is, not
         * copied.
         */
        private List<ZhanListBean> zhan_list;

        public List<ZhanListBean> getZhan_list() {
            return zhan_list;
        }

        public void setZhan_list(List<ZhanListBean> zhan_list) {
            this.zhan_list = zhan_list;
        }

        /**
         * One liker, with the int id, the avatar string and the username, each set with no checks.
         */
        public static class ZhanListBean {

            private int id;
            private String avatar;
            private String username;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
