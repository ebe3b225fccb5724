/*
 * Models the membership upgrade page under the code, data, msg and time envelope, with DataBean
 * holding four sections named one, two, three and four. one is an OneBean with the level, profile
 * strings, share text, level icons and a TaskBean of progress rows. two and three are both lists
 * of ThreeBean image holders, and four is a list of FourBean groups, each with its own goods list.
 * These goods use a nested GoodsListBean with goods_short_name and dgoods_price, not the shared
 * goods item type, so they cannot be passed where a DaoGouPddGoodsListItemEntity is expected.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The membership upgrade page: the user and level tasks (one), benefit images (two, three) and
 * goods to buy (four).
 */
public class DaoGouPrivilegeEscalationEntity {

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
         * Null until setOne is called, so reading the task or level icons needs a null check on
         * one first.
         */
        private OneBean one;
        /**
         * two and three share ThreeBean, so one image adapter serves both lists; they differ only
         * in which field holds them.
         */
        private List<ThreeBean> two;
        private List<ThreeBean> three;
        /**
         * Each FourBean wraps a list rather than a single goods, so the page holds a list of
         * lists. An empty four and a FourBean with an empty goods_list both yield no goods.
         */
        private List<FourBean> four;

        public OneBean getOne() {
            return one;
        }

        public List<ThreeBean> getTwo() {
            return two;
        }

        public List<ThreeBean> getThree() {
            return three;
        }

        public List<FourBean> getFour() {
            return four;
        }

        public void setOne(OneBean one) {
            this.one = one;
        }

        public void setTwo(List<ThreeBean> two) {
            this.two = two;
        }

        public void setThree(List<ThreeBean> three) {
            this.three = three;
        }

        public void setFour(List<FourBean> four) {
            this.four = four;
        }

        public static class FourBean {

            private List<GoodsListBean> goods_list;

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public static class GoodsListBean {

                private String goods_img;
                private String goods_name;
                /**
                 * goods_short_name and goods_name are independent strings, and nothing here fills
                 * one from the other when it is missing.
                 */
                private String goods_short_name;
                /**
                 * dgoods_price is a string kept as given, and this bean has no other price field
                 * to fall back on.
                 */
                private String dgoods_price;
                private String goods_id;

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_short_name() {
                    return goods_short_name;
                }

                public String getDgoods_price() {
                    return dgoods_price;
                }

                public String getGoods_id() {
                    return goods_id;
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

                public void setDgoods_price(String dgoods_price) {
                    this.dgoods_price = dgoods_price;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }
            }
        }

        public static class OneBean {

            /**
             * An int that is 0 when unset. Nothing here ties it to positions in level_icon, so
             * matching a level to an icon is left to the code that reads both.
             */
            private int level;
            /**
             * ShareBean holds title and fm as strings, each null until set.
             */
            private ShareBean share;
            private String avatar;
            private String icon;
            /**
             * username and name are separate strings with no rule linking them.
             */
            private String username;
            private String name;
            /**
             * Each LevelIconBean carries its own is_lock, so lock state is kept per icon and not
             * derived from level here.
             */
            private List<LevelIconBean> level_icon;
            private TaskBean task;

            public int getLevel() {
                return level;
            }

            public ShareBean getShare() {
                return share;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIcon() {
                return icon;
            }

            public String getUsername() {
                return username;
            }

            public String getName() {
                return name;
            }

            public List<LevelIconBean> getLevel_icon() {
                return level_icon;
            }

            public TaskBean getTask() {
                return task;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLevel_icon(List<LevelIconBean> level_icon) {
                this.level_icon = level_icon;
            }

            public void setTask(TaskBean task) {
                this.task = task;
            }

            public static class LevelIconBean {

                private String icon;
                private String name;
                /**
                 * Held as an int, not a boolean, so any value passes through unchanged; when unset
                 * it is 0.
                 */
                private int is_lock;

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }

                public int getIs_lock() {
                    return is_lock;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIs_lock(int is_lock) {
                    this.is_lock = is_lock;
                }
            }

            public static class ShareBean {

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

            public static class TaskBean {

                private String tip;
                /**
                 * tip and up_tip are both stored as given, and neither is built from the other or
                 * from list.
                 */
                private String up_tip;
                /**
                 * is_up is an int beside the two text tips; this class does not decide which tip
                 * goes with which value.
                 */
                private int is_up;
                /**
                 * Rows of progress, each a name with curr_num and num. The list is returned as
                 * stored, with no copy.
                 */
                private List<ListBean> list;

                public String getTip() {
                    return tip;
                }

                public String getUp_tip() {
                    return up_tip;
                }

                public int getIs_up() {
                    return is_up;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setTip(String tip) {
                    this.tip = tip;
                }

                public void setUp_tip(String up_tip) {
                    this.up_tip = up_tip;
                }

                public void setIs_up(int is_up) {
                    this.is_up = is_up;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public static class ListBean {

                    private String name;
                    /**
                     * curr_num and num are doubles, so a ratio is plain double arithmetic: 3.0 /
                     * 10.0 gives 0.3, while a num of 0.0 gives Infinity (or NaN if curr_num is 0.0
                     * too) rather than an exception.
                     */
                    private double curr_num;
                    private double num;

                    public String getName() {
                        return name;
                    }

                    public double getCurr_num() {
                        return curr_num;
                    }

                    public double getNum() {
                        return num;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setCurr_num(double curr_num) {
                        this.curr_num = curr_num;
                    }

                    public void setNum(double num) {
                        this.num = num;
                    }
                }
            }
        }

        public static class ThreeBean {

            /**
             * The only field of ThreeBean; an item whose img was never set returns null.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
