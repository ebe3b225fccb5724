/*
 * Holds one reply for the lease home screen. Its DataBean carries the user fields is_auth,
 * true_name and avatar, a DeptinfoBean for the store, an OrderSubBean for one bill, a list of
 * OrderBean entries and a list of GoodsBean items. Each OrderBean may nest a YuqiBean that carries
 * its own order_sn, title and amount. All values are stored and returned as set, with no derived
 * fields.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Home of the lease module: the user, the store (deptinfo), the bill due (order_sub), current
 * orders and goods.
 */
public class LeaseIndexEntity {

    /**
     * The code defaults to 0, and this class gives it no meaning.
     */
    private int code;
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
         * The flag is a primitive int, so an unset value reads as 0, and any other value is stored
         * unchanged.
         */
        private int is_auth;
        private String true_name;
        private String avatar;
        /**
         * deptinfo and order_sub are single objects, and either is null when the reply left it
         * out.
         */
        private DeptinfoBean deptinfo;
        private OrderSubBean order_sub;
        /**
         * Both lists are returned as the stored references, and each is null when never set.
         */
        private List<OrderBean> order_list;
        private List<GoodsBean> goods;

        public int getIs_auth() {
            return is_auth;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public DeptinfoBean getDeptinfo() {
            return deptinfo;
        }

        public OrderSubBean getOrder_sub() {
            return order_sub;
        }

        public List<OrderBean> getOrder_list() {
            return order_list;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDeptinfo(DeptinfoBean deptinfo) {
            this.deptinfo = deptinfo;
        }

        public void setOrder_sub(OrderSubBean order_sub) {
            this.order_sub = order_sub;
        }

        public void setOrder_list(List<OrderBean> order_list) {
            this.order_list = order_list;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class DeptinfoBean {

            private String thumb;
            private String name;
            /**
             * This is another int flag with a default of 0 and no range check here.
             */
            private int is_business_open;
            /**
             * The score is a float, unlike the other numbers, which are strings or ints, and it
             * reads 0.0 when unset.
             */
            private float score;
            private String tel;
            /**
             * The coordinate is kept as one string, and nothing here parses it.
             */
            private String coordinate;
            private String address;

            public String getThumb() {
                return thumb;
            }

            public String getName() {
                return name;
            }

            public int getIs_business_open() {
                return is_business_open;
            }

            public float getScore() {
                return score;
            }

            public String getTel() {
                return tel;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public String getAddress() {
                return address;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIs_business_open(int is_business_open) {
                this.is_business_open = is_business_open;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class GoodsBean {

            private String goods_name;
            private String money;
            private String goods_img;
            /**
             * The goods id is a String here, while ids in the detail and cancel replies are ints,
             * so comparing them needs a conversion.
             */
            private String id;

            public String getGoods_name() {
                return goods_name;
            }

            public String getMoney() {
                return money;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getId() {
                return id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class OrderBean {

            private String order_status_tip;
            private String goods_name;
            private String tip;
            private String tip_two;
            /**
             * daoqi_time is a string and is never parsed or compared with the current time in this
             * class.
             */
            private String daoqi_time;
            /**
             * is_chaoshi and order_status are plain ints with no fixed set of values here, and
             * both read 0 when unset.
             */
            private int is_chaoshi;
            private int order_status;
            /**
             * This object is null unless the setter was called, so any use of its fields needs a
             * check first.
             */
            private YuqiBean yuqi;
            /**
             * order_id and order_sn are separate strings, and neither is derived from the other.
             */
            private String order_id;
            private String order_sn;

            public String getOrder_status_tip() {
                return order_status_tip;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getTip() {
                return tip;
            }

            public String getTip_two() {
                return tip_two;
            }

            public String getDaoqi_time() {
                return daoqi_time;
            }

            public int getIs_chaoshi() {
                return is_chaoshi;
            }

            public int getOrder_status() {
                return order_status;
            }

            public YuqiBean getYuqi() {
                return yuqi;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_status_tip(String order_status_tip) {
                this.order_status_tip = order_status_tip;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setTip_two(String tip_two) {
                this.tip_two = tip_two;
            }

            public void setDaoqi_time(String daoqi_time) {
                this.daoqi_time = daoqi_time;
            }

            public void setIs_chaoshi(int is_chaoshi) {
                this.is_chaoshi = is_chaoshi;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setYuqi(YuqiBean yuqi) {
                this.yuqi = yuqi;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public static class YuqiBean {

                /**
                 * The flag defaults to 0 and is not tied to yq_money in any way here.
                 */
                private int is_due_pay;
                /**
                 * This order_sn belongs to the nested object and is separate from the order_sn of
                 * the enclosing OrderBean. Setting one leaves the other as it was.
                 */
                private String order_sn;
                private String order_title;
                /**
                 * The amount is stored as text exactly as given.
                 */
                private String yq_money;

                public int getIs_due_pay() {
                    return is_due_pay;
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

                public void setIs_due_pay(int is_due_pay) {
                    this.is_due_pay = is_due_pay;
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
        }

        public static class OrderSubBean {

            private String title;
            private String money;
            /**
             * hk_time is a string and is never parsed or formatted here.
             */
            private String hk_time;
            /**
             * The bill's order_sn is stored independently of any entry in order_list, and nothing
             * here checks that the two match.
             */
            private String order_sn;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getHk_time() {
                return hk_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setHk_time(String hk_time) {
                this.hk_time = hk_time;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }
        }
    }
}
