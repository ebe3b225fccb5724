// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): not a class of the real SDK.
// There is no place server here; the searches know one place, the one in the location setting
// (com.baidu.location.LocationSetting), and answer on the main thread after the call returns.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;

public final class StandInPlaces {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInPlaces() {
    }

    /** The known place, when it lies within radius metres of centre and matches keyword. */
    public static PoiInfo near(LatLng centre, int radius, String keyword) {
        LocationSetting place = LocationSetting.read();
        if (centre == null || place.distanceTo(centre.latitude, centre.longitude) > radius) {
            return null;
        }
        if (keyword != null && !keyword.isEmpty() && !matches(place, keyword)) {
            return null;
        }
        return toPoi(place);
    }

    /** The known place, when text names it (and city, if given, is its city). */
    public static PoiInfo named(String city, String text) {
        LocationSetting place = LocationSetting.read();
        if (text == null || text.isEmpty() || !matches(place, text)) {
            return null;
        }
        if (city != null && !city.isEmpty()
                && !place.city.contains(city) && !city.contains(place.city)) {
            return null;
        }
        return toPoi(place);
    }

    /** Runs an answer on the main thread after the asking call has returned. */
    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    private static boolean matches(LocationSetting place, String text) {
        String name = place.placeName;
        String address = place.address();
        return (!name.isEmpty() && (name.contains(text) || text.contains(name)))
                || address.contains(text)
                || (!place.street.isEmpty() && text.contains(place.street));
    }

    private static PoiInfo toPoi(LocationSetting place) {
        PoiInfo poi = new PoiInfo();
        poi.setName(place.placeName.isEmpty() ? place.address() : place.placeName);
        poi.setAddress(place.address());
        poi.setLocation(new LatLng(place.latitude, place.longitude));
        return poi;
    }
}
