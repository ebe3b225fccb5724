/*
 * Holds one GoodsBean together with a paged LikeListBean. The top level has code, msg, time and
 * one DataBeanX, which carries both. GoodsBean is a flat record of text, prices kept as strings,
 * image lists, coupon fields and a nested ZhuanInfoBean. LikeListBean holds paging ints, a cacheid
 * and a list of DaoGouPddGoodsListItemEntity. Each class in the tree implements Serializable with
 * a fixed serialVersionUID, so the graph can be written with Java serialization provided the
 * runtime lists and list items are serializable as well.
 */
package com.bribeto.emall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object writes code, msg, time and the whole data subtree.
 */
public class DaoGouPddGoodsDetailEntity implements Serializable {
    /**
     * Fixed version id checked against the stream on deserialization; streams written with a
     * different id fail with InvalidClassException, while compatible field additions under the
     * same id load with default values.
     */
    private static final long serialVersionUID = -4221027444528322946L;
    private int code;
    private String msg;
    private String time;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Must be Serializable because default serialization of the outer object writes this field and
     * would throw NotSerializableException for a non-serializable value.
     */
    public static class DataBeanX implements Serializable {
        /**
         * Each nested class carries its own id, checked separately when its objects are read.
         */
        private static final long serialVersionUID = 5959935378687732527L;
        private GoodsBean goods;
        /**
         * like_list is a single bean wrapping the page, not a list itself; reach the items through
         * getLike_list().getData() with a null check at each level.
         */
        private LikeListBean like_list;

        public GoodsBean getGoods() {
            return goods;
        }

        public LikeListBean getLike_list() {
            return like_list;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setLike_list(LikeListBean like_list) {
            this.like_list = like_list;
        }

        /**
         * Paging values plus a cacheid, all ints. The counter here is named pre_page rather than
         * the per_page used by the other paged types, so code copying between them must map the
         * name.
         */
        public static class LikeListBean implements Serializable {
            private static final long serialVersionUID = 2988187671124650138L;
            private int current_page;
            private int last_page;
            private int pre_page;
            private int cacheid;
            /**
             * Serializing this bean succeeds only if the runtime List and each
             * DaoGouPddGoodsListItemEntity in it are serializable; otherwise writeObject throws
             * NotSerializableException.
             */
            private List<DaoGouPddGoodsListItemEntity> data;

            public int getCacheid() {
                return cacheid;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public List<DaoGouPddGoodsListItemEntity> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }

            public int getPre_page() {
                return pre_page;
            }

            public void setCacheid(int cacheid) {
                this.cacheid = cacheid;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setData(List<DaoGouPddGoodsListItemEntity> data) {
                this.data = data;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setPre_page(int pre_page) {
                this.pre_page = pre_page;
            }
        }

        /**
         * Goods record that only stores values; for example, end_price is not computed from
         * goods_price and coupon_money anywhere in this class.
         */
        public static class GoodsBean implements Serializable {
            private static final long serialVersionUID = -8342658729037480176L;
            private String lgst_txt;
            private String desc_txt;
            private String platform;
            private String serv_txt;
            private String platform_img;
            private String goods_id;
            private String end_price;
            private String provcity;
            /**
             * An int here, while the GoodsBean in DaoGouMaterialCircleHandpickGoodsEntity keeps
             * has_coupon as a String, so moving a value between the two needs an explicit parse or
             * toString.
             */
            private int has_coupon;
            /**
             * coupon_money, coupon_min_amount and the prices are strings, so comparing
             * coupon_min_amount with goods_price needs parsing by the caller.
             */
            private String coupon_money;
            private String goods_img;
            private String goods_name;
            private String sales_tip;
            private String goods_price;
            private String shop_name;
            private ZhuanInfoBean zhuan_info;
            /**
             * goods_imgs and detail_imgs are separate string lists stored by reference; unset ones
             * are null, not empty.
             */
            private List<String> goods_imgs;
            private String goods_desc;
            private List<String> detail_imgs;
            /**
             * Coupon counts are ints, so unset values read 0; nothing keeps coupon_remain_num at
             * or below coupon_total_num.
             */
            private int coupon_remain_num;
            private String coupon_min_amount;
            /**
             * Coupon start and end times are strings, with no parsing or ordering check here.
             */
            private String coupon_start_time;
            private String coupon_end_time;
            private String shop_img;
            private int coupon_total_num;

            public String getCoupon_end_time() {
                return coupon_end_time;
            }

            public String getCoupon_min_amount() {
                return coupon_min_amount;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public int getCoupon_remain_num() {
                return coupon_remain_num;
            }

            public String getCoupon_start_time() {
                return coupon_start_time;
            }

            public int getCoupon_total_num() {
                return coupon_total_num;
            }

            public String getDesc_txt() {
                return desc_txt;
            }

            public List<String> getDetail_imgs() {
                return detail_imgs;
            }

            public String getEnd_price() {
                return end_price;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public List<String> getGoods_imgs() {
                return goods_imgs;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getHas_coupon() {
                return has_coupon;
            }

            public String getLgst_txt() {
                return lgst_txt;
            }

            public String getPlatform() {
                return platform;
            }

            public String getPlatform_img() {
                return platform_img;
            }

            public String getProvcity() {
                return provcity;
            }

            public String getSales_tip() {
                return sales_tip;
            }

            public String getServ_txt() {
                return serv_txt;
            }

            public String getShop_img() {
                return shop_img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public ZhuanInfoBean getZhuan_info() {
                return zhuan_info;
            }

            public void setCoupon_end_time(String coupon_end_time) {
                this.coupon_end_time = coupon_end_time;
            }

            public void setCoupon_min_amount(String coupon_min_amount) {
                this.coupon_min_amount = coupon_min_amount;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }

            public void setCoupon_remain_num(int coupon_remain_num) {
                this.coupon_remain_num = coupon_remain_num;
            }

            public void setCoupon_start_time(String coupon_start_time) {
                this.coupon_start_time = coupon_start_time;
            }

            public void setCoupon_total_num(int coupon_total_num) {
                this.coupon_total_num = coupon_total_num;
            }

            public void setDesc_txt(String desc_txt) {
                this.desc_txt = desc_txt;
            }

            public void setDetail_imgs(List<String> detail_imgs) {
                this.detail_imgs = detail_imgs;
            }

            public void setEnd_price(String end_price) {
                this.end_price = end_price;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            /**
             * Keeps the caller's list, so later changes to that list are visible here and are
             * serialized with this object.
             */
            public void setGoods_imgs(List<String> goods_imgs) {
                this.goods_imgs = goods_imgs;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setHas_coupon(int has_coupon) {
                this.has_coupon = has_coupon;
            }

            public void setLgst_txt(String lgst_txt) {
                this.lgst_txt = lgst_txt;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setPlatform_img(String platform_img) {
                this.platform_img = platform_img;
            }

            public void setProvcity(String provcity) {
                this.provcity = provcity;
            }

            public void setSales_tip(String sales_tip) {
                this.sales_tip = sales_tip;
            }

            public void setServ_txt(String serv_txt) {
                this.serv_txt = serv_txt;
            }

            public void setShop_img(String shop_img) {
                this.shop_img = shop_img;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setZhuan_info(ZhuanInfoBean zhuan_info) {
                this.zhuan_info = zhuan_info;
            }

            /**
             * Differs from the ZhuanInfoBean in DaoGouMaterialCircleHandpickGoodsEntity by the
             * extra show_msg string and by being Serializable; the two are distinct nested types,
             * and neither can be assigned to the other.
             */
            public static class ZhuanInfoBean implements Serializable {
                private static final long serialVersionUID = 8124979862438588083L;
                private String show_msg;
                private int show_type;
                private String show_txt;

                public String getShow_msg() {
                    return show_msg;
                }

                public String getShow_txt() {
                    return show_txt;
                }

                public int getShow_type() {
                    return show_type;
                }

                public void setShow_msg(String show_msg) {
                    this.show_msg = show_msg;
                }

                public void setShow_txt(String show_txt) {
                    this.show_txt = show_txt;
                }

                public void setShow_type(int show_type) {
                    this.show_type = show_type;
                }
            }
        }
    }
}
