// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): a point whose address to find.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** 1 asks for the current address format; the stand-in has only one. */
    public ReverseGeoCodeOption newVersion(int newVersion) {
        return this;
    }

    /** How far from the point places are looked for, in metres. */
    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }
}
