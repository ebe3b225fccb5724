/*
 * Models a response holding one DataBean with a detailed shop record, a list of categories each
 * carrying its own goods, a list of module entries and several int flags. The shop, category and
 * goods types implement Serializable, so a ShopInfoBean, or a whole category with its goods, can
 * be written through Java serialization, while DataBean and ModuleBean cannot. All types are plain
 * holders with getters and setters and no checks, so unset ints read as 0 and unset strings,
 * objects and lists read as null.
 */
package com.bribeto.emall.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndexNewEntity {

    private int code;
    /**
     * Null until setData runs; getData() hands back that same object, so changes to it are visible
     * to every holder of this entity.
     */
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
         * bxk_auth, is_phone, recommend_havegoods, rescue_auth and is_show_xy are ints rather than
         * booleans, so any integer can be stored; the class gives no meaning to particular values.
         */
        private int bxk_auth;
        private int is_phone;
        private String recommend_adimg;
        private int recommend_havegoods;
        private int rescue_auth;
        private ShopInfoBean shop_info;
        /**
         * cat_list is declared as ArrayList while module_list is a List, so setCat_list accepts
         * only an ArrayList and getCat_list exposes ArrayList methods such as ensureCapacity
         * without a cast.
         */
        private ArrayList<CatListBean> cat_list;
        private List<ModuleBean> module_list;
        private int is_show_xy;

        public int getBxk_auth() {
            return bxk_auth;
        }

        public int getIs_phone() {
            return is_phone;
        }

        public String getRecommend_adimg() {
            return recommend_adimg;
        }

        public int getRecommend_havegoods() {
            return recommend_havegoods;
        }

        public int getRescue_auth() {
            return rescue_auth;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public ArrayList<CatListBean> getCat_list() {
            return cat_list;
        }

        /**
         * Returns the stored list itself; an unset module list reads as null, not as an empty
         * list.
         */
        public List<ModuleBean> getModule_list() {
            return module_list;
        }

        public void setBxk_auth(int bxk_auth) {
            this.bxk_auth = bxk_auth;
        }

        public void setIs_phone(int is_phone) {
            this.is_phone = is_phone;
        }

        public void setRecommend_adimg(String recommend_adimg) {
            this.recommend_adimg = recommend_adimg;
        }

        public void setRecommend_havegoods(int recommend_havegoods) {
            this.recommend_havegoods = recommend_havegoods;
        }

        public void setRescue_auth(int rescue_auth) {
            this.rescue_auth = rescue_auth;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public void setCat_list(ArrayList<CatListBean> cat_list) {
            this.cat_list = cat_list;
        }

        public void setModule_list(List<ModuleBean> module_list) {
            this.module_list = module_list;
        }

        /**
         * Its getter and setter sit after the others but work the same way: a plain int that reads
         * 0 until set.
         */
        public int getIs_show_xy() {
            return is_show_xy;
        }

        public void setIs_show_xy(int is_show_xy) {
            this.is_show_xy = is_show_xy;
        }

        /**
         * Implements Serializable without declaring serialVersionUID, so the runtime derives one
         * from the class shape; adding, removing or retyping a field changes it, and data written
         * before such a change then fails to read back with an InvalidClassException.
         */
        public static class ShopInfoBean implements Serializable{

            private String address;
            /**
             * province, city, county and town are ints while region and address are Strings; the
             * bean does not check that they agree with one another.
             */
            private int city;
            private int county;
            private int eid;
            private int id;
            private String logo;
            private String name;
            private int province;
            private String region;
            private String remark;
            private int shopid;
            private String tel;
            private int tempid;
            private String thumb;
            private String times;
            private int town;
            private String weeks;
            /**
             * coordinate is a single String with no parsing or format check here; its getter and
             * setter come last in the class.
             */
            private String coordinate;

            public String getAddress() {
                return address;
            }

            public int getCity() {
                return city;
            }

            public int getCounty() {
                return county;
            }

            public int getEid() {
                return eid;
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

            public int getProvince() {
                return province;
            }

            public String getRegion() {
                return region;
            }

            public String getRemark() {
                return remark;
            }

            public int getShopid() {
                return shopid;
            }

            public String getTel() {
                return tel;
            }

            public int getTempid() {
                return tempid;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTimes() {
                return times;
            }

            public int getTown() {
                return town;
            }

            public String getWeeks() {
                return weeks;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public void setCounty(int county) {
                this.county = county;
            }

            public void setEid(int eid) {
                this.eid = eid;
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

            public void setProvince(int province) {
                this.province = province;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setTempid(int tempid) {
                this.tempid = tempid;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public void setTown(int town) {
                this.town = town;
            }

            public void setWeeks(String weeks) {
                this.weeks = weeks;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }
        }

        public static class CatListBean implements Serializable {

            /**
             * checked is the only boolean in these types and uses the isChecked/setChecked pair;
             * it defaults to false and is stored with the category data, so serializing a category
             * also writes its checked state.
             */
            private boolean checked;
            private int cat_id;
            private String cat_name;
            /**
             * son_ids is kept as one String, not a list; this class does no splitting or parsing
             * of it.
             */
            private String son_ids;
            /**
             * Serializing a category also writes its goods_list, which works because ArrayList and
             * GoodsListBean are both Serializable; a null list is written as null.
             */
            private ArrayList<GoodsListBean> goods_list;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getCat_id() {
                return cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public String getSon_ids() {
                return son_ids;
            }

            /**
             * Returns the stored ArrayList itself, so adding goods through it changes this
             * category.
             */
            public ArrayList<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public void setSon_ids(String son_ids) {
                this.son_ids = son_ids;
            }

            public void setGoods_list(ArrayList<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Holds dgoods_price and dmarket_price as Strings and dgoods_score as an int; no
             * arithmetic is done here, so comparing the two prices means parsing them first, for
             * example Double.parseDouble("12.50").
             */
            public static class GoodsListBean implements Serializable{

                private String cat_name;
                private String dgoods_price;
                private int dgoods_score;
                private String dmarket_price;
                private String goods_img;
                private String goods_name;
                private int gspe_id;
                /**
                 * img is separate from goods_img; each is set and read on its own, and neither
                 * getter falls back to the other.
                 */
                private String img;
                private int visit_count;

                public String getCat_name() {
                    return cat_name;
                }

                public String getDgoods_price() {
                    return dgoods_price;
                }

                public int getDgoods_score() {
                    return dgoods_score;
                }

                public String getDmarket_price() {
                    return dmarket_price;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getGspe_id() {
                    return gspe_id;
                }

                public String getImg() {
                    return img;
                }

                public int getVisit_count() {
                    return visit_count;
                }

                public void setCat_name(String cat_name) {
                    this.cat_name = cat_name;
                }

                public void setDgoods_price(String dgoods_price) {
                    this.dgoods_price = dgoods_price;
                }

                public void setDgoods_score(int dgoods_score) {
                    this.dgoods_score = dgoods_score;
                }

                public void setDmarket_price(String dmarket_price) {
                    this.dmarket_price = dmarket_price;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGspe_id(int gspe_id) {
                    this.gspe_id = gspe_id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setVisit_count(int visit_count) {
                    this.visit_count = visit_count;
                }
            }
        }

        /**
         * Not Serializable, unlike the shop, category and goods types, so writing a ModuleBean
         * through ObjectOutputStream throws NotSerializableException; it is a static class with
         * the same fields as FocusShopEntity's inner ModuleBean but a distinct type.
         */
        public static class ModuleBean {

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
}
