/*
 * Models the home page response as a tree of mutable data holders. An outer envelope carries a
 * numeric code, message text, a time string and one DataBean. DataBean holds single banner, pop-up
 * and newcomer blocks, plus lists of ads, group-buy days and goods, icon entries, local goods or
 * shops, and stair sections that each carry their own goods list. No class here declares a
 * constructor, validates input or computes anything, so numeric fields read 0 and other fields
 * read null until a setter runs. Each getter returns the stored object and each setter replaces
 * it, so lists are shared by reference.
 */
package com.bribeto.emall.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :首页实体类
 */

public class EMallIndexEntity {

    /**
     * Numeric status of the response. As an int it reads 0 when never set, so callers cannot tell
     * an unset code from an explicit 0.
     */
    private int code;
    /**
     * Payload of the response. It stays null until setData is called, so readers of getData must
     * check for null before reaching any nested field.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as raw text; nothing here parses it into a date or a number.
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
     * Holds every home page section. Because it is static, it can be created without an
     * EMallIndexEntity instance, unlike two of its own nested classes further down that are
     * declared without static.
     */
    public static class DataBean {

        /**
         * A single banner with the same AdBean shape used for each entry of ad_top and for the
         * pop-up content.
         */
        private AdBean ad_center;
        /**
         * Pop-up block whose content field reuses AdBean, so its image, colour and target come
         * from the same structure as the banners.
         */
        private AdPopBean ad_pop;
        private String aqcx_diyname;
        private String groupon_diyname;
        private int guide;
        /**
         * Plain int with no range check. It reads 0 both when unset and when set to zero, and
         * negative values are stored as given.
         */
        private int indexicon_line_num;
        private String local;
        /**
         * Int selector stored as is; no code here interprets its values or ties them to local or
         * local_list.
         */
        private int local_type;
        private NewComerBean newcomer;
        private NewcomerHalfPriceBean newcomer_half_price;
        private String placeholder;
        private String yqm;
        /**
         * Nested list in which each inner list is one group of ads. Its elements are the AdBean
         * nested in EMallTopicEntity, a different type from the AdBean declared in this class, so
         * objects from ad_top or ad_center cannot be placed here without conversion.
         */
        private List<List<EMallTopicEntity.DataBean.AdBean>> ad_mix;
        /**
         * Ordered ad entries using this file's AdBean; the list object is held by reference, not
         * copied.
         */
        private List<AdBean> ad_top;
        /**
         * Day tabs for the group-buy section. Each GrouponDaysBean carries its own int selected
         * value, and nothing here enforces that exactly one tab is marked.
         */
        private List<GrouponDaysBean> groupon_days;
        private List<GrouponListBean> groupon_list;
        private List<IndexIconBean> indexicon_list;
        /**
         * Its elements are CityGoodsOrShopBean, an inner class that needs a DataBean instance to
         * be constructed.
         */
        private List<CityGoodsOrShopBean> local_list;
        /**
         * Declared as ArrayList rather than List, so setStair only accepts ArrayList instances,
         * not other List implementations. Each StairBean carries its own goods list.
         */
        private ArrayList<StairBean> stair;
        /**
         * Plain strings in an ArrayList, with the same ArrayList-only setter restriction as stair.
         */
        private ArrayList<String> top_list;

        public AdBean getAd_center() {
            return ad_center;
        }

        public AdPopBean getAd_pop() {
            return ad_pop;
        }

        public String getAqcx_diyname() {
            return aqcx_diyname;
        }

        public String getGroupon_diyname() {
            return groupon_diyname;
        }

        public int getGuide() {
            return guide;
        }

        public int getIndexicon_line_num() {
            return indexicon_line_num;
        }

        public String getLocal() {
            return local;
        }

        public int getLocal_type() {
            return local_type;
        }

        public NewComerBean getNewcomer() {
            return newcomer;
        }

        public NewcomerHalfPriceBean getNewcomer_half_price() {
            return newcomer_half_price;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public String getYqm() {
            return yqm;
        }

        public List<List<EMallTopicEntity.DataBean.AdBean>> getAd_mix() {
            return ad_mix;
        }

        public List<AdBean> getAd_top() {
            return ad_top;
        }

        public List<GrouponDaysBean> getGroupon_days() {
            return groupon_days;
        }

        public List<GrouponListBean> getGroupon_list() {
            return groupon_list;
        }

        public List<IndexIconBean> getIndexicon_list() {
            return indexicon_list;
        }

        public List<CityGoodsOrShopBean> getLocal_list() {
            return local_list;
        }

        /**
         * Returns the stored ArrayList itself, so adding or removing sections through it changes
         * this DataBean for every other holder of it.
         */
        public ArrayList<StairBean> getStair() {
            return stair;
        }

        public ArrayList<String> getTop_list() {
            return top_list;
        }

        public void setAd_center(AdBean ad_center) {
            this.ad_center = ad_center;
        }

        public void setAd_pop(AdPopBean ad_pop) {
            this.ad_pop = ad_pop;
        }

        public void setAqcx_diyname(String aqcx_diyname) {
            this.aqcx_diyname = aqcx_diyname;
        }

        public void setGroupon_diyname(String groupon_diyname) {
            this.groupon_diyname = groupon_diyname;
        }

        public void setGuide(int guide) {
            this.guide = guide;
        }

        public void setIndexicon_line_num(int indexicon_line_num) {
            this.indexicon_line_num = indexicon_line_num;
        }

        public void setLocal(String local) {
            this.local = local;
        }

        public void setLocal_type(int local_type) {
            this.local_type = local_type;
        }

        public void setNewcomer(NewComerBean newcomer) {
            this.newcomer = newcomer;
        }

        public void setNewcomer_half_price(NewcomerHalfPriceBean newcomer_half_price) {
            this.newcomer_half_price = newcomer_half_price;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public void setYqm(String yqm) {
            this.yqm = yqm;
        }

        /**
         * Stores the given reference as is, including null, so later changes to the caller's list
         * show through getAd_mix.
         */
        public void setAd_mix(List<List<EMallTopicEntity.DataBean.AdBean>> ad_mix) {
            this.ad_mix = ad_mix;
        }

        public void setAd_top(List<AdBean> ad_top) {
            this.ad_top = ad_top;
        }

        public void setGroupon_days(List<GrouponDaysBean> groupon_days) {
            this.groupon_days = groupon_days;
        }

        public void setGroupon_list(List<GrouponListBean> groupon_list) {
            this.groupon_list = groupon_list;
        }

        public void setIndexicon_list(List<IndexIconBean> indexicon_list) {
            this.indexicon_list = indexicon_list;
        }

        public void setLocal_list(List<CityGoodsOrShopBean> local_list) {
            this.local_list = local_list;
        }

        public void setStair(ArrayList<StairBean> stair) {
            this.stair = stair;
        }

        public void setTop_list(ArrayList<String> top_list) {
            this.top_list = top_list;
        }

        /**
         * Image entry with a background colour and an optional click target. The three fields are
         * independent, and any of them may be null.
         */
        public static class AdBean {

            private String bgcolor;
            private String img;
            /**
             * Null when no target was set, so a call such as getTarget().getVal() needs a null
             * check first.
             */
            private TargetBean target;

            public String getBgcolor() {
                return bgcolor;
            }

            public String getImg() {
                return img;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            /**
             * Click action of an ad, held as three strings. Flag, title and val are kept as raw
             * text, and nothing here checks that flag and val agree.
             */
            public static class TargetBean {

                private String flag;
                private String title;
                private String val;

                public String getFlag() {
                    return flag;
                }

                public String getTitle() {
                    return title;
                }

                public String getVal() {
                    return val;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setVal(String val) {
                    this.val = val;
                }
            }
        }

        /**
         * Pop-up definition. Its id, is_close and pop_num fields are ints that read 0 when unset.
         */
        public static class AdPopBean {

            private AdBean content;
            private int id;
            /**
             * Int rather than boolean, so any value is accepted and stored, not only 0 and 1.
             */
            private int is_close;
            /**
             * Count held as an int with no bounds; zero or negative values pass through unchanged.
             */
            private int pop_num;
            private String title;

            public AdBean getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public int getIs_close() {
                return is_close;
            }

            public int getPop_num() {
                return pop_num;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(AdBean content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
            }

            public void setPop_num(int pop_num) {
                this.pop_num = pop_num;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Newcomer block made of a display-name string and an image string.
         */
        public static class NewComerBean {

            private String diyname;
            private String img;

            public String getDiyname() {
                return diyname;
            }

            public String getImg() {
                return img;
            }

            public void setDiyname(String diyname) {
                this.diyname = diyname;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Same shape as NewComerBean but with an int num in place of the image; num reads 0 when
         * unset.
         */
        public static class NewcomerHalfPriceBean {

            private String diyname;
            private int num;

            public String getDiyname() {
                return diyname;
            }

            public int getNum() {
                return num;
            }

            public void setDiyname(String diyname) {
                this.diyname = diyname;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        /**
         * One group-buy day tab. The key, time_str and title fields are free text, while is_buy
         * and selected are ints.
         */
        public static class GrouponDaysBean {

            /**
             * Int value that reads 0 when unset; nothing restricts it to 0 or 1.
             */
            private int is_buy;
            private String key;
            /**
             * Int marker on a single tab. Setting it on one entry does not clear it on the other
             * entries of groupon_days.
             */
            private int selected;
            private String time_str;
            private String title;

            public int getIs_buy() {
                return is_buy;
            }

            public String getKey() {
                return key;
            }

            public int getSelected() {
                return selected;
            }

            public String getTime_str() {
                return time_str;
            }

            public String getTitle() {
                return title;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public void setTime_str(String time_str) {
                this.time_str = time_str;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One group-buy goods entry. Here prices are doubles and goods_id is an int, whereas the
         * stair and local goods types below keep goods_id as a String.
         */
        public static class GrouponListBean {

            private String activity_img;
            /**
             * Held as a double rather than a decimal type, so a value such as 19.9 is stored as
             * the nearest binary fraction.
             */
            private double activity_price;
            private double dgoods_price;
            private int goods_id;
            private String goods_img;
            private String goods_name;
            private String goods_short_name;
            /**
             * Both counts are ints that default to 0; in StairGoodsBean, sell_count is a String
             * instead.
             */
            private int sell_count;
            private int store_count;
            /**
             * Two independent string lists; nothing ties their lengths to each other or to
             * sell_count.
             */
            private List<String> goods_img_list;
            private List<String> sell_avatar_list;

            public String getActivity_img() {
                return activity_img;
            }

            public double getActivity_price() {
                return activity_price;
            }

            public double getDgoods_price() {
                return dgoods_price;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_short_name() {
                return goods_short_name;
            }

            public int getSell_count() {
                return sell_count;
            }

            public int getStore_count() {
                return store_count;
            }

            public List<String> getGoods_img_list() {
                return goods_img_list;
            }

            public List<String> getSell_avatar_list() {
                return sell_avatar_list;
            }

            public void setActivity_img(String activity_img) {
                this.activity_img = activity_img;
            }

            public void setActivity_price(double activity_price) {
                this.activity_price = activity_price;
            }

            public void setDgoods_price(double dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_short_name(String goods_short_name) {
                this.goods_short_name = goods_short_name;
            }

            public void setSell_count(int sell_count) {
                this.sell_count = sell_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            public void setGoods_img_list(List<String> goods_img_list) {
                this.goods_img_list = goods_img_list;
            }

            public void setSell_avatar_list(List<String> sell_avatar_list) {
                this.sell_avatar_list = sell_avatar_list;
            }
        }

        /**
         * A titled group of goods with a description and a diyname. Its goods use the nested
         * GoodsListBean, not GrouponListBean or StairGoodsBean.
         */
        public static class RideAreaBean {

            private String description;
            private String diyname;
            private String title;
            private List<GoodsListBean> goods_list;

            public String getDescription() {
                return description;
            }

            public String getDiyname() {
                return diyname;
            }

            public String getTitle() {
                return title;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDiyname(String diyname) {
                this.diyname = diyname;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Goods entry of a RideAreaBean. Both prices are Strings here, so any arithmetic needs
             * parsing first, while goods_id stays an int.
             */
            public static class GoodsListBean {

                private String dgoods_price;
                private String end_price;
                private int goods_id;
                private String goods_img;
                private String goods_name;

                public String getDgoods_price() {
                    return dgoods_price;
                }

                public String getEnd_price() {
                    return end_price;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setDgoods_price(String dgoods_price) {
                    this.dgoods_price = dgoods_price;
                }

                public void setEnd_price(String end_price) {
                    this.end_price = end_price;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }
            }
        }

        /**
         * One home page floor, with a header image, colour and title, its own goods, and a click
         * target spread over three flat target_* strings rather than a TargetBean.
         */
        public static class StairBean {

            private String bgcolor;
            private String image;
            /**
             * Flat counterpart of TargetBean's flag, kept alongside target_title and target_val
             * with no cross-check between them.
             */
            private String target_flag;
            private String target_title;
            private String target_val;
            private String title;
            /**
             * ArrayList of this section's goods. It is null until setGoods_list is called, and the
             * getter returns the stored reference as is.
             */
            private ArrayList<StairGoodsBean> goods_list;

            public String getBgcolor() {
                return bgcolor;
            }

            public String getImage() {
                return image;
            }

            public String getTarget_flag() {
                return target_flag;
            }

            public String getTarget_title() {
                return target_title;
            }

            public String getTarget_val() {
                return target_val;
            }

            public String getTitle() {
                return title;
            }

            public ArrayList<StairGoodsBean> getGoods_list() {
                return goods_list;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setTarget_flag(String target_flag) {
                this.target_flag = target_flag;
            }

            public void setTarget_title(String target_title) {
                this.target_title = target_title;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGoods_list(ArrayList<StairGoodsBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Goods entry within a stair section, mixing double amounts with String identifiers
             * and counts.
             */
            public static class StairGoodsBean {

                /**
                 * The four amounts are independent doubles. Nothing here derives end_price from
                 * dgoods_price and coupon_money, so setting one leaves the others unchanged.
                 */
                private double coupon_money;
                private double dgoods_price;
                private double dmarket_price;
                private double end_price;
                private String end_str;
                /**
                 * A String here, unlike the int goods_id in GrouponListBean, so comparing ids
                 * across these types needs a conversion.
                 */
                private String goods_id;
                private String goods_img;
                private String goods_name;
                private String goods_short_name;
                /**
                 * jifen_use is an int while jifen_use_yuan is a String; they are stored separately
                 * and nothing keeps them in step.
                 */
                private int jifen_use;
                private String jifen_use_yuan;
                /**
                 * A String count, so sorting by it compares text: "9" sorts after "10".
                 */
                private String sell_count;
                private String spe_tag;

                public double getCoupon_money() {
                    return coupon_money;
                }

                public double getDgoods_price() {
                    return dgoods_price;
                }

                public double getDmarket_price() {
                    return dmarket_price;
                }

                public double getEnd_price() {
                    return end_price;
                }

                public String getEnd_str() {
                    return end_str;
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

                public String getGoods_short_name() {
                    return goods_short_name;
                }

                public int getJifen_use() {
                    return jifen_use;
                }

                public String getJifen_use_yuan() {
                    return jifen_use_yuan;
                }

                public String getSell_count() {
                    return sell_count;
                }

                public String getSpe_tag() {
                    return spe_tag;
                }

                public void setCoupon_money(double coupon_money) {
                    this.coupon_money = coupon_money;
                }

                public void setDgoods_price(double dgoods_price) {
                    this.dgoods_price = dgoods_price;
                }

                public void setDmarket_price(double dmarket_price) {
                    this.dmarket_price = dmarket_price;
                }

                public void setEnd_price(double end_price) {
                    this.end_price = end_price;
                }

                public void setEnd_str(String end_str) {
                    this.end_str = end_str;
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

                public void setGoods_short_name(String goods_short_name) {
                    this.goods_short_name = goods_short_name;
                }

                public void setJifen_use(int jifen_use) {
                    this.jifen_use = jifen_use;
                }

                public void setJifen_use_yuan(String jifen_use_yuan) {
                    this.jifen_use_yuan = jifen_use_yuan;
                }

                public void setSell_count(String sell_count) {
                    this.sell_count = sell_count;
                }

                public void setSpe_tag(String spe_tag) {
                    this.spe_tag = spe_tag;
                }
            }
        }

        /**
         * Declared without static, so each instance holds a hidden reference to a DataBean and
         * must be created as data.new CityGoodsOrShopBean(). Every field except id is a String.
         */
        public class CityGoodsOrShopBean {

            /**
             * Distance kept as text; no parsing or unit conversion happens here.
             */
            private String a_distance;
            private String dgoods_price;
            private String did;
            private String goods_id;
            private String goods_img;
            private String goods_name;
            /**
             * The only int field in this class, reading 0 when unset; did and goods_id are
             * Strings.
             */
            private int id;
            private String logo;
            private String name;
            private String on_sell;
            private String sell_count;
            private String visit;

            public String getA_distance() {
                return a_distance;
            }

            public String getDgoods_price() {
                return dgoods_price;
            }

            public String getDid() {
                return did;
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

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getOn_sell() {
                return on_sell;
            }

            public String getSell_count() {
                return sell_count;
            }

            public String getVisit() {
                return visit;
            }

            public void setA_distance(String a_distance) {
                this.a_distance = a_distance;
            }

            public void setDgoods_price(String dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setDid(String did) {
                this.did = did;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOn_sell(String on_sell) {
                this.on_sell = on_sell;
            }

            public void setSell_count(String sell_count) {
                this.sell_count = sell_count;
            }

            public void setVisit(String visit) {
                this.visit = visit;
            }
        }

        /**
         * Home page icon entry, also declared without static, so construction needs an enclosing
         * DataBean, as in data.new IndexIconBean().
         */
        public class IndexIconBean {

            private String icon;
            private String icon_url;
            private int id;
            private String target_badge;
            /**
             * The target_* fields are separate strings, and nothing checks that they describe the
             * same target.
             */
            private String target_flag;
            private String target_flag_text;
            private String target_title;
            private String target_val;
            private String title;

            public String getIcon() {
                return icon;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public int getId() {
                return id;
            }

            public String getTarget_badge() {
                return target_badge;
            }

            public String getTarget_flag() {
                return target_flag;
            }

            public String getTarget_flag_text() {
                return target_flag_text;
            }

            public String getTarget_title() {
                return target_title;
            }

            public String getTarget_val() {
                return target_val;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTarget_badge(String target_badge) {
                this.target_badge = target_badge;
            }

            public void setTarget_flag(String target_flag) {
                this.target_flag = target_flag;
            }

            public void setTarget_flag_text(String target_flag_text) {
                this.target_flag_text = target_flag_text;
            }

            public void setTarget_title(String target_title) {
                this.target_title = target_title;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

}
