// Stand-in for the map SDK's TileOverlayOptions. No tiles are fetched, so the settings are not used.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class TileOverlayOptions {
    public TileOverlayOptions tileProvider(UrlTileProvider provider) {
        return this;
    }

    public TileOverlayOptions setMaxTileTmp(int bytes) {
        return this;
    }

    public TileOverlayOptions setPositionFromBounds(LatLngBounds bounds) {
        return this;
    }
}
