/*
 * Models a paginated list of comments plus tab counts, wrapped in the same code, data, msg, time
 * envelope as the other entities. DataBeanX holds the paging counters, the page of DataBean
 * comments and a list of TabListBean title/count pairs, and each comment can carry nested
 * SonListBean replies that have only a username and content. All classes are getter/setter holders
 * with no logic, so a page is read by calling getData(), then getData() again for the comment
 * list, then going into each comment's son_list and images_list.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class LeaseShopCommentEntity {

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

    /**
     * The key data appears at two levels: this class is the wrapper, and the element type of its
     * own data list is DataBean.
     */
    public static class DataBeanX {

        /**
         * The four paging counters are stored exactly as set; nothing checks that current_page
         * stays within last_page or that the list size matches per_page.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Null, not empty, when the page was never filled, so loop over it only after a null
         * check.
         */
        private List<DataBean> data;
        /**
         * Separate from the comment list: each TabListBean pairs a title with a count, and nothing
         * here sums these counts or checks them against total.
         */
        private List<TabListBean> tab_list;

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

        public List<TabListBean> getTab_list() {
            return tab_list;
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

        public void setTab_list(List<TabListBean> tab_list) {
            this.tab_list = tab_list;
        }

        public static class DataBean {

            private String avatar;
            private String content;
            private String create_time;
            private int dislike_num;
            private String goods_name;
            private int id;
            /**
             * Declared as Object, so it accepts any value shape, whether a string, a list or a
             * map, and readers must check its runtime type before casting; images_list below is
             * typed as List<String> instead.
             */
            private Object images;
            /**
             * is_dislike and is_like are ints next to the dislike_num and like_num counts; each is
             * set on its own, so changing a flag does not change the matching count.
             */
            private int is_dislike;
            private int is_like;
            private int like_num;
            private int order_id;
            /**
             * Stored as a plain int with no range check here.
             */
            private int star_num;
            private String username;
            private List<String> images_list;
            /**
             * Each reply has only content and username, with no id or time of its own, so replies
             * are told apart only by their position in this list.
             */
            private List<SonListBean> son_list;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getDislike_num() {
                return dislike_num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getId() {
                return id;
            }

            public Object getImages() {
                return images;
            }

            public int getIs_dislike() {
                return is_dislike;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getLike_num() {
                return like_num;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getStar_num() {
                return star_num;
            }

            public String getUsername() {
                return username;
            }

            public List<String> getImages_list() {
                return images_list;
            }

            public List<SonListBean> getSon_list() {
                return son_list;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDislike_num(int dislike_num) {
                this.dislike_num = dislike_num;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(Object images) {
                this.images = images;
            }

            public void setIs_dislike(int is_dislike) {
                this.is_dislike = is_dislike;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setStar_num(int star_num) {
                this.star_num = star_num;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setImages_list(List<String> images_list) {
                this.images_list = images_list;
            }

            public void setSon_list(List<SonListBean> son_list) {
                this.son_list = son_list;
            }

            public static class SonListBean {
                private String content;
                private String username;

                public String getContent() {
                    return content;
                }

                public String getUsername() {
                    return username;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }

        /**
         * One tab entry: a title string and an int count, which reads 0 when it was never set.
         */
        public static class TabListBean {

            private int count;
            private String title;

            public int getCount() {
                return count;
            }

            public String getTitle() {
                return title;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
