// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): places to look for around a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {

    LatLng location;
    int radius = 1000;
    String keyword;
    int pageNum;
    int pageCapacity = 10;

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** In metres. */
    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** From 0. */
    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    /** The stand-in always keeps results inside the radius. */
    public PoiNearbySearchOption radiusLimit(boolean radiusLimit) {
        return this;
    }

    /** 1 basic, 2 detailed information; the stand-in's places have one form. */
    public PoiNearbySearchOption scope(int scope) {
        return this;
    }
}
