/*
 * Holds one option group, a name and its ValsBean choices. It has the same fields as
 * YmzwProductInfoEntity.DataBean.SpeAttrBean, plus an isDate flag on each choice. No conversion
 * between the two shapes is defined here, so copying is done field by field.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class YmzwSpeItem {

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

    public static class ValsBean {
        /**
         * Follows the JavaBean boolean pattern with isDate() and setDate(boolean), so bean-style
         * tools see a property named date, not isDate. A new choice starts as false.
         */
        private boolean isDate;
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

        public boolean isDate() {
            return isDate;
        }

        public void setDate(boolean date) {
            isDate = date;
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
