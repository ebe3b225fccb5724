/*
 * Models a nested tree of data. The top level holds an int code, msg, time and one DataBean, which
 * pairs a paged ListBean with a list of TagsBean entries. ListBean holds paging ints and a list of
 * DataBeanX items, and each item holds one GoodsBean (with its ZhuanInfoBean), a list of image
 * strings and a list of CommentBean. Each class uses the implicit no-argument constructor and one
 * plain getter and setter per field. The tree is therefore filled from outside, and nothing here
 * checks or derives a value.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * data stays null until setData runs, so code walking down to ListBean or its items must check
 * each level for null first.
 */
public class DaoGouMaterialCircleHandpickGoodsEntity {
    private int code;
    private String msg;
    private String time;
    private DataBean data;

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
     * Pairs one paged ListBean with a flat tags list; both are null until set.
     */
    public static class DataBean {
        private ListBean list;
        /**
         * Tags sit beside the paged list rather than inside it, so they carry no page counters of
         * their own.
         */
        private List<TagsBean> tags;

        public ListBean getList() {
            return list;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * Two-value entry; an unset id reads 0, which this type cannot tell apart from a real id
         * of 0.
         */
        public static class TagsBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Paging counters are plain ints stored as given; nothing here ties them to each other or
         * to data, so the number of items actually held is data.size(), not total or per_page.
         */
        public static class ListBean {
            private int current_page;
            /**
             * Items of this page in the order the setter received them; the getter returns this
             * same list object, not a copy.
             */
            private List<DataBeanX> data;
            private int last_page;
            private int per_page;
            private int total;

            public int getCurrent_page() {
                return current_page;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getTotal() {
                return total;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * One item of the page, holding text, author fields, one goods, images and comments;
             * its id is a String, unlike the int id of TagsBean, so the two can't be compared
             * directly.
             */
            public static class DataBeanX {
                private String id;
                private String content;
                private String content_pure;
                private String nickname;
                private String avatar;
                /**
                 * Stored as an int, not a boolean; this class gives no meaning to its values.
                 */
                private int is_playbill;
                /**
                 * Single goods per item, null when unset.
                 */
                private GoodsBean goods;
                /**
                 * image and comment are lists stored by reference, so an unset one is null rather
                 * than empty and loops over them need a null check.
                 */
                private List<String> image;
                private List<CommentBean> comment;
                /**
                 * Kept as text with no parsing into a time type, unlike the long time fields in
                 * DaoGouOrderListEntity.
                 */
                private String create_time;
                private String link_type;
                private String link_id;

                public String getAvatar() {
                    return avatar;
                }

                public List<CommentBean> getComment() {
                    return comment;
                }

                public String getContent() {
                    return content;
                }

                public String getContent_pure() {
                    return content_pure;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public String getId() {
                    return id;
                }

                public List<String> getImage() {
                    return image;
                }

                public int getIs_playbill() {
                    return is_playbill;
                }

                public String getLink_id() {
                    return link_id;
                }

                public String getLink_type() {
                    return link_type;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setComment(List<CommentBean> comment) {
                    this.comment = comment;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setContent_pure(String content_pure) {
                    this.content_pure = content_pure;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setGoods(GoodsBean goods) {
                    this.goods = goods;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Stores the caller's list itself, so later edits to that list show through
                 * getImage.
                 */
                public void setImage(List<String> image) {
                    this.image = image;
                }

                public void setIs_playbill(int is_playbill) {
                    this.is_playbill = is_playbill;
                }

                public void setLink_id(String link_id) {
                    this.link_id = link_id;
                }

                public void setLink_type(String link_type) {
                    this.link_type = link_type;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                /**
                 * Goods fields for one item; end_price, goods_price, coupon_money and has_coupon
                 * are all strings here, so no arithmetic or comparison happens on them in this
                 * class.
                 */
                public static class GoodsBean {
                    private String platform;
                    private String platform_img;
                    private String goods_id;
                    private String end_price;
                    /**
                     * A String here, while the GoodsBean in DaoGouPddGoodsDetailEntity keeps
                     * has_coupon as an int, so values can't be copied between the two without
                     * conversion.
                     */
                    private String has_coupon;
                    private String coupon_money;
                    private String goods_img;
                    private String goods_name;
                    private String sales_tip;
                    private String goods_price;
                    private String shop_name;
                    /**
                     * Nested ZhuanInfoBean; null when unset.
                     */
                    private ZhuanInfoBean zhuan_info;

                    public String getCoupon_money() {
                        return coupon_money;
                    }

                    public String getEnd_price() {
                        return end_price;
                    }

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public String getGoods_img() {
                        return goods_img;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getHas_coupon() {
                        return has_coupon;
                    }

                    public String getPlatform() {
                        return platform;
                    }

                    public String getPlatform_img() {
                        return platform_img;
                    }

                    public String getSales_tip() {
                        return sales_tip;
                    }

                    public String getShop_name() {
                        return shop_name;
                    }

                    public ZhuanInfoBean getZhuan_info() {
                        return zhuan_info;
                    }

                    public void setCoupon_money(String coupon_money) {
                        this.coupon_money = coupon_money;
                    }

                    public void setEnd_price(String end_price) {
                        this.end_price = end_price;
                    }

                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }

                    public void setGoods_img(String goods_img) {
                        this.goods_img = goods_img;
                    }

                    public void setGoods_name(String goods_name) {
                        this.goods_name = goods_name;
                    }

                    public void setGoods_price(String goods_price) {
                        this.goods_price = goods_price;
                    }

                    public void setHas_coupon(String has_coupon) {
                        this.has_coupon = has_coupon;
                    }

                    public void setPlatform(String platform) {
                        this.platform = platform;
                    }

                    public void setPlatform_img(String platform_img) {
                        this.platform_img = platform_img;
                    }

                    public void setSales_tip(String sales_tip) {
                        this.sales_tip = sales_tip;
                    }

                    public void setShop_name(String shop_name) {
                        this.shop_name = shop_name;
                    }

                    public void setZhuan_info(ZhuanInfoBean zhuan_info) {
                        this.zhuan_info = zhuan_info;
                    }

                    /**
                     * Holds an int show_type next to show_txt with no link between them; an unset
                     * show_type reads 0, the same as a set 0.
                     */
                    public static class ZhuanInfoBean {
                        private int show_type;
                        private String show_txt;

                        public String getShow_txt() {
                            return show_txt;
                        }

                        public int getShow_type() {
                            return show_type;
                        }

                        public void setShow_txt(String show_txt) {
                            this.show_txt = show_txt;
                        }

                        public void setShow_type(int show_type) {
                            this.show_type = show_type;
                        }
                    }
                }

                /**
                 * Holds only content text with no author or time, so a comment is known only by
                 * its place in the item's comment list.
                 */
                public static class CommentBean {
                    private String content;

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }
                }
            }
        }
    }
}
