/*
 * Holds a numeric code, msg and time text and a data object with one SpecialBean, a flat ad_list,
 * a nested ad_lists and a list of GoodsListBean rows. AdBean's target field takes its type from
 * EMallIndexEntity, so a target read here is the same class as that entity's and fits code written
 * for it. In GoodsListBean, prices, tags and percentages are strings, while did, sell_count and
 * cat_id are ints. Every method is a plain field read or write, with no checks or copying.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class EMallTopicEntity {

    /**
     * Primitive int, so 0 when never set.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs; check it before reaching special or the lists.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SpecialBean special;
        private List<AdBean> ad_list;
        private List<GoodsListBean> goods_list;
        /**
         * One level deeper than ad_list: two groups of three ads give getAd_lists().size() 2 and
         * getAd_lists().get(0).size() 3, and either level may be null if never set.
         */
        private List<List<AdBean>> ad_lists;

        public SpecialBean getSpecial() {
            return special;
        }

        public List<AdBean> getAd_list() {
            return ad_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<List<AdBean>> getAd_lists() {
            return ad_lists;
        }

        public void setSpecial(SpecialBean special) {
            this.special = special;
        }

        public void setAd_list(List<AdBean> ad_list) {
            this.ad_list = ad_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setAd_lists(List<List<AdBean>> ad_lists) {
            this.ad_lists = ad_lists;
        }

        public static class SpecialBean {

            /**
             * Primitive int id, so an unset id reads as 0.
             */
            private int id;
            /**
             * diyname and title are separate strings; nothing here falls back from one to the
             * other when one is empty.
             */
            private String diyname;
            private String title;
            /**
             * Kept as text; nothing parses it into a color, so a malformed value fails only where
             * a caller converts it.
             */
            private String bgcolor;
            private String banner_img;
            private String description;
            /**
             * A String, not a boolean, so callers compare text; nothing here converts it.
             */
            private String is_zekou;

            public int getId() {
                return id;
            }

            public String getDiyname() {
                return diyname;
            }

            public String getTitle() {
                return title;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public String getDescription() {
                return description;
            }

            public String getIs_zekou() {
                return is_zekou;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setDiyname(String diyname) {
                this.diyname = diyname;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIs_zekou(String is_zekou) {
                this.is_zekou = is_zekou;
            }
        }

        public static class AdBean {

            /**
             * Ints defaulting to 0; a caller computing width / height must guard against a zero
             * height, and int division drops the fraction, so 750 / 300 gives 2, not 2.5.
             */
            private int height;
            private int width;
            /**
             * img is kept as text; nothing here checks that it is a loadable address.
             */
            private String img;
            private String bgcolor;
            /**
             * Its type comes from EMallIndexEntity.DataBean.AdBean, so getTarget returns and
             * setTarget accepts that class.
             */
            private EMallIndexEntity.DataBean.AdBean.TargetBean target;

            public int getHeight() {
                return height;
            }

            public int getWidth() {
                return width;
            }

            public String getImg() {
                return img;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public EMallIndexEntity.DataBean.AdBean.TargetBean getTarget() {
                return target;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public void setTarget(EMallIndexEntity.DataBean.AdBean.TargetBean target) {
                this.target = target;
            }

            public static class TargetBean {

                private String flag;
                private String val;

                public String getFlag() {
                    return flag;
                }

                public String getVal() {
                    return val;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setVal(String val) {
                    this.val = val;
                }
            }
        }

        public static class GoodsListBean {

            /**
             * did and cat_id are ints while goods_id is a String, so the ints compare with == and
             * goods_id needs equals().
             */
            private int did;
            private String goods_id;
            private String spe_tag;
            private String end_str;
            private String goods_name;
            private String invite_money;
            /**
             * spe_tag, end_str and stock_tag are free text stored as given.
             */
            private String stock_tag;
            private String goods_img;
            /**
             * dgoods_price, dmarket_price, end_price and invite_money are strings, so comparing
             * them as text orders them by character: "9.9" sorts after "10.0". Parse them first
             * for numeric order.
             */
            private String dgoods_price;
            private String dmarket_price;
            /**
             * An int beside the text sell_percent; nothing here derives one from the other, so
             * they can disagree.
             */
            private int sell_count;
            /**
             * Kept as text, so a caller that needs a number, for example to size a progress bar,
             * must parse it and handle values that do not parse.
             */
            private String sell_percent;
            private String end_price;
            private int cat_id;

            public int getDid() {
                return did;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getSpe_tag() {
                return spe_tag;
            }

            public String getEnd_str() {
                return end_str;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getInvite_money() {
                return invite_money;
            }

            public String getStock_tag() {
                return stock_tag;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getDgoods_price() {
                return dgoods_price;
            }

            public String getDmarket_price() {
                return dmarket_price;
            }

            public int getSell_count() {
                return sell_count;
            }

            public String getSell_percent() {
                return sell_percent;
            }

            public String getEnd_price() {
                return end_price;
            }

            public int getCat_id() {
                return cat_id;
            }

            public void setDid(int did) {
                this.did = did;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setSpe_tag(String spe_tag) {
                this.spe_tag = spe_tag;
            }

            public void setEnd_str(String end_str) {
                this.end_str = end_str;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setInvite_money(String invite_money) {
                this.invite_money = invite_money;
            }

            public void setStock_tag(String stock_tag) {
                this.stock_tag = stock_tag;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setDgoods_price(String dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setDmarket_price(String dmarket_price) {
                this.dmarket_price = dmarket_price;
            }

            public void setSell_count(int sell_count) {
                this.sell_count = sell_count;
            }

            public void setSell_percent(String sell_percent) {
                this.sell_percent = sell_percent;
            }

            public void setEnd_price(String end_price) {
                this.end_price = end_price;
            }

            /**
             * setCat_id stores the int as given, with no range check, so zero or negative ids pass
             * through unchanged.
             */
            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }
        }
    }
}
