/*
 * Plain mutable holders for one product-detail response. The outer class carries an integer code,
 * a message, a time string and one DataBean. DataBean holds shop and stock values plus one
 * GoodsBean, one ContentBean, and lists of SpeAttrBean and RecommendBean. Nothing here computes a
 * value: each getter returns its field as stored and each setter overwrites it. Unset int fields
 * read 0 and unset references read null, except DataBean.num, which starts at 1.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The fields are independent of each other, so nothing ties a given code to whether data is
 * present; callers must null-check data before walking into the nested beans.
 */
public class ProductInfoEntity {

    /**
     * As an int, code cannot tell an absent value from a real 0; both read as 0 after
     * construction.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Kept as raw text with no parsing, so any ordering or date arithmetic needs the caller to
     * parse it first.
     */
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

    /**
     * Stores the given instance itself, so later changes made through the caller's reference also
     * show up through getData().
     */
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
     * Flat container for the product page. The shop fields, stock counts and nested beans sit side
     * by side with no cross-checks between them.
     */
    public static class DataBean {

        /**
         * The initializer runs for every instance built through the implicit no-argument
         * constructor, so num reads 1 until setNum runs; nothing here keeps it positive, and
         * setNum(0) or setNum(-5) is stored as given.
         */
        private int num = 1;
        private ContentBean content;
        private GoodsBean goods;
        private int shopid;
        /**
         * Held as text rather than a number, so leading zeros and separators survive. As an int,
         * "0123" would collapse to 123.
         */
        private String tel;
        private String name;
        private String logo;
        private int score;
        /**
         * A plain int, not a boolean, so a flag test must compare values; a value of 2 is stored
         * as readily as 0 or 1.
         */
        private int is_score;
        private int gspe_id;
        private int storenum;
        /**
         * The wildcard element type means entries can only be read as Object, and nothing but null
         * can be added through the returned list without a cast.
         */
        private List<?> comments;
        private String coupon;
        /**
         * Each SpeAttrBean pairs one attribute name with its list of selectable values; see
         * SpeAttrBean below.
         */
        private List<SpeAttrBean> spe_attr;
        private List<RecommendBean> recommend;

        /**
         * Returns 1 for a fresh instance because of the field initializer, and 0 only after
         * setNum(0).
         */
        public int getNum() {
            return num;
        }

        public ContentBean getContent() {
            return content;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public int getShopid() {
            return shopid;
        }

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getScore() {
            return score;
        }

        public int getIs_score() {
            return is_score;
        }

        public int getGspe_id() {
            return gspe_id;
        }

        public int getStorenum() {
            return storenum;
        }

        /**
         * Elements come back as Object; callers must test each with instanceof before casting, or
         * risk a ClassCastException.
         */
        public List<?> getComments() {
            return comments;
        }

        public String getCoupon() {
            return coupon;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this DataBean.
         */
        public List<SpeAttrBean> getSpe_attr() {
            return spe_attr;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }


        public void setNum(int num) {
            this.num = num;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setIs_score(int is_score) {
            this.is_score = is_score;
        }

        public void setGspe_id(int gspe_id) {
            this.gspe_id = gspe_id;
        }

        public void setStorenum(int storenum) {
            this.storenum = storenum;
        }

        /**
         * Accepts a list of any element type, so nothing checks what kind of objects the comments
         * hold.
         */
        public void setComments(List<?> comments) {
            this.comments = comments;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setSpe_attr(List<SpeAttrBean> spe_attr) {
            this.spe_attr = spe_attr;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Holds a text description, an untyped list and a list of image address strings for the
         * product's content section.
         */
        public static class ContentBean {

            private String desc;
            /**
             * Same wildcard typing as comments: elements are read as Object and their concrete
             * type is unchecked.
             */
            private List<?> fields;
            /**
             * Named goods_img_urls, while GoodsBean's list is goods_img_url; the two differ by one
             * letter, and any by-name mapping must keep each spelling exact.
             */
            private List<String> goods_img_urls;

            public String getDesc() {
                return desc;
            }

            public List<?> getFields() {
                return fields;
            }

            public List<String> getGoods_img_urls() {
                return goods_img_urls;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setFields(List<?> fields) {
                this.fields = fields;
            }

            public void setGoods_img_urls(List<String> goods_img_urls) {
                this.goods_img_urls = goods_img_urls;
            }
        }

        /**
         * Wide product record whose price values come in three types: String for market_price and
         * cost_price, int for goods_bprice and market_bprice, and double for goods_price.
         * Arithmetic across them needs each converted first.
         */
        public static class GoodsBean {

            private int goods_id;
            private int base_id;
            private String goods_code;
            private String goods_name;
            private String goods_tag;
            private int brand_id;
            private int cat_id;
            private int status;
            private int is_code;
            private int is_lock;
            private int is_repair;
            /**
             * Stored as text, so arithmetic needs a parse such as new BigDecimal(market_price).
             * That call throws NullPointerException on null and NumberFormatException on text that
             * is not a number.
             */
            private String market_price;
            private String cost_price;
            /**
             * Whole numbers only; any fractional part must be dropped or rounded before
             * setGoods_bprice is called.
             */
            private int goods_bprice;
            private int market_bprice;
            /**
             * Binary floating point: adding prices 0.1 and 0.2 gives 0.30000000000000004, so
             * totals need rounding before they are shown or compared.
             */
            private double goods_price;
            /**
             * An int tops out at 2147483647, so any larger value cannot be stored here.
             * create_time holds a separate textual value with no link to this one.
             */
            private int create_btime;
            private int sale_num;
            private int visit_count;
            private String goods_unit;
            private int order_store;
            /**
             * Three image fields of different shapes coexist: goods_img and goods_imgs are single
             * strings and goods_img_url is a list. Nothing keeps them consistent.
             */
            private String goods_img;
            private int repair_day;
            private String goods_model;
            private int fm_type;
            private int bstatus;
            private String create_time;
            private String update_time;
            private int did;
            private int eid;
            private int update_btime;
            private int recommend_index;
            private int gbase_id;
            private String goods_desc;
            private String goods_imgs;
            private List<String> goods_img_url;
            private String brand_name;
            private int openid;
            private String operator_name;
            private String operator_bname;
            /**
             * A count for the whole product, separate from the per-value store_count in ValsBean;
             * no code here reconciles the two.
             */
            private int store_count;
            private String goods_color;
            /**
             * Typed Object, so any value can be assigned and callers must check its runtime type
             * before use; null until set.
             */
            private Object series_code;
            private Object guide_scale;

            public int getGoods_id() {
                return goods_id;
            }

            public int getBase_id() {
                return base_id;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_tag() {
                return goods_tag;
            }

            public int getBrand_id() {
                return brand_id;
            }

            public int getCat_id() {
                return cat_id;
            }

            public int getStatus() {
                return status;
            }

            public int getIs_code() {
                return is_code;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public int getIs_repair() {
                return is_repair;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getCost_price() {
                return cost_price;
            }

            public int getGoods_bprice() {
                return goods_bprice;
            }

            public int getMarket_bprice() {
                return market_bprice;
            }

            /**
             * Returns the double as stored; see the rounding note on the field before comparing
             * with ==.
             */
            public double getGoods_price() {
                return goods_price;
            }

            public int getCreate_btime() {
                return create_btime;
            }

            public int getSale_num() {
                return sale_num;
            }

            public int getVisit_count() {
                return visit_count;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public int getOrder_store() {
                return order_store;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public int getRepair_day() {
                return repair_day;
            }

            public String getGoods_model() {
                return goods_model;
            }

            public int getFm_type() {
                return fm_type;
            }

            public int getBstatus() {
                return bstatus;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public int getDid() {
                return did;
            }

            public int getEid() {
                return eid;
            }

            public int getUpdate_btime() {
                return update_btime;
            }

            public int getRecommend_index() {
                return recommend_index;
            }

            public int getGbase_id() {
                return gbase_id;
            }

            public String getGoods_desc() {
                return goods_desc;
            }


            public String getGoods_imgs() {
                return goods_imgs;
            }

            public List<String> getGoods_img_url() {
                return goods_img_url;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public int getOpenid() {
                return openid;
            }

            public String getOperator_name() {
                return operator_name;
            }

            public String getOperator_bname() {
                return operator_bname;
            }

            public int getStore_count() {
                return store_count;
            }

            public String getGoods_color() {
                return goods_color;
            }

            /**
             * Returns Object; a cast to the wrong type fails at run time with ClassCastException.
             */
            public Object getSeries_code() {
                return series_code;
            }

            public Object getGuide_scale() {
                return guide_scale;
            }


            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setBase_id(int base_id) {
                this.base_id = base_id;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_tag(String goods_tag) {
                this.goods_tag = goods_tag;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setIs_code(int is_code) {
                this.is_code = is_code;
            }

            public void setIs_lock(int is_lock) {
                this.is_lock = is_lock;
            }

            public void setIs_repair(int is_repair) {
                this.is_repair = is_repair;
            }

            /**
             * Stores any string with no format check, so non-numeric text is only caught when a
             * caller later parses it.
             */
            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setCost_price(String cost_price) {
                this.cost_price = cost_price;
            }

            public void setGoods_bprice(int goods_bprice) {
                this.goods_bprice = goods_bprice;
            }

            public void setMarket_bprice(int market_bprice) {
                this.market_bprice = market_bprice;
            }

            /**
             * Accepts any double, including negatives and NaN, without validation.
             */
            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public void setCreate_btime(int create_btime) {
                this.create_btime = create_btime;
            }

            public void setSale_num(int sale_num) {
                this.sale_num = sale_num;
            }

            public void setVisit_count(int visit_count) {
                this.visit_count = visit_count;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public void setOrder_store(int order_store) {
                this.order_store = order_store;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setRepair_day(int repair_day) {
                this.repair_day = repair_day;
            }

            public void setGoods_model(String goods_model) {
                this.goods_model = goods_model;
            }

            public void setFm_type(int fm_type) {
                this.fm_type = fm_type;
            }

            public void setBstatus(int bstatus) {
                this.bstatus = bstatus;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setDid(int did) {
                this.did = did;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public void setUpdate_btime(int update_btime) {
                this.update_btime = update_btime;
            }

            public void setRecommend_index(int recommend_index) {
                this.recommend_index = recommend_index;
            }

            public void setGbase_id(int gbase_id) {
                this.gbase_id = gbase_id;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }


            public void setGoods_imgs(String goods_imgs) {
                this.goods_imgs = goods_imgs;
            }

            public void setGoods_img_url(List<String> goods_img_url) {
                this.goods_img_url = goods_img_url;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setOpenid(int openid) {
                this.openid = openid;
            }

            public void setOperator_name(String operator_name) {
                this.operator_name = operator_name;
            }

            public void setOperator_bname(String operator_bname) {
                this.operator_bname = operator_bname;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            public void setGoods_color(String goods_color) {
                this.goods_color = goods_color;
            }

            public void setSeries_code(Object series_code) {
                this.series_code = series_code;
            }

            public void setGuide_scale(Object guide_scale) {
                this.guide_scale = guide_scale;
            }
        }

        /**
         * One selectable attribute: a display name plus the list of values a buyer can pick from.
         */
        public static class SpeAttrBean {

            private String name;
            /**
             * Shared by reference with the caller of setVals and getVals; edits to the list affect
             * this bean directly.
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

            /**
             * One choice within an attribute, with an id, its label text, a stock count for that
             * choice and a selection marker.
             */
            public static class ValsBean {

                private int id;
                private String val;
                private int store_count;
                /**
                 * An int marker rather than a boolean; callers must compare its value, and any int
                 * is stored as given.
                 */
                private int selected;

                public int getId() {
                    return id;
                }

                public String getVal() {
                    return val;
                }

                public int getStore_count() {
                    return store_count;
                }

                public int getSelected() {
                    return selected;
                }

                public void setId(int id) {
                    this.id = id;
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
            }
        }

        /**
         * Summary of one recommended item: name, image, price, visit count and gspe_id.
         */
        public static class RecommendBean {

            private String goods_name;
            private String goods_img;
            /**
             * A float keeps about seven significant digits, and widening it changes what prints:
             * (double) 0.1f is 0.10000000149011612. Convert through BigDecimal.valueOf on the
             * float's string form, not the widened double, when exact decimals matter.
             */
            private float dgoods_price;
            private int visit_count;
            /**
             * Shares its name with DataBean.gspe_id, but no code here links the two values.
             */
            private int gspe_id;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public float getDgoods_price() {
                return dgoods_price;
            }

            public int getVisit_count() {
                return visit_count;
            }

            public int getGspe_id() {
                return gspe_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setDgoods_price(float dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setVisit_count(int visit_count) {
                this.visit_count = visit_count;
            }

            public void setGspe_id(int gspe_id) {
                this.gspe_id = gspe_id;
            }
        }
    }
}
