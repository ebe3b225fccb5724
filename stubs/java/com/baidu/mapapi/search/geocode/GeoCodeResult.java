// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): the point of an address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    LatLng location;

    /** Null when the address was not found. */
    public LatLng getLocation() {
        return location;
    }
}
