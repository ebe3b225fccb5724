// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): finds places around a point, among
// the places StandInPlaces knows, a page at a time.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        PoiInfo place = StandInPlaces.near(option.location, option.radius, option.keyword);
        if (place != null) {
            found.add(place);
        }
        // The found list holds at most one place, so only page 0 with a capacity of at least 1 can
        // return a place and later pages report RESULT_NOT_FOUND; the real search pages through
        // many places.
        int from = option.pageNum * option.pageCapacity;
        PoiResult result = new PoiResult();
        result.currentPageNum = option.pageNum;
        if (from < found.size()) {
            result.allPoi = new ArrayList<>(
                    found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        StandInPlaces.answer(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
