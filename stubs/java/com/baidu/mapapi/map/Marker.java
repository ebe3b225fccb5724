// Stand-in for the Baidu map SDK (com.baidu.mapapi): an icon at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    /** Which point of the icon sits on the position, as fractions of its width and height. */
    float anchorX = 0.5f;
    float anchorY = 1f;
    /** Anticlockwise rotation of the icon in degrees. */
    float rotate;
}
