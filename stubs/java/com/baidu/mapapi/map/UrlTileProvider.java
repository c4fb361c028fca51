// Stand-in for the map SDK's UrlTileProvider: where a tile layer's images come from. The stand-in
// map fetches no tiles (no network), so the provider is only kept.
package com.baidu.mapapi.map;

public abstract class UrlTileProvider {
    public abstract String getTileUrl();

    public abstract int getMinDisLevel();

    public abstract int getMaxDisLevel();
}
