/*
 * Holds one response in a code, msg, time and data envelope, where DataBean keeps scalar values
 * next to nested beans: a current shop with its module list, a level, a count group, an
 * order-count group and a list of DeviceCarBean entries. Every class only stores and returns
 * values, with no checks, parsing or derived fields. CurrStoreBean, its ModuleBean and LevelBean
 * are non-static inner classes, so each instance is tied to an enclosing instance, while
 * MyCountBean, OrderCountBean and DeviceCarBean are static and stand alone. Each nested bean
 * starts null, so a caller must test it before reading its fields.
 */
package com.bribeto.emall.entity;

import java.util.ArrayList;
import java.util.List;

public class UserMsgEntity {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs, so getData().getLevel().getName() needs both getData and getLevel
     * tested first.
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

        private String avatar;          //会员头像
        /**
         * The int flags b_stat, is_phone, is_show_device_car and is_show_mobile read 0 when unset,
         * the same as an explicit 0, so an absent value cannot be told apart from a sent one.
         */
        private int b_stat;
        /**
         * The commission amounts are Strings, so summing or comparing them needs parsing first;
         * Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String commission_money;//总金额
        private String commission_txt;
        /**
         * Typed as the inner CurrStoreBean, so creating one in Java takes an existing DataBean, as
         * in dataBean.new CurrStoreBean(); a plain new from outside DataBean does not compile.
         */
        private CurrStoreBean curr_shop; //当前门店信息
        private int is_phone;
        /**
         * is_show_device_car and device_car are set apart; nothing here empties device_car when
         * the flag is 0 or fills it when it is not.
         */
        private int is_show_device_car;
        private int is_show_mobile;
        private String kefu_tel;         //客服电话
        private String last_month_commission_money;//上个月提成
        /**
         * Null until setLevel runs; a caller reading getLevel().getName() must test it first.
         */
        private LevelBean level;                   //级别
        private String month_commission_money;//本月提成
        /**
         * MyCountBean is static, so unlike curr_shop and level it can be built with new
         * UserMsgEntity.DataBean.MyCountBean() without any DataBean.
         */
        private MyCountBean my_count;             //优惠券+卡券+积分
        private OrderCountBean order_count;         //各个状态的订单数量
        private String partner_url;
        private String promoter;                    //本店的推广链接
        private String today_commission_money;      //今日提成
        private String username;                    //会员名字
        /**
         * Starts as null, not an empty list, and getDevice_car returns this list itself, so a loop
         * over it needs a null check first.
         */
        private List<DeviceCarBean> device_car;     //设备详情

        public String getAvatar() {
            return avatar;
        }

        public int getB_stat() {
            return b_stat;
        }

        public String getCommission_money() {
            return commission_money;
        }

        public String getCommission_txt() {
            return commission_txt;
        }

        public CurrStoreBean getCurr_shop() {
            return curr_shop;
        }

        public int getIs_phone() {
            return is_phone;
        }

        public int getIs_show_device_car() {
            return is_show_device_car;
        }

        public int getIs_show_mobile() {
            return is_show_mobile;
        }

        public String getKefu_tel() {
            return kefu_tel;
        }

        public String getLast_month_commission_money() {
            return last_month_commission_money;
        }

        public LevelBean getLevel() {
            return level;
        }

        public String getMonth_commission_money() {
            return month_commission_money;
        }

        public MyCountBean getMy_count() {
            return my_count;
        }

        public OrderCountBean getOrder_count() {
            return order_count;
        }

        public String getPartner_url() {
            return partner_url;
        }

        public String getPromoter() {
            return promoter;
        }

        public String getToday_commission_money() {
            return today_commission_money;
        }

        public String getUsername() {
            return username;
        }

        public List<DeviceCarBean> getDevice_car() {
            return device_car;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setB_stat(int b_stat) {
            this.b_stat = b_stat;
        }

        public void setCommission_money(String commission_money) {
            this.commission_money = commission_money;
        }

        public void setCommission_txt(String commission_txt) {
            this.commission_txt = commission_txt;
        }

        public void setCurr_shop(CurrStoreBean curr_shop) {
            this.curr_shop = curr_shop;
        }

        public void setIs_phone(int is_phone) {
            this.is_phone = is_phone;
        }

        public void setIs_show_device_car(int is_show_device_car) {
            this.is_show_device_car = is_show_device_car;
        }

        public void setIs_show_mobile(int is_show_mobile) {
            this.is_show_mobile = is_show_mobile;
        }

        public void setKefu_tel(String kefu_tel) {
            this.kefu_tel = kefu_tel;
        }

        public void setLast_month_commission_money(String last_month_commission_money) {
            this.last_month_commission_money = last_month_commission_money;
        }

        public void setLevel(LevelBean level) {
            this.level = level;
        }

        public void setMonth_commission_money(String month_commission_money) {
            this.month_commission_money = month_commission_money;
        }

        public void setMy_count(MyCountBean my_count) {
            this.my_count = my_count;
        }

        public void setOrder_count(OrderCountBean order_count) {
            this.order_count = order_count;
        }

        public void setPartner_url(String partner_url) {
            this.partner_url = partner_url;
        }

        public void setPromoter(String promoter) {
            this.promoter = promoter;
        }

        public void setToday_commission_money(String today_commission_money) {
            this.today_commission_money = today_commission_money;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setDevice_car(List<DeviceCarBean> device_car) {
            this.device_car = device_car;
        }


        /**
         * Non-static inner class: each instance keeps a hidden reference to the DataBean that
         * created it, and ModuleBean nests one level deeper, needing a CurrStoreBean instance in
         * turn.
         */
        public class CurrStoreBean {

            private int eid;
            private int goods_num;
            private int id;
            private String logo;
            /**
             * Typed as ArrayList, not List, so setModule_list only accepts an ArrayList and a
             * caller holding another List must copy it into one first.
             */
            private ArrayList<ModuleBean> module_list;
            private String name;

            public int getEid() {
                return eid;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public ArrayList<ModuleBean> getModule_list() {
                return module_list;
            }

            public String getName() {
                return name;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            /**
             * Stores the caller's ArrayList itself, so later changes to it show through
             * getModule_list.
             */
            public void setModule_list(ArrayList<ModuleBean> module_list) {
                this.module_list = module_list;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Creating one needs a CurrStoreBean instance, as in store.new ModuleBean(), which in
             * turn needs a DataBean.
             */
            public class ModuleBean {

                /**
                 * flag is a String and mid an int; nothing here lists allowed values, so any
                 * choice made on them is left to callers.
                 */
                private String flag;
                private String icon;
                private int mid;
                private String name;

                public String getFlag() {
                    return flag;
                }

                public String getIcon() {
                    return icon;
                }

                public int getMid() {
                    return mid;
                }

                public String getName() {
                    return name;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setMid(int mid) {
                    this.mid = mid;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Also a non-static inner class of DataBean, so it is created as dataBean.new LevelBean()
         * and holds a reference to that DataBean.
         */
        public class LevelBean {

            /**
             * curr_level is an int but next_level a String, so comparing the two needs next_level
             * parsed, and an unset curr_level reads 0.
             */
            private int curr_level;         //当前级别
            private String icon;            //图标
            /**
             * An int, not a boolean; 0 is also what an unset value reads.
             */
            private int is_show_level;      //是否显示级别
            private String name;            //级别名字
            private String next_level;      //下一级
            private String tip;             //小贴士


            public int getCurr_level() {
                return curr_level;
            }

            public String getIcon() {
                return icon;
            }

            public int getIs_show_level() {
                return is_show_level;
            }

            public String getName() {
                return name;
            }

            public String getNext_level() {
                return next_level;
            }

            public String getTip() {
                return tip;
            }

            public void setCurr_level(int curr_level) {
                this.curr_level = curr_level;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIs_show_level(int is_show_level) {
                this.is_show_level = is_show_level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNext_level(String next_level) {
                this.next_level = next_level;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        /**
         * Three independent int counts with no total kept; an unset count reads 0, so a 0 does not
         * prove the value was sent.
         */
        public static class MyCountBean {

            private int card_num;
            private int coupon_num;
            private int score;

            public int getCard_num() {
                return card_num;
            }

            public int getCoupon_num() {
                return coupon_num;
            }

            public int getScore() {
                return score;
            }

            public void setCard_num(int card_num) {
                this.card_num = card_num;
            }

            public void setCoupon_num(int coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * Five separate int counters named by number only; nothing here maps a counter to an order
         * state or sums them, so a caller wanting the total adds status0 through status4 itself.
         */
        public static class OrderCountBean {

            private int status0;
            private int status1;
            private int status2;
            private int status3;
            private int status4;

            public int getStatus0() {
                return status0;
            }

            public int getStatus1() {
                return status1;
            }

            public int getStatus2() {
                return status2;
            }

            public int getStatus3() {
                return status3;
            }

            public int getStatus4() {
                return status4;
            }

            public void setStatus0(int status0) {
                this.status0 = status0;
            }

            public void setStatus1(int status1) {
                this.status1 = status1;
            }

            public void setStatus2(int status2) {
                this.status2 = status2;
            }

            public void setStatus3(int status3) {
                this.status3 = status3;
            }

            public void setStatus4(int status4) {
                this.status4 = status4;
            }
        }

        /**
         * Static, so entries of device_car can be built without a DataBean; its status and
         * battery_status are Strings, unlike the int counters in OrderCountBean.
         */
        public static class DeviceCarBean {

            private String battery_status;
            /**
             * An int that reads 0 when unset, while imei and name read null.
             */
            private int diid;
            private String imei;
            private String name;
            private String status;

            public String getBattery_status() {
                return battery_status;
            }

            public int getDiid() {
                return diid;
            }

            public String getImei() {
                return imei;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Each setter stores its argument as is; none trims, validates or converts it.
             */
            public void setBattery_status(String battery_status) {
                this.battery_status = battery_status;
            }

            public void setDiid(int diid) {
                this.diid = diid;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
