// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): the address of a point and the
// places around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    String address;
    List<PoiInfo> poiList;

    /** Null when nothing is known at the point. */
    public String getAddress() {
        return address;
    }

    /** Null when no place is near the point. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
