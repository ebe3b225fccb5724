/*
 * Holds a user profile as seven fields, six strings and the int sex, each behind a plain getter
 * and setter with no checks or conversion.
 */
package com.bribeto.emall.entity;

/**
 * WeChat's user profile (sns/userinfo). sex is 1 male, 2 female, 0 unknown.
 */
public class WXUserInfoEntity {

    private String openid;
    private String nickname;
    /**
     * Defaults to 0 when never set, which matches the unknown value, so a profile that never had
     * sex set reads as unknown.
     */
    private int sex;
    private String province;
    private String city;
    private String headimgurl;
    /**
     * Null until set; the class keeps it apart from openid, with no link between the two.
     */
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
