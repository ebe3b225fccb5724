package com.bribeto.emall.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bribeto.emall.MyApplication;

/**
 * Hands a route or a place to Baidu Maps, Amap or the Baidu web map, and converts coordinates
 * between Baidu's BD-09 and the GCJ-02 system that Amap and the server use.
 * <p>
 * Converted pairs are always returned longitude first: {lng, lat}.
 */
public class OpenLocalMapUtil {

    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private OpenLocalMapUtil() {
    }

    /**
     * BD-09 (Baidu location and map) to GCJ-02. Takes latitude first, returns {lng, lat}.
     */
    public static double[] bd09ToGcj02(double bdLat, double bdLng) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    /**
     * GCJ-02 to BD-09, for drawing server coordinates ("lng,lat") on the Baidu map. Takes
     * longitude first, returns {lng, lat}.
     */
    public static double[] toBaiduCoordinate(double gcjLng, double gcjLat) {
        double x = gcjLng;
        double y = gcjLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    /**
     * URL-encodes a query value; null becomes "".
     */
    private static String encode(String value) {
        return Uri.encode(StringUtil.nullToEmpty(value));
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            MyApplication.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Baidu Maps app route (driving) from the origin to the destination, both BD-09, as an
     * intent URI for Intent.parseUri. region is the origin's city and src the calling app.
     */
    public static String getBaiduMapUri(String originLat, String originLng, String originName,
                                        String destLat, String destLng, String destName,
                                        String region, String src) {
        return "intent://map/direction?origin=latlng:" + originLat + "," + originLng
                + "|name:" + encode(originName)
                + "&destination=latlng:" + destLat + "," + destLng + "|name:" + encode(destName)
                + "&mode=driving&region=" + encode(region)
                + "&coord_type=bd09ll&src=" + encode(src)
                + "#Intent;scheme=bdapp;package=" + BAIDU_MAP_PACKAGE + ";end";
    }

    /**
     * The same route on the Baidu web map, for a browser when no map app is installed.
     */
    public static String getWebMapUri(String originLat, String originLng, String originName,
                                      String destLat, String destLng, String destName,
                                      String region, String src) {
        return "http://api.map.baidu.com/direction?origin=latlng:" + originLat + "," + originLng
                + "|name:" + encode(originName)
                + "&destination=latlng:" + destLat + "," + destLng + "|name:" + encode(destName)
                + "&mode=driving&region=" + encode(region)
                + "&output=html&coord_type=bd09ll&src=" + encode(src);
    }

    /**
     * Amap app route (driving) from start to end; both points must already be GCJ-02 (dev=0).
     */
    public static String getGaodeMapUri(String startLat, String startLng, String endLat, String endLng,
                                        String startName, String endName) {
        return "amapuri://route/plan/?slat=" + startLat + "&slon=" + startLng
                + "&sname=" + encode(startName)
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dname=" + encode(endName)
                + "&dev=0&t=0";
    }

    /**
     * Navigates from the current position to a place given in server (GCJ-02) coordinates:
     * Baidu Maps when installed, else Amap, else the Baidu web map in a browser.
     */
    public static void openMap(Context context, String lat, String lng, String name, String address) {
        String title = StringUtil.isEmpty(name) ? address : name;
        Intent intent;
        if (isAppInstalled(BAIDU_MAP_PACKAGE)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                    + lat + "," + lng + "|name:" + encode(title)
                    + "&mode=driving&coord_type=gcj02&src=" + encode(context.getPackageName())));
            intent.setPackage(BAIDU_MAP_PACKAGE);
        } else if (isAppInstalled(AMAP_PACKAGE)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + lat
                    + "&dlon=" + lng + "&dname=" + encode(title) + "&dev=0&t=0"));
            intent.setPackage(AMAP_PACKAGE);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/marker?location="
                    + lat + "," + lng + "&title=" + encode(title)
                    + "&content=" + encode(address)
                    + "&output=html&coord_type=gcj02&src=" + encode(context.getPackageName())));
        }
        context.startActivity(intent);
    }
}
