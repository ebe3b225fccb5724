/*
 * Models the detail response for one post: DataBeanX groups a DetailBean (author fields, counters,
 * is_zhan and images), zhan_count and a CommentListBean wrapper whose data list holds the
 * comments. It reuses key names from ActiveEntity but none of its classes, so every nested type
 * here is distinct. No field is checked; missing lists stay null and missing ints 0.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * One activity post (detail) with its like count and paged comments.
 */
public class ActiveInfoEntity {

    /**
     * Only code 1 is success (see BaseException); a missing key leaves 0, which is not success
     * either.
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
     * The payload under data, holding the post, its count and its comments side by side.
     */
    public static class DataBeanX {

        private DetailBean detail;
        /**
         * Top-level int beside detail rather than inside it; 0 both when the server sends 0 and
         * when the key is absent.
         */
        private int zhan_count;
        /**
         * An object with its own data array, not a bare list as in ActiveEntity, so the comments
         * are reached through getComment_list().getData().
         */
        private CommentListBean comment_list;

        public DetailBean getDetail() {
            return detail;
        }

        public int getZhan_count() {
            return zhan_count;
        }

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setZhan_count(int zhan_count) {
            this.zhan_count = zhan_count;
        }

        public void setComment_list(CommentListBean comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {

            /**
             * The comments of the page fetched; no page count is mapped here, so this bean alone
             * cannot tell whether more comments exist.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One comment with username, time, text and avatar, all kept as strings.
             */
            public static class DataBean {

                private String username;
                private String add_time;
                private String content;
                private String avatar;

                public String getUsername() {
                    return username;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getContent() {
                    return content;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }

        /**
         * Holds the author, time, counters, is_zhan and images of the post; it has no title or
         * content field.
         */
        public static class DetailBean {

            private int did;
            private String dname;
            private String dlogo;
            private String add_time;
            /**
             * share_num and read_num are plain ints that read 0 when the server leaves them out.
             */
            private int share_num;
            private int read_num;
            private int is_zhan;
            private List<ImagesBean> images;

            public int getDid() {
                return did;
            }

            public String getDname() {
                return dname;
            }

            public String getDlogo() {
                return dlogo;
            }

            public String getAdd_time() {
                return add_time;
            }

            public int getShare_num() {
                return share_num;
            }

            public int getRead_num() {
                return read_num;
            }

            public int getIs_zhan() {
                return is_zhan;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setDid(int did) {
                this.did = did;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setDlogo(String dlogo) {
                this.dlogo = dlogo;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setShare_num(int share_num) {
                this.share_num = share_num;
            }

            public void setRead_num(int read_num) {
                this.read_num = read_num;
            }

            public void setIs_zhan(int is_zhan) {
                this.is_zhan = is_zhan;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Same single-url shape as ActiveEntity's ImagesBean but a separate class, so objects
             * of one cannot be assigned to the other.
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
        }
    }
}
