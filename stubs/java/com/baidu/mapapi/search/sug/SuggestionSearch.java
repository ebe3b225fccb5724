// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): completes a text into places, among
// the places StandInPlaces knows.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        SuggestionResult result = new SuggestionResult();
        // At most one suggestion can come back, and only when the keyword and the known place's
        // name, address or street contain one another; the real service completes the text into
        // many places.
        PoiInfo place = StandInPlaces.named(option.city, option.keyword);
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = place.getName();
            info.address = place.getAddress();
            info.pt = place.getLocation();
            result.suggestions.add(info);
        }
        StandInPlaces.answer(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
