/*
 * Holds one order's detail response. The top level is an envelope of code, msg, time and a
 * DataBean. DataBean carries the order's amounts, status text and int flags, and points to five
 * nested groups: DeptBean, GoodsBean, YqBean, YqZdBean and ZdBean. Every class here only holds
 * data: each getter returns the field as stored and each setter overwrites it without checks, so
 * whatever fills the objects decides every value. The nested classes are static, so each can be
 * built on its own without an enclosing instance.
 */
package com.bribeto.emall.entity;

/**
 * Envelope around the order detail. Reading code, msg and time never depends on data, so those
 * three can be read before checking that data is present.
 */
public class YmzwOrderInfoEntity {

    /**
     * A primitive int, so a response that never sets it reads as 0, and that can't be told apart
     * from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setData runs, so on a fresh instance getData().getGoods() throws
     * NullPointerException.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as raw text; no parsing or format check happens here.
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
     * Order-level values plus references to the nested groups. Each reference is set by its own
     * setter, so any one of dept, goods, yq, yq_zd and zd can be null while the others are filled.
     */
    public static class DataBean {

        private DeptBean dept;
        /**
         * dq_time is a String, while end_djs_time and sqtz_time below are longs. The two forms
         * need different handling, and nothing in this class converts between them.
         */
        private String dq_time;
        /**
         * due_money and order_money are text, not numbers, so arithmetic needs parsing first. An
         * empty or malformed string would fail at that parse, not here.
         */
        private String due_money;
        /**
         * Unset, this long reads 0. Like sqtz_time, it is kept as a number with no unit attached
         * in this class.
         */
        private long end_djs_time;
        private GoodsBean goods;
        /**
         * The is_* fields are int flags, not booleans. This class gives no meaning to particular
         * values, and any flag left unset reads 0.
         */
        private int is_chaoshi;
        private int is_due_pay;
        private int is_maiduan;
        private int is_more_zd;
        private int is_xuzu;
        private String order_money;
        /**
         * order_status is an int here, in YmzwOrderInfoLogEntity.DataBean and in both row classes
         * of YmzwOrderListEntity. The same value can therefore be compared across those entities
         * without conversion.
         */
        private int order_status;
        private String order_tip;
        private String order_txt;
        private long sqtz_time;
        /**
         * th_ma and thcode are two separate Strings, each with its own setter. Nothing links them,
         * and both also appear in the log entity and in JxzBean.
         */
        private String th_ma;
        private String thcode;
        /**
         * yq and yq_zd are different classes, each with its own fields, so filling one says
         * nothing about the other.
         */
        private YqBean yq;
        private YqZdBean yq_zd;
        private ZdBean zd;

        public DeptBean getDept() {
            return dept;
        }

        public String getDq_time() {
            return dq_time;
        }

        public String getDue_money() {
            return due_money;
        }

        public long getEnd_djs_time() {
            return end_djs_time;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public int getIs_chaoshi() {
            return is_chaoshi;
        }

        public int getIs_due_pay() {
            return is_due_pay;
        }

        public int getIs_maiduan() {
            return is_maiduan;
        }

        public int getIs_more_zd() {
            return is_more_zd;
        }

        public int getIs_xuzu() {
            return is_xuzu;
        }

        public String getOrder_money() {
            return order_money;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_tip() {
            return order_tip;
        }

        public String getOrder_txt() {
            return order_txt;
        }

        public long getSqtz_time() {
            return sqtz_time;
        }

        public String getTh_ma() {
            return th_ma;
        }

        public String getThcode() {
            return thcode;
        }

        public YqBean getYq() {
            return yq;
        }

        public YqZdBean getYq_zd() {
            return yq_zd;
        }

        public ZdBean getZd() {
            return zd;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public void setDq_time(String dq_time) {
            this.dq_time = dq_time;
        }

        public void setDue_money(String due_money) {
            this.due_money = due_money;
        }

        public void setEnd_djs_time(long end_djs_time) {
            this.end_djs_time = end_djs_time;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setIs_chaoshi(int is_chaoshi) {
            this.is_chaoshi = is_chaoshi;
        }

        public void setIs_due_pay(int is_due_pay) {
            this.is_due_pay = is_due_pay;
        }

        public void setIs_maiduan(int is_maiduan) {
            this.is_maiduan = is_maiduan;
        }

        public void setIs_more_zd(int is_more_zd) {
            this.is_more_zd = is_more_zd;
        }

        public void setIs_xuzu(int is_xuzu) {
            this.is_xuzu = is_xuzu;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_tip(String order_tip) {
            this.order_tip = order_tip;
        }

        public void setOrder_txt(String order_txt) {
            this.order_txt = order_txt;
        }

        public void setSqtz_time(long sqtz_time) {
            this.sqtz_time = sqtz_time;
        }

        public void setTh_ma(String th_ma) {
            this.th_ma = th_ma;
        }

        public void setThcode(String thcode) {
            this.thcode = thcode;
        }

        public void setYq(YqBean yq) {
            this.yq = yq;
        }

        public void setYq_zd(YqZdBean yq_zd) {
            this.yq_zd = yq_zd;
        }

        public void setZd(ZdBean zd) {
            this.zd = zd;
        }

        /**
         * Store details. coordinate is a single String, so splitting it into numbers is left to
         * the caller. tel is text, so leading zeros or a plus sign are kept exactly as set.
         */
        public static class DeptBean {

            private String address;
            private String coordinate;
            /**
             * An int id, so it reads 0 when unset, unlike the String fields beside it, which read
             * null.
             */
            private int id;
            private String name;
            private String tel;

            public String getAddress() {
                return address;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        /**
         * Goods line of the order. It carries several money values, all Strings except
         * init_money_s.
         */
        public static class GoodsBean {

            private String create_time;
            private String cycle_str;
            private String goods_img;
            private String goods_name;
            private String init_money;
            /**
             * init_money_s is a float, set independently of the text init_money, so nothing keeps
             * the two equal. A float holds about seven significant digits:
             * setInit_money_s(1234567.89f) reads back as 1234567.9.
             */
            private float init_money_s;
            private String init_name;
            /**
             * GoodsBean, YqBean and YqZdBean each carry their own order_sn. They are separate
             * fields, so nothing here makes them agree.
             */
            private String order_sn;
            private String spe_money;
            private String spe_str;
            private String yajin_money;

            public String getCreate_time() {
                return create_time;
            }

            public String getCycle_str() {
                return cycle_str;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getInit_money() {
                return init_money;
            }

            public float getInit_money_s() {
                return init_money_s;
            }

            public String getInit_name() {
                return init_name;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getSpe_money() {
                return spe_money;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public String getYajin_money() {
                return yajin_money;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCycle_str(String cycle_str) {
                this.cycle_str = cycle_str;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setInit_money(String init_money) {
                this.init_money = init_money;
            }

            public void setInit_money_s(float init_money_s) {
                this.init_money_s = init_money_s;
            }

            public void setInit_name(String init_name) {
                this.init_name = init_name;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setSpe_money(String spe_money) {
                this.spe_money = spe_money;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            public void setYajin_money(String yajin_money) {
                this.yajin_money = yajin_money;
            }
        }

        /**
         * Group with an int flag is_yq and a text amount yq_money. JxzBean in the list entity uses
         * the same flag name is_yq.
         */
        public static class YqBean {

            private int is_yq;
            private String order_sn;
            private String order_title;
            private String yq_money;

            public int getIs_yq() {
                return is_yq;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_title() {
                return order_title;
            }

            public String getYq_money() {
                return yq_money;
            }

            public void setIs_yq(int is_yq) {
                this.is_yq = is_yq;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_title(String order_title) {
                this.order_title = order_title;
            }

            public void setYq_money(String yq_money) {
                this.yq_money = yq_money;
            }
        }

        /**
         * end_time's getter and setter sit above its field declaration. Member order has no effect
         * in Java, so it behaves like the other properties. All five fields are Strings, money
         * included, so unset ones read null rather than 0.
         */
        public static class YqZdBean {
            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            private String end_time;
            private String money;
            private String order_sn;
            private String status_tip;
            private String title;

            public String getMoney() {
                return money;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getStatus_tip() {
                return status_tip;
            }

            public String getTitle() {
                return title;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setStatus_tip(String status_tip) {
                this.status_tip = status_tip;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * All four fields are Strings, zdstatus included. Comparing its status is therefore a
         * string comparison, unlike the int order_status in DataBean.
         */
        public static class ZdBean {

            /**
             * Kept as text like the other money fields in this file; parse before using it in
             * arithmetic.
             */
            private String cycle_money;
            private String zdstatus;
            private String zdtime;
            private String zdtitle;

            public String getCycle_money() {
                return cycle_money;
            }

            public String getZdstatus() {
                return zdstatus;
            }

            public String getZdtime() {
                return zdtime;
            }

            public String getZdtitle() {
                return zdtitle;
            }

            public void setCycle_money(String cycle_money) {
                this.cycle_money = cycle_money;
            }

            public void setZdstatus(String zdstatus) {
                this.zdstatus = zdstatus;
            }

            public void setZdtime(String zdtime) {
                this.zdtime = zdtime;
            }

            public void setZdtitle(String zdtitle) {
                this.zdtitle = zdtitle;
            }
        }
    }
}
