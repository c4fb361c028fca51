// Stand-in for the map SDK's MapView: a FrameLayout with two plain children (the map surface and
// the logo, which callers may remove) that draws its BaiduMap plainly: a light background (a dark
// one for the satellite type), polygon outlines and marker bitmaps at their projected points.
// A tap (ACTION_UP) goes to BaiduMap: a marker under it is clicked, else the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        addView(new View(context));
        addView(new View(context));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The stand-in shows no zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * The stand-in shows no scale bar.
     */
    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY());
        }
        return true;
    }
}
