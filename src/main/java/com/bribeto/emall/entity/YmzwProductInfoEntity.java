/*
 * Holds a product detail response in the code, msg, time and data envelope. DataBean carries the
 * product's name, money text, stock text, int flags and two image lists, plus two option lists.
 * cycle_date holds CycleDateBean entries, and spe_attr holds named groups whose choices are
 * ValsBean entries. Each entry records its choice state in an int selected field, and nothing here
 * limits how many entries in a list are selected. Getters return lists as stored, so edits through
 * them change this object.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class YmzwProductInfoEntity {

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

        private String goods_name;
        private String gspe_money;
        /**
         * id is a String here, while the ids in CycleDateBean and ValsBean are ints, so comparing
         * them needs a conversion.
         */
        private String id;
        private int is_maiduan;
        private int is_xuzu;
        /**
         * sale_num is an int, but store_count below is a String, so the two counts need different
         * handling.
         */
        private int sale_num;
        private String speid_str;
        /**
         * Product-level store_count is text, while each ValsBean has its own int store_count. They
         * are set independently, so nothing here keeps the product count equal to any sum of the
         * option counts.
         */
        private String store_count;
        private String tel;
        /**
         * yajin_money and gspe_money are text, like zujin_txt, so parse them before any
         * arithmetic.
         */
        private String yajin_money;
        private String zujin_txt;
        /**
         * Each of the four lists is null until its setter runs. An absent list differs from an
         * empty one, so callers iterate only after a null check.
         */
        private List<CycleDateBean> cycle_date;
        private List<String> desc_imgs;
        private List<SpeAttrBean> spe_attr;
        private List<String> thumb;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGspe_money() {
            return gspe_money;
        }

        public String getId() {
            return id;
        }

        public int getIs_maiduan() {
            return is_maiduan;
        }

        public int getIs_xuzu() {
            return is_xuzu;
        }

        public int getSale_num() {
            return sale_num;
        }

        public String getSpeid_str() {
            return speid_str;
        }

        public String getStore_count() {
            return store_count;
        }

        public String getTel() {
            return tel;
        }

        public String getYajin_money() {
            return yajin_money;
        }

        public String getZujin_txt() {
            return zujin_txt;
        }

        public List<CycleDateBean> getCycle_date() {
            return cycle_date;
        }

        public List<String> getDesc_imgs() {
            return desc_imgs;
        }

        public List<SpeAttrBean> getSpe_attr() {
            return spe_attr;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGspe_money(String gspe_money) {
            this.gspe_money = gspe_money;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_maiduan(int is_maiduan) {
            this.is_maiduan = is_maiduan;
        }

        public void setIs_xuzu(int is_xuzu) {
            this.is_xuzu = is_xuzu;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public void setSpeid_str(String speid_str) {
            this.speid_str = speid_str;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setYajin_money(String yajin_money) {
            this.yajin_money = yajin_money;
        }

        public void setZujin_txt(String zujin_txt) {
            this.zujin_txt = zujin_txt;
        }

        public void setCycle_date(List<CycleDateBean> cycle_date) {
            this.cycle_date = cycle_date;
        }

        public void setDesc_imgs(List<String> desc_imgs) {
            this.desc_imgs = desc_imgs;
        }

        public void setSpe_attr(List<SpeAttrBean> spe_attr) {
            this.spe_attr = spe_attr;
        }

        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        /**
         * Duration choice. It has id, selected and val like ValsBean but no store_count, and
         * selected reads 0 when unset.
         */
        public static class CycleDateBean {

            private int id;
            private int selected;
            private String val;

            public int getId() {
                return id;
            }

            public int getSelected() {
                return selected;
            }

            public String getVal() {
                return val;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }

        /**
         * One attribute group: a name plus its choices. YmzwSpeItem has the same name and vals
         * shape.
         */
        public static class SpeAttrBean {

            private String name;
            private List<ValsBean> vals;

            public String getName() {
                return name;
            }

            public List<ValsBean> getVals() {
                return vals;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVals(List<ValsBean> vals) {
                this.vals = vals;
            }

            /**
             * One choice in a group. store_count is per choice and reads 0 when unset, which can't
             * be told apart from a stated zero.
             */
            public static class ValsBean {

                private int id;
                private int selected;
                private int store_count;
                private String val;

                public int getId() {
                    return id;
                }

                public int getSelected() {
                    return selected;
                }

                public int getStore_count() {
                    return store_count;
                }

                public String getVal() {
                    return val;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }

                public void setStore_count(int store_count) {
                    this.store_count = store_count;
                }

                public void setVal(String val) {
                    this.val = val;
                }
            }
        }
    }
}
