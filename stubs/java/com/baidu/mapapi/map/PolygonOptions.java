// Stand-in for the map SDK's PolygonOptions; the polygon it makes is drawn as a filled, outlined
// path through its points.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private Stroke stroke;
    private int fillColor;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay newOverlay() {
        // The overlay built here is a plain Overlay, whereas the SDK builds a Polygon, with its
        // own getters and setters, from these options.
        return new Overlay() {
            @Override
            void draw(Canvas canvas) {
                Path path = new Path();
                for (int i = 0; i < points.size(); i++) {
                    Point p = map.toScreenPoint(points.get(i));
                    if (i == 0) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
                path.close();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(fillColor);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke.width);
                paint.setColor(stroke.color);
                canvas.drawPath(path, paint);
            }
        };
    }
}
