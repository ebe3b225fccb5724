/*
 * Models a response whose data is a list rather than one object. Each DataBean entry pairs ids, a
 * name, a logo and counters with its own list of GoodsListBean items and an ArrayList of
 * ModuleBean entries. All classes are plain getter/setter holders with no checks, so unset numbers
 * read as 0 and unset strings and lists read as null.
 */
package com.bribeto.emall.entity;

import java.util.ArrayList;
import java.util.List;

public class FocusShopEntity {

    private int code;
    private String msg;
    private String time;
    /**
     * Unlike the single DataBean in IndexEntity and IndexNewEntity, this field holds a list, so
     * callers iterate it and must handle both null and an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int did;
        private String dlogo;
        private String dname;
        /**
         * goods_num is stored apart from goods_list, so nothing keeps it equal to
         * goods_list.size(); a bean with goods_num 5 can hold a list of 3 items, or null.
         */
        private int goods_num;
        private int id;
        private int show_status;
        private int sort;
        private List<GoodsListBean> goods_list;
        /**
         * Declared as ArrayList, not List, so setModule_list must be passed an ArrayList; a List
         * from Arrays.asList would not compile here.
         */
        private ArrayList<ModuleBean> module_list;

        public int getDid() {
            return did;
        }

        public String getDlogo() {
            return dlogo;
        }

        public String getDname() {
            return dname;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public int getId() {
            return id;
        }

        public int getShow_status() {
            return show_status;
        }

        public int getSort() {
            return sort;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public ArrayList<ModuleBean> getModule_list() {
            return module_list;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public void setDlogo(String dlogo) {
            this.dlogo = dlogo;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setModule_list(ArrayList<ModuleBean> module_list) {
            this.module_list = module_list;
        }

        public static class GoodsListBean {

            /**
             * The price is a String here, while IndexEntity's GoodsListBean holds it as an int, so
             * the two goods types cannot share price-handling code without converting.
             */
            private String dgoods_price;
            private String goods_img;
            private String goods_name;
            private int gspe_id;
            private int visit_count;

            public String getDgoods_price() {
                return dgoods_price;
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

            public int getVisit_count() {
                return visit_count;
            }

            public void setDgoods_price(String dgoods_price) {
                this.dgoods_price = dgoods_price;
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

            public void setVisit_count(int visit_count) {
                this.visit_count = visit_count;
            }
        }

        /**
         * ModuleBean is an inner class, not static, so each instance is tied to an enclosing
         * DataBean and is created as dataBean.new ModuleBean(); it has the same four fields as
         * IndexNewEntity's static ModuleBean but is a separate type.
         */
        public class ModuleBean {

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
