/*
 * Holds one delivery point as nine string fields with matching getters and setters and no other
 * behavior. Unlike the response entities in this package, it has no code/msg/time envelope and is
 * a bare record.
 */
package com.bribeto.emall.entity;

/**
 * A pick-up point or store an order can be delivered to.
 */
public class EMallShippingDidsBean {

    /**
     * The id is a String, so comparisons must use equals rather than ==.
     */
    private String id;
    private String tel;
    private String name;
    private String logo;
    /**
     * Province, city and county are separate strings; this class does not join them with address
     * into one line.
     */
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * The coordinate is a single string, and this class does no parsing of it.
     */
    private String coordinate;

    public String getId() {
        return id;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
