// Stand-in for the Baidu map SDK (com.baidu.mapapi): a place label of the base map. The
// stand-in's plain map has no labels, so none is ever tapped.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
