// Stand-in for the Baidu location SDK (com.baidu.location): one position fix, made by
// LocationClient from LocationSetting.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String country;
    private final String province;
    private final String city;
    private final String street;
    private final String addrStr;
    private final String locationDescribe;

    BDLocation(LocationSetting setting, int locType, float radius) {
        this.locType = locType;
        this.latitude = setting.latitude;
        this.longitude = setting.longitude;
        this.radius = radius;
        // The country is always the same fixed text here, whatever the position, whereas the real
        // SDK gets it by reverse-geocoding the fix.
        this.country = "中国";
        this.province = setting.province;
        this.city = setting.city;
        this.street = setting.street;
        this.addrStr = country + setting.address();
        this.locationDescribe = setting.placeName.isEmpty() ? "" : "在" + setting.placeName + "附近";
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees; a device at rest has none, so 0. */
    public float getDirection() {
        return 0f;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    @Override
    public String toString() {
        return "BDLocation{type=" + locType + ", " + latitude + "," + longitude + ", " + addrStr + "}";
    }
}
