/*
 * Holds a numeric code, msg and time text and a nested data object, in mutable holders whose
 * methods only store and return values. DataBean gathers several money amounts, a paged ListBean
 * of per-user rows, two ShareBean title and fm pairs, and two flat per-user lists, emall_ur_list
 * and zict_data. Every getter returns its field as last set and every setter overwrites it, with
 * no checks, computing or copying, so the calls can come in any order. Fields that are never set
 * keep Java defaults: null for references, and 0 or 0.0 for numbers.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class EMallShareLogEntity {

    /**
     * A primitive int, so it reads 0 when never set and cannot show that it was absent.
     */
    private int code;
    private String msg;
    /**
     * Kept as plain text; nothing here parses it into a date, so any format check belongs to the
     * caller.
     */
    private String time;
    /**
     * Null until setData runs, so chains such as getData().getList().getData() need a null check
     * at each step.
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

    /**
     * Static nested class, so it can be built without an enclosing EMallShareLogEntity instance.
     */
    public static class DataBean {

        /**
         * use_money and dai_money are text rather than numbers, so sums or comparisons need
         * parsing first, and a value that is not numeric fails only at that point.
         */
        private String use_money;
        private String dai_money;
        /**
         * A double, unlike the two text amounts above, so it defaults to 0.0 and carries binary
         * rounding: 0.1 + 0.2 gives 0.30000000000000004, so format it before showing it.
         */
        private double total_money;
        /**
         * Despite its name this is not a java.util.List but a ListBean object, whose rows sit in
         * its own getData().
         */
        private ListBean list;
        private String tjm_code;
        private String zhuanti;
        private String share_rule_text;
        private String share_info_money;
        /**
         * share and zc_share use the same ShareBean type, so one handler serves both, yet each
         * stays null on its own until set.
         */
        private ShareBean share;
        private ShareBean zc_share;
        /**
         * setEmall_ur_list keeps the caller's list object itself, so later changes to that list
         * show through the getter, and a null here differs from an empty list.
         */
        private List<EmallUrListBean> emall_ur_list;
        private List<ZictBean> zict_data;

        public String getUse_money() {
            return use_money;
        }

        public String getDai_money() {
            return dai_money;
        }

        public double getTotal_money() {
            return total_money;
        }

        public ListBean getList() {
            return list;
        }

        public String getTjm_code() {
            return tjm_code;
        }

        public String getZhuanti() {
            return zhuanti;
        }

        public String getShare_rule_text() {
            return share_rule_text;
        }

        public String getShare_info_money() {
            return share_info_money;
        }

        public ShareBean getShare() {
            return share;
        }

        public ShareBean getZc_share() {
            return zc_share;
        }

        public List<EmallUrListBean> getEmall_ur_list() {
            return emall_ur_list;
        }

        public List<ZictBean> getZict_data() {
            return zict_data;
        }

        public void setUse_money(String use_money) {
            this.use_money = use_money;
        }

        public void setDai_money(String dai_money) {
            this.dai_money = dai_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public void setTjm_code(String tjm_code) {
            this.tjm_code = tjm_code;
        }

        public void setZhuanti(String zhuanti) {
            this.zhuanti = zhuanti;
        }

        public void setShare_rule_text(String share_rule_text) {
            this.share_rule_text = share_rule_text;
        }

        public void setShare_info_money(String share_info_money) {
            this.share_info_money = share_info_money;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public void setZc_share(ShareBean zc_share) {
            this.zc_share = zc_share;
        }

        public void setEmall_ur_list(List<EmallUrListBean> emall_ur_list) {
            this.emall_ur_list = emall_ur_list;
        }

        public void setZict_data(List<ZictBean> zict_data) {
            this.zict_data = zict_data;
        }

        /**
         * Four int page counters beside a list of rows; nothing checks that they agree, so total
         * 25 and per_page 10 with data holding 3 rows is stored as given.
         */
        public static class ListBean {

            private int current_page;
            private int total;
            private int per_page;
            private int last_page;
            private List<DataBeanX> data;

            public int getCurrent_page() {
                return current_page;
            }

            public int getTotal() {
                return total;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            /**
             * Declared without static, so each instance belongs to an enclosing ListBean and
             * direct construction must be written listBean.new DataBeanX(), unlike the static
             * nested types here.
             */
            public class DataBeanX {

                private String username;
                private String avatar;
                private String status_tip;
                /**
                 * status is a number and status_tip is separate text; setting one leaves the other
                 * as it was, so a caller changing both must call both setters.
                 */
                private int status;
                private String create_time;
                /**
                 * Defaults to 0 when never set, which cannot be told apart from a real score of 0.
                 */
                private int score;

                public String getUsername() {
                    return username;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getStatus_tip() {
                    return status_tip;
                }

                public int getStatus() {
                    return status;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public int getScore() {
                    return score;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setStatus_tip(String status_tip) {
                    this.status_tip = status_tip;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setScore(int score) {
                    this.score = score;
                }
            }
        }

        /**
         * Another inner class, this time of DataBean, so building one directly needs a DataBean
         * instance: dataBean.new EmallUrListBean().
         */
        public class EmallUrListBean {

            private String username;
            private String avatar;
            private String create_time;
            /**
             * A String here, while DataBean's field of the same name is a double, so moving a
             * value between the two needs parsing or formatting.
             */
            private String total_money;
            private String dai_money;
            private int status;
            private String status_tip;

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getDai_money() {
                return dai_money;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_tip() {
                return status_tip;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public void setDai_money(String dai_money) {
                this.dai_money = dai_money;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_tip(String status_tip) {
                this.status_tip = status_tip;
            }
        }

        /**
         * Also an inner class of DataBean, so it can be built directly only through an existing
         * DataBean instance.
         */
        public class ZictBean {

            /**
             * Stored as given; no code here orders zict_data by sort, so any ordering is up to
             * whoever reads the list.
             */
            private int sort;
            private String username;
            /**
             * Kept as text, so leading zeros or non-digit characters survive exactly as stored.
             */
            private String user_num;
            private String jiangli_money;

            public int getSort() {
                return sort;
            }

            public String getUsername() {
                return username;
            }

            public String getUser_num() {
                return user_num;
            }

            public String getJiangli_money() {
                return jiangli_money;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUser_num(String user_num) {
                this.user_num = user_num;
            }

            public void setJiangli_money(String jiangli_money) {
                this.jiangli_money = jiangli_money;
            }
        }

        /**
         * Static, unlike the three inner classes beside it; its methods come before the fields
         * they use, which Java allows because member order in a class body does not affect access.
         */
        public static class ShareBean {
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFm() {
                return fm;
            }

            public void setFm(String fm) {
                this.fm = fm;
            }

            private String title;
            private String fm;
        }
    }
}
