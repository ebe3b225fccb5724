// Stand-in for the Baidu map SDK (com.baidu.mapapi): what BaiduMap.addOverlay draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
