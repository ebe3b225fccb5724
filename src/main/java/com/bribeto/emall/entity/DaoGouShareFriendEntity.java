/*
 * Holds the parsed reply for the invite-a-friend poster page as plain mutable beans with no logic.
 * The outer object carries the common reply envelope: a numeric code, a message, a time string and
 * one data object. The data object groups the user's own link card, the list of phone cards, the
 * two code strings, the QR string and the list of background images, and each nested type only
 * stores and returns what was set. Nothing is computed or checked, so each getter returns null, 0
 * or false until a setter or a mapper has filled it.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The invite-a-friend poster page: the user's link card, phone cards to pick, poster backgrounds,
 * invitation and referral codes and the QR code.
 */
public class DaoGouShareFriendEntity {

    /**
     * A primitive int, so a reply without this value reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int code;
    /**
     * Null until set, since no default object is created; callers must check it before reading any
     * nested field.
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

        private LinkMy link_my;
        /**
         * The getter returns the same list object that was set, with no copy and no empty default,
         * so a missing list stays null rather than having size 0.
         */
        private List<LinkListBean> link_list;
        /**
         * tjm_code and code are separate strings; nothing here ties one to the other or checks
         * their format.
         */
        private String tjm_code;
        private String code;
        private String ewm;
        /**
         * Each entry wraps only one img string; the list is returned as set, and may be null.
         */
        private List<BgimgListBean> bgimg_list;

        public LinkMy getLink_my() {
            return link_my;
        }

        public List<LinkListBean> getLink_list() {
            return link_list;
        }

        public String getTjm_code() {
            return tjm_code;
        }

        public String getCode() {
            return code;
        }

        public String getEwm() {
            return ewm;
        }

        public List<BgimgListBean> getBgimg_list() {
            return bgimg_list;
        }

        public void setLink_my(LinkMy link_my) {
            this.link_my = link_my;
        }

        public void setLink_list(List<LinkListBean> link_list) {
            this.link_list = link_list;
        }

        public void setTjm_code(String tjm_code) {
            this.tjm_code = tjm_code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setEwm(String ewm) {
            this.ewm = ewm;
        }

        public void setBgimg_list(List<BgimgListBean> bgimg_list) {
            this.bgimg_list = bgimg_list;
        }

        public static class BgimgListBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * One selectable phone card. checked is a primitive boolean, so a fresh instance starts
         * unselected. setChecked only writes this one flag and does not clear the other entries,
         * so keeping a single selection across link_list is up to the caller.
         */
        public static class LinkListBean {

            private String title;
            private String city_str;
            private boolean checked;
            private String tel;

            public String getTitle() {
                return title;
            }

            public String getCity_str() {
                return city_str;
            }

            public boolean isChecked() {
                return checked;
            }

            public String getTel() {
                return tel;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCity_str(String city_str) {
                this.city_str = city_str;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        /**
         * The user's own card, held apart from link_list; tel_flag and share_tel are both plain
         * strings, and nothing here relates them.
         */
        public static class LinkMy {

            private String tel_flag;
            private String avatar;
            private String username;
            private String share_tel;

            public String getTel_flag() {
                return tel_flag;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getShare_tel() {
                return share_tel;
            }

            public void setTel_flag(String tel_flag) {
                this.tel_flag = tel_flag;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setShare_tel(String share_tel) {
                this.share_tel = share_tel;
            }
        }
    }
}
