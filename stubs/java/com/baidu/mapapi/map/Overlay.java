// Stand-in for the map SDK's Overlay: something BaiduMap keeps and draws until it is removed.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;

    public void remove() {
        map.removeOverlay(this);
    }

    abstract void draw(Canvas canvas);

    /**
     * Whether a tap at view pixel (x, y) lands on this overlay.
     */
    boolean contains(float x, float y) {
        return false;
    }
}
