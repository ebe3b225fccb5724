/*
 * Holds one order-detail response as plain data: a wrapper with code, msg and time around a
 * DataBean payload, which nests GoodsBean, DeptBean, a list of ZdBean rows, a YqBean and a
 * YQ_zdBean. Every method only stores or returns one field, so nothing here is validated, computed
 * or defaulted beyond Java's own 0 and null defaults. Field names follow the snake_case keys shown
 * in the sample comments, so anything that binds by field name depends on those exact spellings,
 * and renaming a field breaks that match. Every class in the tree implements Serializable and
 * declares its own serialVersionUID, so a whole instance can go through Java serialization.
 */
package com.bribeto.emall.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 在租订单详情
 */
public class LeaseMyOrderInfoEntity implements Serializable {
    /**
     * code : 1
     * msg : 获取成功
     * time : 1625368137
     */

    private static final long serialVersionUID = -9094325756167759041L;
    /**
     * An int, so a response without code reads as 0, which cannot be told apart from an explicit
     * 0; the sample shows 1.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so a chain such as getData().getGoods() needs a null
     * check at each step.
     */
    private DataBean data;
    /**
     * Kept as a String although the sample shows a bare integer, so any arithmetic or comparison
     * on it needs an explicit parse first.
     */
    private String time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Static nested, so it can be created without an outer entity instance. Money values such as
     * init_money, total_zujin and yajin_money are Strings, for example 560.00, 880.00 and 320.00
     * in the sample, so sums or comparisons need a decimal parse; the int flags read 0 whenever
     * they were never set.
     */
    public static class DataBean implements Serializable {
        /**
         * zd : [{"pay_money":"110","payment_name":"微信支付","remark":null,"pay_time":"2021-05-25 09:06:03","ext":{"receipt_id":"101100202105251906032391","status":""}},{"pay_money":"110","payment_name":"微信支付","remark":null,"pay_time":"2021-06-25 09:06:17","ext":{"receipt_id":"101100202106251906181504","status":""}}]
         * yuqi : {"order_sn":"","yq_money":"","is_due_pay":0,"order_title":"","is_yq":0}
         * yq_zd : {"title":"","order_sn":"","money":"","end_time":"","status_tip":""}
         * is_tx_button : 1
         * init_money : 560.00
         * total_zujin : 880.00
         * yajin_pay_flag : 1
         * init_name : 租金（5期）
         * order_txt : 您的服务已到期，请退还租赁设备
         * order_status : 4
         * order_tip :
         * thcode : E445F2CD06E644
         * yajin_money : 320.00
         * dq_time : 02天07:48:57
         * is_xuzu : 0
         * is_chaoshi : 0
         */


        private static final long serialVersionUID = 6737352165084889555L;
        private String tel;
        /**
         * Null until setGoods is called; GoodsBean carries the item name, image, zujin_money,
         * spe_str, gspe_id, zujin_zuqi, order_sn and create_time as Strings.
         */
        private GoodsBean goods;
        private DeptBean dept;
        /**
         * Sample value 1; as a primitive int it has no null, so a missing value reads as 0.
         */
        private int is_tx_button;
        private String init_money;
        private String total_zujin;
        /**
         * Sample value 1; like the other int flags, 0 stands for both an explicit 0 and a value
         * that was never set.
         */
        private int yajin_pay_flag;
        private String init_name;
        private String order_txt;
        /**
         * Raw int, 4 in the sample; this class holds no mapping from codes to states.
         */
        private int order_status;
        private String order_tip;
        /**
         * Text code, not a number; the sample value mixes letters and digits.
         */
        private String thcode;
        private String yajin_money;
        /**
         * Preformatted text in the sample, ending in an hh:mm:ss part, not a numeric duration, so
         * counting it down means parsing that text.
         */
        private String dq_time;
        private int is_xuzu;
        private int is_chaoshi;
        /**
         * Declared as ArrayList rather than List, so setZd accepts only that concrete type. The
         * sample holds two rows with pay_money 110 each, which would sum to 220 once both are
         * parsed.
         */
        private ArrayList<ZdBean> zd;
        /**
         * In the sample every String member is empty and both ints are 0, so a present but empty
         * object is a normal shape here and is different from a null yuqi.
         */
        private YqBean yuqi;
        /**
         * YQ_zdBean is an inner class, so each of its instances is tied to an enclosing DataBean
         * instance.
         */
        private YQ_zdBean yq_zd;

        public String getTel() {
            return tel;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public DeptBean getDept() {
            return dept;
        }

        public int getIs_tx_button() {
            return is_tx_button;
        }

        public String getInit_money() {
            return init_money;
        }

        /**
         * Like the other getters, this returns null when total_zujin is missing.
         */
        public String getTotal_zujin() {
            return total_zujin;
        }

        public int getYajin_pay_flag() {
            return yajin_pay_flag;
        }

        public String getInit_name() {
            return init_name;
        }

        public String getOrder_txt() {
            return order_txt;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_tip() {
            return order_tip;
        }

        public String getThcode() {
            return thcode;
        }

        public String getYajin_money() {
            return yajin_money;
        }

        public String getDq_time() {
            return dq_time;
        }

        public int getIs_xuzu() {
            return is_xuzu;
        }

        public int getIs_chaoshi() {
            return is_chaoshi;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes rows
         * changes this entity.
         */
        public ArrayList<ZdBean> getZd() {
            return zd;
        }

        public YqBean getYuqi() {
            return yuqi;
        }

        public YQ_zdBean getYq_zd() {
            return yq_zd;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public void setIs_tx_button(int is_tx_button) {
            this.is_tx_button = is_tx_button;
        }

        public void setInit_money(String init_money) {
            this.init_money = init_money;
        }

        public void setTotal_zujin(String total_zujin) {
            this.total_zujin = total_zujin;
        }

        public void setYajin_pay_flag(int yajin_pay_flag) {
            this.yajin_pay_flag = yajin_pay_flag;
        }

        public void setInit_name(String init_name) {
            this.init_name = init_name;
        }

        public void setOrder_txt(String order_txt) {
            this.order_txt = order_txt;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_tip(String order_tip) {
            this.order_tip = order_tip;
        }

        public void setThcode(String thcode) {
            this.thcode = thcode;
        }

        public void setYajin_money(String yajin_money) {
            this.yajin_money = yajin_money;
        }

        public void setDq_time(String dq_time) {
            this.dq_time = dq_time;
        }

        public void setIs_xuzu(int is_xuzu) {
            this.is_xuzu = is_xuzu;
        }

        public void setIs_chaoshi(int is_chaoshi) {
            this.is_chaoshi = is_chaoshi;
        }

        /**
         * Keeps the caller's list by reference; later changes to that list show through getZd.
         */
        public void setZd(ArrayList<ZdBean> zd) {
            this.zd = zd;
        }

        public void setYuqi(YqBean yuqi) {
            this.yuqi = yuqi;
        }

        public void setYq_zd(YQ_zdBean yq_zd) {
            this.yq_zd = yq_zd;
        }

        /**
         * goods_img has no key in the sample, so when data has that shape goods_img keeps its null
         * default while the other fields are filled.
         */
        public static class GoodsBean implements Serializable {
            /**
             * goods_name : 新短租测试商品（勿拍）
             * zujin_money : 110.00
             * spe_str : []
             * gspe_id : 703
             * zujin_zuqi : 8个月
             * order_sn :
             * create_time : 2021-07-04 12:08:23
             */

            private static final long serialVersionUID = -7218690379744953625L;
            private String goods_name;
            private String create_time;
            private String goods_img;
            private String zujin_money;
            /**
             * Typed String while the sample shows an empty array [] for this key, so it carries no
             * list structure of its own.
             */
            private String spe_str;
            /**
             * A String although the sample value 703 is numeric; compare it as text or parse it
             * first.
             */
            private String gspe_id;
            private String zujin_zuqi;
            private String order_sn;

            public String getGoods_name() {
                return goods_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getZujin_money() {
                return zujin_money;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public String getGspe_id() {
                return gspe_id;
            }

            public String getZujin_zuqi() {
                return zujin_zuqi;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setZujin_money(String zujin_money) {
                this.zujin_money = zujin_money;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            public void setGspe_id(String gspe_id) {
                this.gspe_id = gspe_id;
            }

            public void setZujin_zuqi(String zujin_zuqi) {
                this.zujin_zuqi = zujin_zuqi;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }
        }

        /**
         * Only id appears in the sample; name, address, coordinate, tel and thumb keep their null
         * default when unset, while id, an int, falls back to 0.
         */
        public static class DeptBean implements Serializable {
            /**
             * id : 2780
             */

            private static final long serialVersionUID = 1401837932739476821L;
            private String name;
            private String address;
            /**
             * A single String rather than separate numbers, so splitting it into parts is up to
             * the code that reads it.
             */
            private String coordinate;
            private String tel;
            private String thumb;
            private int id;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public String getTel() {
                return tel;
            }

            public String getThumb() {
                return thumb;
            }

            public int getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Inner (non-static) class: each instance holds a reference to an enclosing DataBean, and
         * Java serialization of a ZdBean also writes that DataBean. One row of zd, with pay_money,
         * payment_name, remark, pay_time and an ext object.
         */
        public class ZdBean implements Serializable {
            /**
             * pay_money : 110
             * payment_name : 微信支付
             * remark : null
             * pay_time : 2021-05-25 09:06:03
             * ext : {"receipt_id":"101100202105251906032391","status":""}
             */

            private static final long serialVersionUID = 5031126963819747631L;
            /**
             * Whole-number text, 110 in the sample, unlike the two-decimal money strings in
             * DataBean; 110 and 110.00 differ as strings, so parse before comparing.
             */
            private String pay_money;
            private String payment_name;
            /**
             * The sample sends null here, so callers must expect a null remark even when the row
             * itself is present.
             */
            private String remark;
            private String pay_time;
            /**
             * Null until setExt is called; reading receipt_id through it needs a null check.
             */
            private ExtBean ext;

            public String getPay_money() {
                return pay_money;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public String getRemark() {
                return remark;
            }

            public String getPay_time() {
                return pay_time;
            }

            public ExtBean getExt() {
                return ext;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public void setPayment_name(String payment_name) {
                this.payment_name = payment_name;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public void setExt(ExtBean ext) {
                this.ext = ext;
            }

            /**
             * Inner class of ZdBean, so each instance holds a reference to its ZdBean, which in
             * turn holds its DataBean. status is an empty string in both sample rows.
             */
            public class ExtBean implements Serializable {
                /**
                 * receipt_id : 101100202105251906032391
                 * status :
                 */

                private static final long serialVersionUID = 5085635643969954688L;
                private String receipt_id;
                private String status;

                public String getReceipt_id() {
                    return receipt_id;
                }

                public String getStatus() {
                    return status;
                }

                public void setReceipt_id(String receipt_id) {
                    this.receipt_id = receipt_id;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * Static nested; is_due_pay and is_yq are ints that read 0 both when unset and when
         * explicitly 0, as in the sample.
         */
        public static class YqBean implements Serializable {
            /**
             * order_sn :
             * yq_money :
             * is_due_pay : 0
             * order_title :
             * is_yq : 0
             */

            private static final long serialVersionUID = 1715642722629491176L;
            private String order_sn;
            /**
             * An empty string in the sample, so parsing it as a number needs an empty check first.
             */
            private String yq_money;
            private int is_due_pay;
            private String order_title;
            private int is_yq;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getYq_money() {
                return yq_money;
            }

            public int getIs_due_pay() {
                return is_due_pay;
            }

            public String getOrder_title() {
                return order_title;
            }

            public int getIs_yq() {
                return is_yq;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setYq_money(String yq_money) {
                this.yq_money = yq_money;
            }

            public void setIs_due_pay(int is_due_pay) {
                this.is_due_pay = is_due_pay;
            }

            public void setOrder_title(String order_title) {
                this.order_title = order_title;
            }

            public void setIs_yq(int is_yq) {
                this.is_yq = is_yq;
            }
        }

        /**
         * Every member is a String and all are empty in the sample; an empty string and a null are
         * different states for callers to handle.
         */
        public class YQ_zdBean implements Serializable {
            /**
             * title :
             * order_sn :
             * money :
             * end_time :
             * status_tip :
             */

            private static final long serialVersionUID = -674946449792213071L;
            private String title;
            private String order_sn;
            /**
             * Empty in the sample; check for empty before any numeric parse.
             */
            private String money;
            /**
             * Kept as text, not a parsed time value.
             */
            private String end_time;
            private String status_tip;

            public String getTitle() {
                return title;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getMoney() {
                return money;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getStatus_tip() {
                return status_tip;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setStatus_tip(String status_tip) {
                this.status_tip = status_tip;
            }
        }
    }
}
