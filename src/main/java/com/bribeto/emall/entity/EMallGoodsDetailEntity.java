/*
 * A plain data holder for a goods detail: an outer object with an int code, a message string, a
 * time string and one DataBean payload, which in turn groups the goods, the current SKU, an
 * activity, a shop, the current user, a task and lists of attributes, coupons and comments. Every
 * class only stores and returns values through get and set pairs, with no validation, conversion
 * or cross-field logic. Callers fill the tree through the setters and read it back through the
 * getters. No call order is required, but each reference stays null and each number stays 0 until
 * its setter runs, so chained reads must check each level.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves code at 0 and msg, time and data at null.
 */
public class EMallGoodsDetailEntity {
    /**
     * Stored as received; no code here compares it against any success value, so any such check
     * belongs to the caller.
     */
    private int code;
    private String msg;
    /**
     * Kept as text and never parsed here, so its format is whatever the setter was given.
     */
    private String time;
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

    /**
     * Returns the stored reference itself, so getData().getGoods() throws NullPointerException
     * while setData has not been called or was given null.
     */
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

    /**
     * Declared static, so it can be created on its own as new EMallGoodsDetailEntity.DataBean()
     * without an outer instance.
     */
    public static class DataBean {
        private GoodsBean goods;
        /**
         * A single object, unlike the list fields below; nothing ties its sku_id to goods.dsku_id
         * or activity.sku_id, so those three values can disagree.
         */
        private CurrSkuBean curr_sku;
        /**
         * An int rather than a boolean, with no meaning applied here; it reads 0 until set.
         */
        private int buy_button;
        private ActivityBean activity;
        private String share_ewm;
        private int is_upgrade;
        private String level_tip;
        private int comments_count;
        private ShopBean shop;
        /**
         * UserInfo is an inner (non-static) class, so any instance assigned here must have been
         * created against some DataBean, as in data.new UserInfo().
         */
        private UserInfo curr_user;
        /**
         * TaskBean is likewise non-static, so outside code creates it as data.new TaskBean(); it
         * then keeps a hidden reference to that DataBean.
         */
        private TaskBean task;
        /**
         * The three list fields stay null, not empty, until set, so callers must test for null
         * before iterating.
         */
        private List<SpeAttrBean> spe_attr;
        private List<CouponBean> coupon_list;
        /**
         * Separate from comments_count above; nothing keeps the count equal to this list's size,
         * so one list of 2 entries may sit beside a count of 50.
         */
        private List<CommentsBean> comments;

        public GoodsBean getGoods() {
            return goods;
        }

        public CurrSkuBean getCurr_sku() {
            return curr_sku;
        }

        public int getBuy_button() {
            return buy_button;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public String getShare_ewm() {
            return share_ewm;
        }

        public int getIs_upgrade() {
            return is_upgrade;
        }

        public String getLevel_tip() {
            return level_tip;
        }

        public int getComments_count() {
            return comments_count;
        }

        public ShopBean getShop() {
            return shop;
        }

        public UserInfo getCurr_user() {
            return curr_user;
        }

        public TaskBean getTask() {
            return task;
        }

        /**
         * Returns the same list object it holds, so adding or removing through the returned list
         * changes this bean too.
         */
        public List<SpeAttrBean> getSpe_attr() {
            return spe_attr;
        }

        public List<CouponBean> getCoupon_list() {
            return coupon_list;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setCurr_sku(CurrSkuBean curr_sku) {
            this.curr_sku = curr_sku;
        }

        public void setBuy_button(int buy_button) {
            this.buy_button = buy_button;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public void setShare_ewm(String share_ewm) {
            this.share_ewm = share_ewm;
        }

        public void setIs_upgrade(int is_upgrade) {
            this.is_upgrade = is_upgrade;
        }

        public void setLevel_tip(String level_tip) {
            this.level_tip = level_tip;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public void setCurr_user(UserInfo curr_user) {
            this.curr_user = curr_user;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to that list
         * show up here. The other list setters in this file behave the same way.
         */
        public void setSpe_attr(List<SpeAttrBean> spe_attr) {
            this.spe_attr = spe_attr;
        }

        public void setCoupon_list(List<CouponBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        /**
         * Static nested class that can be instantiated without a DataBean. It holds per-goods
         * values, some of them as strings and some as numbers.
         */
        public static class GoodsBean {
            private int goods_id;
            private String goods_code;
            private String goods_name;
            private String goods_short_name;
            /**
             * Held as a double while invite_jifen below is a String; the string-typed fields are
             * returned raw and any numeric use requires parsing by the caller.
             */
            private double invite_money;
            private String invite_jifen;
            private double jifen_use;
            /**
             * A String beside the double jifen_use; the two are set independently, and nothing
             * here derives one from the other.
             */
            private String jifen_use_yuan;
            private int jifen_give;
            private String jifen_draw;
            /**
             * These prices are Strings here, while CurrSkuBean keeps goods_price and market_price
             * as doubles; no code keeps the two forms in step.
             */
            private String dgoods_price;
            private String dmarket_price;
            private int dsku_id;
            private String shipping_name;
            /**
             * A single String kept alongside desc_imgs_list; setting one never updates the other,
             * so they can differ.
             */
            private String desc_imgs;
            /**
             * Only stored; no setter or getter in this file checks a purchase quantity against it.
             */
            private int max_buy_num;
            private int status;
            /**
             * A long, so it holds values past the int limit of 2147483647; its unit is not
             * interpreted here.
             */
            private long sell_time;
            private int sell_count;
            /**
             * goods_img_list, service_list and desc_imgs_list all start null and are replaced
             * wholesale by their setters.
             */
            private List<String> goods_img_list;
            private List<ServiceBean> service_list;
            private List<String> desc_imgs_list;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_short_name() {
                return goods_short_name;
            }

            public double getInvite_money() {
                return invite_money;
            }

            public String getInvite_jifen() {
                return invite_jifen;
            }

            public double getJifen_use() {
                return jifen_use;
            }

            public String getJifen_use_yuan() {
                return jifen_use_yuan;
            }

            public int getJifen_give() {
                return jifen_give;
            }

            public String getJifen_draw() {
                return jifen_draw;
            }

            public String getDgoods_price() {
                return dgoods_price;
            }

            public String getDmarket_price() {
                return dmarket_price;
            }

            public int getDsku_id() {
                return dsku_id;
            }

            public String getShipping_name() {
                return shipping_name;
            }

            public String getDesc_imgs() {
                return desc_imgs;
            }

            public int getMax_buy_num() {
                return max_buy_num;
            }

            public int getStatus() {
                return status;
            }

            public long getSell_time() {
                return sell_time;
            }

            public int getSell_count() {
                return sell_count;
            }

            public List<String> getGoods_img_list() {
                return goods_img_list;
            }

            public List<ServiceBean> getService_list() {
                return service_list;
            }

            public List<String> getDesc_imgs_list() {
                return desc_imgs_list;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_short_name(String goods_short_name) {
                this.goods_short_name = goods_short_name;
            }

            public void setInvite_money(double invite_money) {
                this.invite_money = invite_money;
            }

            public void setInvite_jifen(String invite_jifen) {
                this.invite_jifen = invite_jifen;
            }

            public void setJifen_use(double jifen_use) {
                this.jifen_use = jifen_use;
            }

            public void setJifen_use_yuan(String jifen_use_yuan) {
                this.jifen_use_yuan = jifen_use_yuan;
            }

            public void setJifen_give(int jifen_give) {
                this.jifen_give = jifen_give;
            }

            public void setJifen_draw(String jifen_draw) {
                this.jifen_draw = jifen_draw;
            }

            public void setDgoods_price(String dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setDmarket_price(String dmarket_price) {
                this.dmarket_price = dmarket_price;
            }

            public void setDsku_id(int dsku_id) {
                this.dsku_id = dsku_id;
            }

            public void setShipping_name(String shipping_name) {
                this.shipping_name = shipping_name;
            }

            public void setDesc_imgs(String desc_imgs) {
                this.desc_imgs = desc_imgs;
            }

            public void setMax_buy_num(int max_buy_num) {
                this.max_buy_num = max_buy_num;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSell_time(long sell_time) {
                this.sell_time = sell_time;
            }

            public void setSell_count(int sell_count) {
                this.sell_count = sell_count;
            }

            public void setGoods_img_list(List<String> goods_img_list) {
                this.goods_img_list = goods_img_list;
            }

            public void setService_list(List<ServiceBean> service_list) {
                this.service_list = service_list;
            }

            public void setDesc_imgs_list(List<String> desc_imgs_list) {
                this.desc_imgs_list = desc_imgs_list;
            }

            /**
             * Inner (non-static) class: each instance is bound to an enclosing GoodsBean, so
             * outside code must write goods.new ServiceBean(), and each ServiceBean keeps its
             * GoodsBean reachable.
             */
            public class ServiceBean {
                private String icon;
                private String title;
                private String content;

                public String getIcon() {
                    return icon;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }

        /**
         * Static nested class for one SKU. Its prices are doubles, so sums such as 0.1 + 0.2 carry
         * binary floating-point rounding (0.30000000000000004) unless the caller rounds.
         */
        public static class CurrSkuBean {
            private int sku_id;
            private int goods_id;
            /**
             * spe_str and speid_str are kept as whole strings; nothing here splits them or checks
             * them against the spe_attr list.
             */
            private String spe_str;
            private String speid_str;
            private double goods_price;
            private double market_price;
            private String img;
            private double invite_money;
            /**
             * end_price and end_price_id are stored separately and nothing here checks that they
             * belong together or that end_price is at most goods_price.
             */
            private double end_price;
            private int end_price_id;
            /**
             * A String, while ActivityBean has its own activity_price String; the two copies are
             * independent and can differ.
             */
            private String activity_price;
            /**
             * Separate from the store_count held on each SpeAttrBean.ValsBean; no totals are
             * computed across them.
             */
            private int store_count;

            public int getSku_id() {
                return sku_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public String getSpeid_str() {
                return speid_str;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public double getMarket_price() {
                return market_price;
            }

            public String getImg() {
                return img;
            }

            public double getInvite_money() {
                return invite_money;
            }

            public double getEnd_price() {
                return end_price;
            }

            public int getEnd_price_id() {
                return end_price_id;
            }

            public String getActivity_price() {
                return activity_price;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            public void setSpeid_str(String speid_str) {
                this.speid_str = speid_str;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public void setMarket_price(double market_price) {
                this.market_price = market_price;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setInvite_money(double invite_money) {
                this.invite_money = invite_money;
            }

            public void setEnd_price(double end_price) {
                this.end_price = end_price;
            }

            public void setEnd_price_id(int end_price_id) {
                this.end_price_id = end_price_id;
            }

            public void setActivity_price(String activity_price) {
                this.activity_price = activity_price;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }
        }

        /**
         * Static nested holder for one shop; no field is checked for null or emptiness.
         */
        public static class ShopBean {
            private int id;
            private String name;
            private String logo;
            /**
             * A String rather than a number, so leading zeros and symbols such as a plus sign are
             * kept exactly as given.
             */
            private String tel;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getTel() {
                return tel;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        /**
         * Non-static inner class of DataBean, so an instance can only be made through an existing
         * DataBean, for example data.new UserInfo().
         */
        public class UserInfo {
            private String mobile;
            private String username;
            private String avatar;
            private String nickname;

            /**
             * Returns the stored string as is, with no masking or formatting applied in this
             * class.
             */
            public String getMobile() {
                return mobile;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * Non-static inner class of DataBean; create it with data.new TaskBean().
         */
        public class TaskBean {
            /**
             * An int rather than a boolean; deciding whether nonzero means true is left to the
             * caller.
             */
            private int is_task;
            private int task_id;
            /**
             * An int, so it tops out at 2147483647; the unit is not set by this class.
             */
            private int task_time;

            public int getIs_task() {
                return is_task;
            }

            public int getTask_id() {
                return task_id;
            }

            public int getTask_time() {
                return task_time;
            }

            public void setIs_task(int is_task) {
                this.is_task = is_task;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public void setTask_time(int task_time) {
                this.task_time = task_time;
            }
        }

        /**
         * Static nested class that can be created without a DataBean.
         */
        public static class ActivityBean {
            private int activity_id;
            private String activity_price;
            /**
             * start_time and end_time are longs with no ordering check, so an end before the start
             * is stored without complaint.
             */
            private long start_time;
            private long end_time;
            /**
             * type is a free String and type_params is a separate String; nothing here parses the
             * parameters or limits type to known values.
             */
            private String type;
            private int astatus;
            private String type_params;
            private String title;
            /**
             * Stored as its own object, never computed from start_time or end_time here, so it
             * only changes when setDiff_time is called.
             */
            private DiffTimeBean diff_time;
            private int sku_id;

            public int getActivity_id() {
                return activity_id;
            }

            public String getActivity_price() {
                return activity_price;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public String getType() {
                return type;
            }

            public int getAstatus() {
                return astatus;
            }

            public String getType_params() {
                return type_params;
            }

            public String getTitle() {
                return title;
            }

            public DiffTimeBean getDiff_time() {
                return diff_time;
            }

            public int getSku_id() {
                return sku_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public void setActivity_price(String activity_price) {
                this.activity_price = activity_price;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAstatus(int astatus) {
                this.astatus = astatus;
            }

            public void setType_params(String type_params) {
                this.type_params = type_params;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDiff_time(DiffTimeBean diff_time) {
                this.diff_time = diff_time;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            /**
             * The four parts are independent ints with no carry: setting sec to 75 keeps 75, not 1
             * min 15 sec. A caller wanting total seconds computes day*86400 + hour*3600 + min*60 +
             * sec, so 1,2,3,4 gives 86400 + 7200 + 180 + 4 = 93784. Done in int arithmetic,
             * day*86400 overflows once day exceeds 24855, so a long is needed for large values.
             */
            public static class DiffTimeBean {
                private int day;
                private int hour;
                private int min;
                private int sec;

                public int getDay() {
                    return day;
                }

                public int getHour() {
                    return hour;
                }

                public int getMin() {
                    return min;
                }

                public int getSec() {
                    return sec;
                }

                public void setDay(int day) {
                    this.day = day;
                }

                public void setHour(int hour) {
                    this.hour = hour;
                }

                public void setMin(int min) {
                    this.min = min;
                }

                public void setSec(int sec) {
                    this.sec = sec;
                }
            }
        }

        /**
         * Static nested holder for one coupon entry in coupon_list.
         */
        public static class CouponBean {
            private int cid;
            private String cc_name;
            /**
             * condition_text and condition_txt below are two distinct fields with separate
             * accessors; setting one leaves the other untouched, so code must read the one that
             * was filled.
             */
            private String condition_text;
            /**
             * A double, while zekou below is a float with only about seven significant digits; the
             * two are not combined here.
             */
            private double money;
            private String use_txt;
            private float zekou;
            private String condition_txt;
            private String use_time_text;
            /**
             * An int that reads 0 until set; no boolean meaning is applied in this class.
             */
            private int is_get;

            public int getCid() {
                return cid;
            }

            public String getCc_name() {
                return cc_name;
            }

            public String getCondition_text() {
                return condition_text;
            }

            public double getMoney() {
                return money;
            }

            public String getUse_txt() {
                return use_txt;
            }

            public float getZekou() {
                return zekou;
            }

            public String getCondition_txt() {
                return condition_txt;
            }

            public String getUse_time_text() {
                return use_time_text;
            }

            public int getIs_get() {
                return is_get;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setCc_name(String cc_name) {
                this.cc_name = cc_name;
            }

            public void setCondition_text(String condition_text) {
                this.condition_text = condition_text;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setUse_txt(String use_txt) {
                this.use_txt = use_txt;
            }

            public void setZekou(float zekou) {
                this.zekou = zekou;
            }

            public void setCondition_txt(String condition_txt) {
                this.condition_txt = condition_txt;
            }

            public void setUse_time_text(String use_time_text) {
                this.use_time_text = use_time_text;
            }

            public void setIs_get(int is_get) {
                this.is_get = is_get;
            }
        }

        /**
         * Static nested holder for one comment in DataBean.comments.
         */
        public static class CommentsBean {
            private String avatar;
            private String content;
            /**
             * create_time is kept as a String and never parsed, so sorting comments by it compares
             * text, not time.
             */
            private String create_time;
            private int id;
            /**
             * A float, so fractional values such as 4.5 are kept; no range is enforced.
             */
            private float star_num;
            private String username;
            /**
             * Null until set; an absent image list and an empty one are different values here.
             */
            private List<String> images;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public float getStar_num() {
                return star_num;
            }

            public String getUsername() {
                return username;
            }

            public List<String> getImages() {
                return images;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStar_num(float star_num) {
                this.star_num = star_num;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }

        /**
         * Static nested pairing of one attribute name with its list of ValsBean values.
         */
        public static class SpeAttrBean {
            private String name;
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
             * Static nested class for one value of an attribute, so it can be built as new
             * SpeAttrBean.ValsBean().
             */
            public static class ValsBean {
                private int id;
                private String val;
                /**
                 * An int rather than a boolean, and nothing here ensures at most one value per
                 * attribute has it set.
                 */
                private int selected;
                /**
                 * Stored per value and never summed or checked against CurrSkuBean.store_count in
                 * this class.
                 */
                private int store_count;

                public int getId() {
                    return id;
                }

                public String getVal() {
                    return val;
                }

                public int getSelected() {
                    return selected;
                }

                public int getStore_count() {
                    return store_count;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }

                public void setStore_count(int store_count) {
                    this.store_count = store_count;
                }
            }
        }
    }
}
