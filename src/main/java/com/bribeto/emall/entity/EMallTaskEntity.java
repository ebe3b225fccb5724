/*
 * Holds a numeric code, msg and time text and a data object grouping a JifenBean pair of totals, a
 * yqm string, a SignBeanX and a TaskBeanX that each pair summary counts with a list of items, a
 * ShareBean and a list of GoodsBean. Counts such as sign_num, total_num and yes_num are stored
 * beside their lists rather than derived from them, so they can disagree with the list sizes.
 * Every getter returns its field and every setter overwrites it, with no checks or copying; unset
 * references are null and unset numbers 0.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class EMallTaskEntity {

    /**
     * Primitive int, so 0 when never set.
     */
    private int code;
    private String msg;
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

        private JifenBean jifen;
        /**
         * Plain text with no format enforced here.
         */
        private String yqm;
        /**
         * The X suffix separates this wrapper from the SignBean element it holds; TaskBeanX and
         * TaskBean follow the same pattern.
         */
        private SignBeanX sign;
        private TaskBeanX task;
        private ShareBean share;
        /**
         * The list passed to setGoods is kept by reference, so caller and bean share it; null and
         * empty stay distinct.
         */
        private List<GoodsBean> goods;

        public JifenBean getJifen() {
            return jifen;
        }

        public String getYqm() {
            return yqm;
        }

        public SignBeanX getSign() {
            return sign;
        }

        public TaskBeanX getTask() {
            return task;
        }

        public ShareBean getShare() {
            return share;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setJifen(JifenBean jifen) {
            this.jifen = jifen;
        }

        public void setYqm(String yqm) {
            this.yqm = yqm;
        }

        public void setSign(SignBeanX sign) {
            this.sign = sign;
        }

        public void setTask(TaskBeanX task) {
            this.task = task;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class JifenBean {

            /**
             * Two independent ints; nothing keeps today_jifen within total_jifen, so today 30 with
             * total 20 is stored as given.
             */
            private int today_jifen;
            private int total_jifen;

            public int getToday_jifen() {
                return today_jifen;
            }

            public int getTotal_jifen() {
                return total_jifen;
            }

            public void setToday_jifen(int today_jifen) {
                this.today_jifen = today_jifen;
            }

            public void setTotal_jifen(int total_jifen) {
                this.total_jifen = total_jifen;
            }
        }

        public static class SignBeanX {

            /**
             * Not derived from the sign list, so it need not equal sign.size(); a list of 7
             * entries may sit beside sign_num 3.
             */
            private int sign_num;
            private List<SignBean> sign;

            public int getSign_num() {
                return sign_num;
            }

            public List<SignBean> getSign() {
                return sign;
            }

            public void setSign_num(int sign_num) {
                this.sign_num = sign_num;
            }

            public void setSign(List<SignBean> sign) {
                this.sign = sign;
            }

            public static class SignBean {

                /**
                 * is_sign and need_sign are ints, not booleans, so callers compare them with
                 * numbers, and an unset one reads as 0.
                 */
                private int is_sign;
                private int score;
                /**
                 * task_day and week_day are text and are not parsed here.
                 */
                private String task_day;
                private String week_day;
                private int need_sign;

                public int getIs_sign() {
                    return is_sign;
                }

                public int getScore() {
                    return score;
                }

                public String getTask_day() {
                    return task_day;
                }

                public String getWeek_day() {
                    return week_day;
                }

                public int getNeed_sign() {
                    return need_sign;
                }

                public void setIs_sign(int is_sign) {
                    this.is_sign = is_sign;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTask_day(String task_day) {
                    this.task_day = task_day;
                }

                public void setWeek_day(String week_day) {
                    this.week_day = week_day;
                }

                public void setNeed_sign(int need_sign) {
                    this.need_sign = need_sign;
                }
            }
        }

        public static class TaskBeanX {

            /**
             * Kept apart from the per-task total_num and yes_num; no code here sums those into
             * these, so updating a TaskBean leaves these counters unchanged.
             */
            private int total_num;
            private int yes_num;
            private List<TaskBean> task;

            public int getTotal_num() {
                return total_num;
            }

            public int getYes_num() {
                return yes_num;
            }

            public List<TaskBean> getTask() {
                return task;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public void setYes_num(int yes_num) {
                this.yes_num = yes_num;
            }

            public void setTask(List<TaskBean> task) {
                this.task = task;
            }

            public static class TaskBean {

                private String task_name;
                /**
                 * A bare int whose values are not interpreted anywhere in this class; button_txt
                 * is separate text, and nothing links the two.
                 */
                private int stat;
                private String remark;
                private String icon;
                /**
                 * A per-task score, separate from SignBean's per-day score; neither feeds
                 * JifenBean's totals anywhere in this code.
                 */
                private int score;
                private String button_txt;
                /**
                 * task_id is an int while goods_id is a String, so task_id compares with == and
                 * goods_id needs equals().
                 */
                private int task_id;
                private int total_num;
                private int yes_num;
                private String goods_id;

                public String getTask_name() {
                    return task_name;
                }

                public int getStat() {
                    return stat;
                }

                public String getRemark() {
                    return remark;
                }

                public String getIcon() {
                    return icon;
                }

                public int getScore() {
                    return score;
                }

                public String getButton_txt() {
                    return button_txt;
                }

                public int getTask_id() {
                    return task_id;
                }

                public int getTotal_num() {
                    return total_num;
                }

                public int getYes_num() {
                    return yes_num;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setTask_name(String task_name) {
                    this.task_name = task_name;
                }

                public void setStat(int stat) {
                    this.stat = stat;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setButton_txt(String button_txt) {
                    this.button_txt = button_txt;
                }

                public void setTask_id(int task_id) {
                    this.task_id = task_id;
                }

                public void setTotal_num(int total_num) {
                    this.total_num = total_num;
                }

                public void setYes_num(int yes_num) {
                    this.yes_num = yes_num;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }
            }
        }

        /**
         * Declared without static, unlike every other nested bean in DataBean, so direct
         * construction needs an enclosing instance: dataBean.new ShareBean(). It is a distinct
         * type from EMallShareLogEntity.DataBean.ShareBean even though both hold title and fm, so
         * values cannot be assigned across.
         */
        public class ShareBean {

            private String title;
            private String fm;

            public String getTitle() {
                return title;
            }

            public String getFm() {
                return fm;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setFm(String fm) {
                this.fm = fm;
            }
        }

        /**
         * goods_id here is a String like TaskBean's, so a task's goods_id can be matched against
         * these items with equals().
         */
        public static class GoodsBean {

            private String goods_id;
            private String goods_name;
            private String goods_img;
            /**
             * goods_price and market_price are doubles: they default to 0.0 and carry binary
             * rounding, so 19.9 * 3 gives 59.699999999999996; round before showing them or testing
             * equality.
             */
            private double goods_price;
            private double market_price;
            /**
             * A plain int per item, unrelated to DataBean's JifenBean object despite the shared
             * name.
             */
            private int jifen;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public double getMarket_price() {
                return market_price;
            }

            public int getJifen() {
                return jifen;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public void setMarket_price(double market_price) {
                this.market_price = market_price;
            }

            public void setJifen(int jifen) {
                this.jifen = jifen;
            }
        }
    }
}
