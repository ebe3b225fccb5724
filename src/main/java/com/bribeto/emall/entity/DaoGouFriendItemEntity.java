/*
 * Holds one record of seven values as a mutable bean, with one plain getter and setter per field
 * and no checks or derived values. No constructor is declared, so the implicit no-argument one
 * leaves the ints and the double at zero and the strings null until the setters run.
 */
package com.bribeto.emall.entity;

public class DaoGouFriendItemEntity {
    private int kid;
    private String username;
    private String mobile;
    /**
     * Kept as a double, so decimal amounts are binary approximations; round or format before
     * showing or comparing them.
     */
    private double yongjin;
    private int status;
    private String reg_time;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public int getKid() {
        return kid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReg_time() {
        return reg_time;
    }

    public int getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public double getYongjin() {
        return yongjin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYongjin(double yongjin) {
        this.yongjin = yongjin;
    }
}
