// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): a detail or indoor answer; the
// stand-in makes no such searches.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
