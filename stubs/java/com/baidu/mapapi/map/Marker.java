// Stand-in for the map SDK's Marker: a bitmap centred on its position.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * The SDK's default marker anchor is (0.5, 1.0), which puts the bitmap's bottom centre on the
 * point; here both drawing and tap testing centre the bitmap on it.
 */
public final class Marker extends Overlay {
    private final LatLng position;
    private final Bitmap bitmap;
    private final Bundle extraInfo;

    Marker(MarkerOptions options) {
        BitmapDescriptor icon = options.icons != null ? options.icons.get(0) : options.icon;
        if (icon == null) {
            throw new IllegalStateException("a marker needs an icon");
        }
        position = options.position;
        bitmap = icon.bitmap;
        extraInfo = options.extraInfo;
        zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    @Override
    void draw(Canvas canvas) {
        Point p = map.toScreenPoint(position);
        canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f, null);
    }

    @Override
    boolean contains(float x, float y) {
        Point p = map.toScreenPoint(position);
        return Math.abs(x - p.x) <= bitmap.getWidth() / 2f && Math.abs(y - p.y) <= bitmap.getHeight() / 2f;
    }
}
