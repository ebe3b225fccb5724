// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): finds the point of an address and the
// address of a point, among the places StandInPlaces knows.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.Collections;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        PoiInfo place = StandInPlaces.named(option.city, option.address);
        GeoCodeResult result = new GeoCodeResult();
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = place.getLocation();
        }
        StandInPlaces.answer(() -> deliver(result));
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        // Here the address comes only from the one known place, and only when it lies within the
        // radius, so other points report RESULT_NOT_FOUND; the real SDK gives the address of the
        // point itself and uses the radius only for the places around it.
        PoiInfo place = StandInPlaces.near(option.location, option.radius, null);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = place.getAddress();
            result.poiList = Collections.singletonList(place);
        }
        StandInPlaces.answer(() -> deliver(result));
        return true;
    }

    private void deliver(SearchResult result) {
        if (destroyed || listener == null) {
            return;
        }
        if (result instanceof GeoCodeResult) {
            listener.onGetGeoCodeResult((GeoCodeResult) result);
        } else {
            listener.onGetReverseGeoCodeResult((ReverseGeoCodeResult) result);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
