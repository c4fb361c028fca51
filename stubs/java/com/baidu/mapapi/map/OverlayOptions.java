// Stand-in for the map SDK's OverlayOptions: what BaiduMap.addOverlay builds an Overlay from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
