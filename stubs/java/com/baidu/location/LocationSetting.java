// Stand-in for the Baidu location SDK (com.baidu.location): not a class of the real SDK. The
// stand-ins have no GPS, network positioning or place server, so the device's position and the
// one place known around it come from a setting: the system property emall.location, written
// "latitude,longitude[,province,city,street,place name]" in Baidu coordinates (bd09ll), e.g.
// -Demall.location=31.239703,121.499758,上海市,上海市,世纪大道,东方明珠. Unset, it is Tiananmen
// in Beijing.
package com.baidu.location;

public final class LocationSetting {

    public static final String PROPERTY = "emall.location";

    private static final String DEFAULT = "39.915119,116.403963,北京市,北京市,东长安街,天安门";

    public final double latitude;
    public final double longitude;
    public final String province;
    public final String city;
    public final String street;
    public final String placeName;

    private LocationSetting(String value) {
        String[] parts = value.split(",", -1);
        latitude = Double.parseDouble(parts[0].trim());
        longitude = Double.parseDouble(parts[1].trim());
        province = part(parts, 2);
        city = part(parts, 3);
        street = part(parts, 4);
        placeName = part(parts, 5);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    /** Reads the setting now, so a changed property counts from the next answer on. */
    public static LocationSetting read() {
        String value = System.getProperty(PROPERTY);
        return new LocationSetting(value == null || value.trim().isEmpty() ? DEFAULT : value);
    }

    /** The postal address: province, city (when it differs) and street. */
    public String address() {
        return province + (city.equals(province) ? "" : city) + street;
    }

    /** Distance in metres from this position to the given one, on a sphere. */
    public double distanceTo(double lat, double lng) {
        double p1 = Math.toRadians(latitude);
        double p2 = Math.toRadians(lat);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng - longitude);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
