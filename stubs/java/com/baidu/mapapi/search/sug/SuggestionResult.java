// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): places whose names complete a text.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {

    final List<SuggestionInfo> suggestions = new ArrayList<>();

    /** Empty when nothing matches. */
    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        String key;
        String address;
        LatLng pt;

        /** The place's name. */
        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }

        public LatLng getPt() {
            return pt;
        }
    }
}
