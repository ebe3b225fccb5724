/*
 * Holds app-wide settings. These are a mutable debug flag, the platforms listed in DaoGouPlatform
 * with their codes, labels and icon resources, and the content-page addresses for agreements and
 * the privacy policy.
 */
package com.bribeto.emall.utils;

public class Constants {
    /**
     * Not final, so it can be switched at runtime; it starts as false.
     */
    public static boolean isDebug = false;

    public static enum DaoGouPlatform {
        /**
         * The third value is stored as iconRes and returned by getIconRes.
         */
        PDD("pdd", "拼多多", 2131231508),
        TB("taobao", "淘宝", 2131231509),
        TM("tmall", "天猫", 2131231510),
        JD("jd", "京东", 2131231507);

        private String code;
        private String displayName;
        private int iconRes;

        DaoGouPlatform(String code, String displayName, int iconRes) {
            this.code = code;
            this.displayName = displayName;
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getCode() {
            return code;
        }


        public String getDisplayName() {
            return displayName;
        }
    }




    /**
     * Each address joins the same base with a content path whose alias parameter selects the page;
     * the joins run once, at class initialization.
     */
    public static final String breakfaithUrl = "https://api.shop.example/".concat("rentcar/content?alias=breakfaith");

    // 隐私政策链接
    public static final String yszcUrl = "https://api.shop.example/".concat("rentcar/content?alias=lz_yszc");

    public static final String yszcGxtkUrl = "https://api.shop.example/".concat("rentcar/content?alias=lz_yszc_gxtk");

    /**
     * Builds the same string as yszcUrl.
     */
    public static final String yszcAltUrl = "https://api.shop.example/".concat("rentcar/content?alias=lz_yszc");

    // 服务协议链接
    public static final String fwxyUrl = "https://api.shop.example/".concat("rentcar/content?alias=lz_fwxy");


}
