/*
 * Models a response holding one DataBean that gathers a shop record, a user record, a flat goods
 * list, a list of shops each with its own goods list, a list of ShowDinfoBean entries and four int
 * fields including next_id and prev_id. Every nested type is a static holder with private fields
 * and public getters and setters, with no validation and no derived values. A caller reads code
 * and msg at the top and walks down through getData() to the lists, checking each level for null,
 * since nothing here creates defaults.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class IndexEntity {

    /**
     * A plain int, so an absent code and a code of 0 cannot be told apart.
     */
    private int code;
    /**
     * Null until setData is called; getData() returns that reference directly.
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
         * bxk_auth and is_phone are ints, not booleans, so any integer can be held; the class
         * assigns no meaning to particular values.
         */
        private int bxk_auth;
        private int is_phone;
        /**
         * next_id and prev_id default to 0 when unset, so this bean alone cannot tell a missing id
         * from an id of 0.
         */
        private int next_id;
        private int prev_id;
        private ShopInfoBean shop_info;
        private UserInfoBean user_info;
        /**
         * This flat goods list and the per-shop lists in ShopListBean use different element types
         * with the same fields, so items cannot move between them without copying field by field.
         */
        private List<GoodsListBean> goods_list;
        private List<ShopListBean> shop_list;
        private List<ShowDinfoBean> show_dinfo;

        public int getBxk_auth() {
            return bxk_auth;
        }

        public int getIs_phone() {
            return is_phone;
        }

        public int getNext_id() {
            return next_id;
        }

        public int getPrev_id() {
            return prev_id;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The list getters return the stored lists themselves; adding to the list returned here
         * changes this DataBean, and an unset list stays null.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        public List<ShowDinfoBean> getShow_dinfo() {
            return show_dinfo;
        }

        public void setBxk_auth(int bxk_auth) {
            this.bxk_auth = bxk_auth;
        }

        public void setIs_phone(int is_phone) {
            this.is_phone = is_phone;
        }

        public void setNext_id(int next_id) {
            this.next_id = next_id;
        }

        public void setPrev_id(int prev_id) {
            this.prev_id = prev_id;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setShop_list(List<ShopListBean> shop_list) {
            this.shop_list = shop_list;
        }

        public void setShow_dinfo(List<ShowDinfoBean> show_dinfo) {
            this.show_dinfo = show_dinfo;
        }

        /**
         * Shares eid, id, logo, name, shopid and tel with IndexNewEntity's ShopInfoBean but lacks
         * its address and location fields and is not Serializable, so the two types are not
         * interchangeable.
         */
        public static class ShopInfoBean {

            private int eid;
            private int id;
            private String logo;
            private String name;
            private int shopid;
            private String tel;

            public int getEid() {
                return eid;
            }

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getShopid() {
                return shopid;
            }

            public String getTel() {
                return tel;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        public static class UserInfoBean {

            private int coupon_count;
            private int level;
            private String level_icon;
            private String level_name;
            /**
             * level_next is a String while level_next_num is an int; the bean neither links nor
             * checks the two, so either may be set without the other.
             */
            private String level_next;
            private int level_next_num;
            private int score_count;

            public int getCoupon_count() {
                return coupon_count;
            }

            public int getLevel() {
                return level;
            }

            public String getLevel_icon() {
                return level_icon;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getLevel_next() {
                return level_next;
            }

            public int getLevel_next_num() {
                return level_next_num;
            }

            public int getScore_count() {
                return score_count;
            }

            public void setCoupon_count(int coupon_count) {
                this.coupon_count = coupon_count;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLevel_icon(String level_icon) {
                this.level_icon = level_icon;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setLevel_next(String level_next) {
                this.level_next = level_next;
            }

            public void setLevel_next_num(int level_next_num) {
                this.level_next_num = level_next_num;
            }

            public void setScore_count(int score_count) {
                this.score_count = score_count;
            }
        }

        public static class GoodsListBean {

            /**
             * The price is an int here, so no fractional part can be held: 19.9 cannot be
             * represented, unlike the String prices in FocusShopEntity and IndexNewEntity.
             */
            private int dgoods_price;
            private String goods_img;
            private String goods_name;
            private int gspe_id;
            private int visit_count;

            public int getDgoods_price() {
                return dgoods_price;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGspe_id() {
                return gspe_id;
            }

            public int getVisit_count() {
                return visit_count;
            }

            public void setDgoods_price(int dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGspe_id(int gspe_id) {
                this.gspe_id = gspe_id;
            }

            public void setVisit_count(int visit_count) {
                this.visit_count = visit_count;
            }
        }

        public static class ShopListBean {

            /**
             * Each shop entry carries its own goods list, so one response can hold goods both here
             * and in DataBean's flat goods_list; nothing in these classes links entries in the two
             * by gspe_id.
             */
            private int id;
            private String logo;
            private String name;
            private String tel;
            /**
             * Typed with GoodsListBeanX rather than GoodsListBean, so a List<GoodsListBean> cannot
             * be passed to setGoods_list even though both classes hold the same five fields.
             */
            private List<GoodsListBeanX> goods_list;

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            /**
             * Returns the stored list itself, so changes through it are seen by this shop entry.
             */
            public List<GoodsListBeanX> getGoods_list() {
                return goods_list;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setGoods_list(List<GoodsListBeanX> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * A separate copy of GoodsListBean's fields and methods; a change to one, such as a
             * new field, has to be repeated in the other for the two to stay alike.
             */
            public static class GoodsListBeanX {

                private int dgoods_price;
                private String goods_img;
                private String goods_name;
                private int gspe_id;
                private int visit_count;

                public int getDgoods_price() {
                    return dgoods_price;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getGspe_id() {
                    return gspe_id;
                }

                public int getVisit_count() {
                    return visit_count;
                }

                public void setDgoods_price(int dgoods_price) {
                    this.dgoods_price = dgoods_price;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGspe_id(int gspe_id) {
                    this.gspe_id = gspe_id;
                }

                public void setVisit_count(int visit_count) {
                    this.visit_count = visit_count;
                }
            }
        }

        /**
         * Holds only an id, a logo and a name per entry; the ids are plain ints and are not
         * checked against shop_list or shop_info.
         */
        public static class ShowDinfoBean {

            private int id;
            private String logo;
            private String name;

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
