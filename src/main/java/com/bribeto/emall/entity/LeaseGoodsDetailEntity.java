/*
 * Holds one reply describing a lease goods. Its DataBean carries image lists, name, amounts,
 * stock, phone, comments, a list of spec groups and a list of rental periods. Each spec group, a
 * SpeAttrBean, holds a name and a list of ValsBean options. Each option carries a value, its own
 * stock, a selected flag, an id, and a client-side isDate flag. The rental periods, as
 * CycleDateBean, carry only an id, a selected flag and a value, so they have no stock count of
 * their own.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * A lease goods: images, prices, stock, comments, the selectable specs (spe_attr) and rental
 * periods (cycle_date).
 */
public class LeaseGoodsDetailEntity {

    /**
     * The code defaults to 0, and the caller decides which value means success.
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

        /**
         * thumb and desc_imgs are lists of strings and are returned as the stored references, not
         * copies.
         */
        private List<String> thumb;
        private String goods_name;
        private String yajin_money;
        private String zujin_txt;
        private List<CommentBean> comment;
        /**
         * Stock here is a string, while each ValsBean option holds stock as an int. The two are
         * never compared or kept in step by this class.
         */
        private String store_count;
        private String gspe_money;
        /**
         * speid_str is a free string, and nothing here builds it from the selected options or
         * checks it against them.
         */
        private String speid_str;
        private String tel;
        private List<String> desc_imgs;
        /**
         * The getters return cycle_date and spe_attr as the stored lists, so changes a caller
         * makes to them are seen by every later reader.
         */
        private List<CycleDateBean> cycle_date;
        private List<SpeAttrBean> spe_attr;

        public List<String> getThumb() {
            return thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getYajin_money() {
            return yajin_money;
        }

        public String getZujin_txt() {
            return zujin_txt;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public String getStore_count() {
            return store_count;
        }

        public String getGspe_money() {
            return gspe_money;
        }

        public String getSpeid_str() {
            return speid_str;
        }

        public String getTel() {
            return tel;
        }

        public List<String> getDesc_imgs() {
            return desc_imgs;
        }

        public List<CycleDateBean> getCycle_date() {
            return cycle_date;
        }

        public List<SpeAttrBean> getSpe_attr() {
            return spe_attr;
        }

        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setYajin_money(String yajin_money) {
            this.yajin_money = yajin_money;
        }

        public void setZujin_txt(String zujin_txt) {
            this.zujin_txt = zujin_txt;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }

        public void setGspe_money(String gspe_money) {
            this.gspe_money = gspe_money;
        }

        public void setSpeid_str(String speid_str) {
            this.speid_str = speid_str;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setDesc_imgs(List<String> desc_imgs) {
            this.desc_imgs = desc_imgs;
        }

        public void setCycle_date(List<CycleDateBean> cycle_date) {
            this.cycle_date = cycle_date;
        }

        public void setSpe_attr(List<SpeAttrBean> spe_attr) {
            this.spe_attr = spe_attr;
        }

        public static class CommentBean {

            private String avatar;
            private String username;
            private String content;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class SpeAttrBean {

            private String name;
            /**
             * The option list is null when a group has no vals set, so loops over it need a null
             * check.
             */
            private List<ValsBean> vals;

            public String getName() {
                return name;
            }

            public List<ValsBean> getVals() {
                return vals;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVals(List<ValsBean> vals) {
                this.vals = vals;
            }

            public static class ValsBean {

                private String val;
                private int store_count;
                /**
                 * selected is an int rather than a boolean, so any value can be held, and an unset
                 * option reads as 0.
                 */
                private int selected;
                private int id;
                /**
                 * Set on the client for the rental-period row; not sent by the server.
                 */
                private boolean isDate;

                public String getVal() {
                    return val;
                }

                public int getStore_count() {
                    return store_count;
                }

                public int getSelected() {
                    return selected;
                }

                public int getId() {
                    return id;
                }

                public boolean isDate() {
                    return isDate;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setStore_count(int store_count) {
                    this.store_count = store_count;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * The parameter is named date, yet it assigns the isDate field.
                 */
                public void setDate(boolean date) {
                    isDate = date;
                }
            }
        }

        public static class CycleDateBean {

            private int id;
            /**
             * This selected flag is also an int, and nothing here ensures that only one period in
             * the list is marked.
             */
            private int selected;
            private String val;

            public int getId() {
                return id;
            }

            public int getSelected() {
                return selected;
            }

            public String getVal() {
                return val;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
