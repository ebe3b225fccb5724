/*
 * Models a reply whose data object gives total_jifen as an int and a jifen_list page. That page
 * carries the same four paging counters as the other list entities and a list of DataBean rows,
 * each with change_desc, change_time and an int jifen. The paging wrapper sits one level deeper
 * than in the address and comment entities, so rows are reached by
 * getData().getJifen_list().getData().
 */
package com.bribeto.emall.entity;

import java.util.List;

public class MyIntegralEntity {

    private int code;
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

        private JifenListBean jifen_list;
        /**
         * Held apart from the rows and never recomputed from them here, so it need not equal the
         * rows on the current page, e.g. a page with rows 5 and -3 sums to 2 whatever this field
         * reads.
         */
        private int total_jifen;

        public JifenListBean getJifen_list() {
            return jifen_list;
        }

        public int getTotal_jifen() {
            return total_jifen;
        }

        public void setJifen_list(JifenListBean jifen_list) {
            this.jifen_list = jifen_list;
        }

        public void setTotal_jifen(int total_jifen) {
            this.total_jifen = total_jifen;
        }

        public static class JifenListBean {

            private int current_page;
            private int last_page;
            private int per_page;
            private int total;
            /**
             * Null, not empty, when never set; the getter returns this same list reference.
             */
            private List<DataBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getTotal() {
                return total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {

                private String change_desc;
                private String change_time;
                /**
                 * A signed int, so a row can hold a negative change; the description and time
                 * beside it stay raw strings.
                 */
                private int jifen;

                public String getChange_desc() {
                    return change_desc;
                }

                public String getChange_time() {
                    return change_time;
                }

                public int getJifen() {
                    return jifen;
                }

                public void setChange_desc(String change_desc) {
                    this.change_desc = change_desc;
                }

                public void setChange_time(String change_time) {
                    this.change_time = change_time;
                }

                public void setJifen(int jifen) {
                    this.jifen = jifen;
                }
            }
        }
    }
}
