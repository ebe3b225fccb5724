/*
 * Maps a review-page response: data holds a store record (name, logo, content, a float star value
 * and an is_nm flag), a package record, an is_comment flag and a zc record with three float star
 * values and text. Gson's SerializedName annotation links the JSON key "package" to the packageX
 * field. Getters and setters only store and return values. No field of DataBean has the ImageBean
 * type, so parsing a response never creates one.
 */
package com.bribeto.emall.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reviewing a rental: the store, the package, the rental service (zc) with earlier stars, and
 * whether it was reviewed already. ImageBean holds an uploaded photo on the client.
 */
public class YmzcMyOrderAppraiseEntity {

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

        private DeptBean dept;
        /**
         * package is a reserved word in Java, so the field cannot take that name; the annotation
         * tells Gson to map the JSON key "package" to packageX, and without it that key would be
         * ignored and packageX left null.
         */
        @SerializedName("package")
        private PackageXBean packageX;
        /**
         * A plain int that reads 0 when the response omits it, the same as an explicit 0.
         */
        private int is_comment;
        private ZcBean zc;

        public DeptBean getDept() {
            return dept;
        }

        public PackageXBean getPackageX() {
            return packageX;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public ZcBean getZc() {
            return zc;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public void setPackageX(PackageXBean packageX) {
            this.packageX = packageX;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public void setZc(ZcBean zc) {
            this.zc = zc;
        }

        public static class DeptBean {

            /**
             * An int flag stored as given, with nothing restricting it to 0 or 1.
             */
            private int is_nm;
            private String logo;
            private String name;
            /**
             * Stars are stored as a float, so fractional ratings such as 4.5 fit, and no upper or
             * lower bound is enforced.
             */
            private float star_num;
            private String content;

            public int getIs_nm() {
                return is_nm;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public float getStar_num() {
                return star_num;
            }

            public String getContent() {
                return content;
            }

            public void setIs_nm(int is_nm) {
                this.is_nm = is_nm;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStar_num(float star_num) {
                this.star_num = star_num;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Its id is a String, unlike the int ids elsewhere in these entities, and because no
         * DataBean field holds this type, instances must be made and filled through the setters.
         */
        public static class ImageBean {

            private String id;
            private String url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class PackageXBean {

            private String logo;
            private String name;
            /**
             * Text kept as is; any markup or line breaks it contains are not processed here.
             */
            private String package_content;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getPackage_content() {
                return package_content;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPackage_content(String package_content) {
                this.package_content = package_content;
            }
        }

        public static class ZcBean {

            /**
             * Three separate float ratings with no bound check; 0 is also what an absent key
             * yields, so a 0 cannot tell an unrated field apart from a zero rating.
             */
            private float zc_star;
            private float app_star;
            private float kf_star;
            private String zc_content;

            public float getZc_star() {
                return zc_star;
            }

            public float getApp_star() {
                return app_star;
            }

            public float getKf_star() {
                return kf_star;
            }

            public String getZc_content() {
                return zc_content;
            }

            public void setZc_star(float zc_star) {
                this.zc_star = zc_star;
            }

            public void setApp_star(float app_star) {
                this.app_star = app_star;
            }

            public void setKf_star(float kf_star) {
                this.kf_star = kf_star;
            }

            public void setZc_content(String zc_content) {
                this.zc_content = zc_content;
            }
        }
    }
}
