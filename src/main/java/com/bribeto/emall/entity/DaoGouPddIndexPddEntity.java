/*
 * Models the shopping-guide home response. The envelope holds DataBeanX, which groups the category
 * tabs, the top banners, two middle ad rows, the bargain title and a page of goods items. Each
 * banner and ad carries an img, a bgcolor string and a TargetBean for what a tap opens. AdTopBean
 * and AdCenterBean declare separate TargetBean classes of the same shape, so code handling taps
 * for both needs two overloads or a copy from one to the other.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Home of the shopping guide: banners (ad_top), two ad rows, categories, the bargain title and
 * recommended goods, paged.
 */
public class DaoGouPddIndexPddEntity {

    private int code;
    /**
     * The type is DataBeanX, not DataBean, and both the envelope's getter and its setter use it,
     * so a rename must touch both.
     */
    private DataBeanX data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBeanX {

        private List<CatListBean> cat_list;
        private List<AdTopBean> ad_top;
        /**
         * ad_center0 and ad_center1 share the AdCenterBean type, so one adapter can render either
         * row. They are still two lists, set and read separately.
         */
        private List<AdCenterBean> ad_center0;
        private List<AdCenterBean> ad_center1;
        /**
         * A single string, not a bean. It is null until set, so a title view should allow for
         * that.
         */
        private String tejia_name;
        private GoodsListBean goods_list;

        public List<CatListBean> getCat_list() {
            return cat_list;
        }

        public List<AdTopBean> getAd_top() {
            return ad_top;
        }

        public List<AdCenterBean> getAd_center0() {
            return ad_center0;
        }

        public List<AdCenterBean> getAd_center1() {
            return ad_center1;
        }

        public String getTejia_name() {
            return tejia_name;
        }

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public void setCat_list(List<CatListBean> cat_list) {
            this.cat_list = cat_list;
        }

        public void setAd_top(List<AdTopBean> ad_top) {
            this.ad_top = ad_top;
        }

        public void setAd_center0(List<AdCenterBean> ad_center0) {
            this.ad_center0 = ad_center0;
        }

        public void setAd_center1(List<AdCenterBean> ad_center1) {
            this.ad_center1 = ad_center1;
        }

        public void setTejia_name(String tejia_name) {
            this.tejia_name = tejia_name;
        }

        public void setGoods_list(GoodsListBean goods_list) {
            this.goods_list = goods_list;
        }

        public static class AdCenterBean {

            /**
             * Null when no target was set. Calling getFlag on it then throws a
             * NullPointerException, so a tap handler should test it first.
             */
            private TargetBean target;
            private String bgcolor;
            private String img;

            public TargetBean getTarget() {
                return target;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public String getImg() {
                return img;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Where a tap leads: flag says the kind of target, val its value.
             */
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

        public static class AdTopBean {

            private String img;
            /**
             * Points to AdTopBean.TargetBean, not the ad-center one. The two types have the same
             * fields but are not assignable to each other.
             */
            private TargetBean target;
            private String bgcolor;

            public String getImg() {
                return img;
            }

            public TargetBean getTarget() {
                return target;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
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

        public static class CatListBean {

            private String cat_name;
            /**
             * An int, so a missing id reads as 0 and cannot be told apart from an explicit 0.
             */
            private int cat_id;

            public String getCat_name() {
                return cat_name;
            }

            public int getCat_id() {
                return cat_id;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }
        }

        /**
         * Has the same fields as the goods pages in the rank, search and special entities but is a
         * distinct type, so a shared pager has to be written against the fields, not this class.
         */
        public static class GoodsListBean {

            private List<DaoGouPddGoodsListItemEntity> data;
            /**
             * current_page and last_page are plain ints with no check between them, so a
             * current_page greater than last_page is accepted as set.
             */
            private int current_page;
            private int last_page;

            /**
             * Returns the stored list itself, so appending the next page's items to it changes
             * this entity's data in place.
             */
            public List<DaoGouPddGoodsListItemEntity> getData() {
                return data;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setData(List<DaoGouPddGoodsListItemEntity> data) {
                this.data = data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }
        }
    }
}
