/*
 * Holds the academy home response: a DataBean with three lists. The lists are lunbo entries with
 * type, btype, bid, url and thumb; TypeBean categories with name, id and icon; and ContentBean
 * sections, each with a title and a list of ListBean articles. The nesting goes DataBean to
 * ContentBean to ListBean, so reaching one article takes two list lookups. Every getter returns
 * the stored reference, and every setter stores what it is given.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Home of the business academy: carousel (lunbo), article types, and content sections with their
 * articles.
 */
public class MaterialCircleAcademyIndexEntity {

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
         * All three lists are null until their setters run. getLunbo, getType and getContent
         * return the stored lists themselves, so changes made through them reach this bean.
         */
        private List<LunboBean> lunbo;
        /**
         * This field is named type but holds TypeBean categories. It is unrelated to the int type
         * fields in LunboBean and ListBean.
         */
        private List<TypeBean> type;
        private List<ContentBean> content;

        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setLunbo(List<LunboBean> lunbo) {
            this.lunbo = lunbo;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String title;
            /**
             * Null until setList is called. A section with an empty or null list still has its
             * title, so a caller drawing sections must handle that case.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * An int, so an unset type reads as 0. The shown code gives no meaning to its
                 * values.
                 */
                private int type;
                private int id;
                private String thumb;
                private String title;
                /**
                 * Kept as a String exactly as set, with no parsing here. Any ordering or
                 * formatting by time needs the caller to parse it first.
                 */
                private String create_time;

                public int getType() {
                    return type;
                }

                public int getId() {
                    return id;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }
            }
        }

        public static class LunboBean {

            private int type;
            /**
             * type, btype and bid are ints that default to 0 when unset, alongside the String url.
             * The shown code does not decide which of them a tap uses.
             */
            private int btype;
            private int bid;
            private String url;
            private String thumb;

            public int getType() {
                return type;
            }

            public int getBtype() {
                return btype;
            }

            public int getBid() {
                return bid;
            }

            public String getUrl() {
                return url;
            }

            public String getThumb() {
                return thumb;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setBtype(int btype) {
                this.btype = btype;
            }

            public void setBid(int bid) {
                this.bid = bid;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        public static class TypeBean {

            private String name;
            /**
             * The category id is an int, so a missing value reads as 0.
             */
            private int id;
            private String icon;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
