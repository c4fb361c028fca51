// Stand-in for the map SDK's TileOverlay: a tile layer; the stand-in draws no tiles, so removing
// it changes nothing on screen.
package com.baidu.mapapi.map;

public final class TileOverlay {
    public void removeTileOverlay() {
    }
}
