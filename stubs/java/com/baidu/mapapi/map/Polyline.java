// Stand-in for the Baidu map SDK (com.baidu.mapapi): a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    List<LatLng> points;
    int width = 5;
    int color = 0xff3a7afe;
}
