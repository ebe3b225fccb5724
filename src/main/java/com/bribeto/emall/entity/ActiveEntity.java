/*
 * Models one page of the shop activity feed: the envelope (code, msg, time) wraps DataBeanX, which
 * carries last_page and the posts as DataBean entries. Each post holds its text fields, a list of
 * ImagesBean urls, the users in zhan_list and its CommentListBean entries. As with the other
 * response beans nothing is validated, so lists are null when their keys are absent and ints read
 * 0.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Shop activity feed (posts with images, likes and comments), paged.
 */
public class ActiveEntity {

    /**
     * Only code 1 is success (see BaseException); a missing key also leaves 0 here.
     */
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
     * The response nests data inside data: this outer level holds the page count and its own data
     * key holds the posts, so the two levels need different class names.
     */
    public static class DataBeanX {

        /**
         * Page count of the feed; 0 when absent, so callers paging through it must treat 0 as no
         * further pages.
         */
        private int last_page;
        /**
         * The posts of the requested page; null, not empty, when the server omits the key.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One post in the feed, with its images, like list and comments embedded.
         */
        public static class DataBean {

            private int id;
            private String dlogo;
            /**
             * 1 when the current user has liked the post.
             */
            private int is_zhan;
            /**
             * Users listed for this post, each with id, avatar and username; it is filled
             * independently of is_zhan, so the list can hold other users while is_zhan stays 0.
             */
            private List<ZhanListBean> zhan_list;
            /**
             * A plain JSON array here, whereas ActiveInfoEntity maps comment_list as an object
             * wrapping a data array; the two shapes are not interchangeable.
             */
            private List<CommentListBean> comment_list;
            /**
             * Kept as a string, not an int, so any comparison against it has to use string values.
             */
            private String type;
            private String title;
            private String content;
            /**
             * An array of objects each holding url, not an array of plain strings, so a body
             * sending bare strings would not fit this type.
             */
            private List<ImagesBean> images;
            private String dname;
            /**
             * Stored as the server's text; no date parsing happens here.
             */
            private String add_time;

            public int getId() {
                return id;
            }

            public String getDlogo() {
                return dlogo;
            }

            public int getIs_zhan() {
                return is_zhan;
            }

            public List<ZhanListBean> getZhan_list() {
                return zhan_list;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public String getDname() {
                return dname;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setDlogo(String dlogo) {
                this.dlogo = dlogo;
            }

            public void setIs_zhan(int is_zhan) {
                this.is_zhan = is_zhan;
            }

            public void setZhan_list(List<ZhanListBean> zhan_list) {
                this.zhan_list = zhan_list;
            }

            public void setComment_list(List<CommentListBean> comment_list) {
                this.comment_list = comment_list;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            /**
             * A feed comment carries only id, username and content, without the avatar and time
             * that ActiveInfoEntity's comments have.
             */
            public static class CommentListBean {

                private int id;
                private String username;
                private String content;

                public int getId() {
                    return id;
                }

                public String getUsername() {
                    return username;
                }

                public String getContent() {
                    return content;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * Wraps a single url; each image in the post is its own object.
             */
            public static class ImagesBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * One user in zhan_list; all three fields are optional and default to 0 or null.
             */
            public static class ZhanListBean {

                private int id;
                private String avatar;
                private String username;

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getUsername() {
                    return username;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
