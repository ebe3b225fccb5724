/*
 * Holds the seven values a WeChat Pay request is made from, one private field each with a plain
 * getter and setter. No value is checked or signed here.
 */
package com.bribeto.emall.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat Pay request parameters the server signs; field names are the keys of that object
 * ("package" is a Java keyword, hence packageX).
 */
public class WxPayEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Gson reads and writes this field under the key "package"; without the annotation Gson would
     * use the key packageX instead.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * An int, so values above 2147483647 do not fit.
     */
    private int timestamp;
    /**
     * Held as received. Changing any other field afterwards leaves it as it was, since nothing
     * here recomputes it.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
