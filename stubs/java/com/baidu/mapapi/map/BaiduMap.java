// Stand-in for the map SDK's BaiduMap: keeps the map type, the map status, the overlays and the
// listeners of one MapView, projects points with Web-Mercator maths (zoom z: the world is
// 256 * 2^z pixels wide) and turns taps into marker or map clicks.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus status = new MapStatus(new LatLng(35, 105), 4);
    private float maxZoom = 21;
    private float minZoom = 3;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private boolean statusReportPending;

    /**
     * Like the real map, status changes are reported after the call that made them, on the main
     * thread; several changes made in one go are reported once, with the status they ended at.
     */
    private final Runnable reportStatus = new Runnable() {
        @Override
        public void run() {
            statusReportPending = false;
            if (statusListener != null) {
                statusListener.onMapStatusChangeStart(status);
                statusListener.onMapStatusChange(status);
                statusListener.onMapStatusChangeFinish(status);
            }
        }
    };

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * The stand-in has no location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    /**
     * The stand-in lets the status go anywhere.
     */
    public void setMapStatusLimits(LatLngBounds bounds) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * Applies the update at once (getMapStatus shows it), zoom kept within the min/max levels.
     */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.bounds != null ? fit(update.bounds) : update.status;
        float zoom = Float.isNaN(next.zoom) ? status.zoom : Math.max(minZoom, Math.min(maxZoom, next.zoom));
        status = new MapStatus(next.target != null ? next.target : status.target, zoom);
        view.invalidate();
        if (!statusReportPending) {
            statusReportPending = true;
            handler.post(reportStatus);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public TileOverlay addTileLayer(TileOverlayOptions options) {
        return new TileOverlay();
    }

    /**
     * Where the point lies in the map view, in view pixels.
     */
    public Point toScreenPoint(LatLng latLng) {
        double scale = scale();
        return new Point((int) Math.round((x(latLng.longitude) - x(status.target.longitude)) * scale + width() / 2.0),
                (int) Math.round((y(latLng.latitude) - y(status.target.latitude)) * scale + height() / 2.0));
    }

    void draw(Canvas canvas) {
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? Color.rgb(58, 74, 62) : Color.rgb(236, 232, 222));
        for (Overlay overlay : byZIndex()) {
            overlay.draw(canvas);
        }
    }

    /**
     * A tap at view pixel (x, y): the topmost marker whose bitmap covers it is clicked, else the map.
     */
    void tap(float x, float y) {
        List<Overlay> drawn = byZIndex();
        for (int i = drawn.size() - 1; i >= 0; i--) {
            if (drawn.get(i).contains(x, y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick((Marker) drawn.get(i));
                }
                return;
            }
        }
        if (mapClickListener != null) {
            double scale = scale();
            mapClickListener.onMapClick(new LatLng(latitude(y(status.target.latitude) + (y - height() / 2.0) / scale),
                    (x(status.target.longitude) + (x - width() / 2.0) / scale) * 360 - 180));
        }
    }

    void destroy() {
        handler.removeCallbacks(reportStatus);
    }

    private List<Overlay> byZIndex() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex - b.zIndex;
            }
        });
        return sorted;
    }

    /**
     * The status that centres the bounds and fits them into the view.
     */
    private MapStatus fit(LatLngBounds bounds) {
        double north = y(bounds.northeast.latitude);
        double south = y(bounds.southwest.latitude);
        double west = x(bounds.southwest.longitude);
        double east = x(bounds.northeast.longitude);
        double pixelsPerWorld = Math.min(width() / (east - west), height() / (south - north));
        float zoom = (float) (Math.log(pixelsPerWorld / 256) / Math.log(2));
        return new MapStatus(new LatLng(latitude((north + south) / 2), (west + east) / 2 * 360 - 180), zoom);
    }

    private double scale() {
        return 256 * Math.pow(2, status.zoom);
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Web-Mercator x of a longitude, 0..1 across the world.
     */
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /**
     * Web-Mercator y of a latitude, 0 at the north edge of the world, 1 at the south edge.
     */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh((0.5 - y) * 2 * Math.PI)));
    }
}
