// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map of a MapView. It keeps the map
// status, the overlays, the info window and the location layer, and the MapView draws them on a
// plain area. Status changes apply at once; the status change listener hears of them on the
// main thread after the call returns.
package com.baidu.mapapi.map;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    /** The map starts over Beijing at city zoom, as the real one does. */
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        applyUpdate(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        applyUpdate(update);
    }

    /** Only the normal map exists here. */
    public void setMapType(int mapType) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.redraw();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.redraw();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        mapView.redraw();
        return overlay;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
        mapView.redraw();
    }

    /** Shows the window's view above its point, in place of the one shown before. */
    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addInfoWindowView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Called once the map view has been laid out. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapView.whenLaidOut(callback::onMapLoaded);
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        mapView.redraw();
    }

    MyLocationData myLocation() {
        return myLocationEnabled ? myLocationData : null;
    }

    InfoWindow infoWindow() {
        return infoWindow;
    }

    private void applyUpdate(MapStatusUpdate update) {
        LatLng target = status.target;
        float zoom = status.zoom;
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            zoom = mapView.zoomToFit(update.bounds, update.width, update.height);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        setStatus(new MapStatus(target, clampZoom(zoom)),
                OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private void setStatus(MapStatus newStatus, int reason) {
        status = newStatus;
        mapView.redraw();
        final MapStatus reported = newStatus;
        handler.post(() -> {
            if (statusChangeListener != null) {
                statusChangeListener.onMapStatusChangeStart(reported);
                statusChangeListener.onMapStatusChangeStart(reported, reason);
                statusChangeListener.onMapStatusChange(reported);
                statusChangeListener.onMapStatusChangeFinish(reported);
            }
        });
    }

    // A drag of the map by the user: start, moves, then finish, each heard at once.

    void gestureStart() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChangeStart(status,
                    OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    void gestureMove(LatLng newTarget) {
        status = new MapStatus(newTarget, status.zoom);
        mapView.redraw();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    void gestureFinish() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    /** A tap at point: the topmost marker under it, else the map itself (a marker tap is not a map tap). */
    void tap(PointF point) {
        List<Overlay> ordered = drawingOrder();
        for (int i = ordered.size() - 1; i >= 0; i--) {
            Overlay overlay = ordered.get(i);
            if (overlay instanceof Marker && mapView.markerContains((Marker) overlay, point)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick((Marker) overlay);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(mapView.fromScreen(point));
        }
    }

    /** Overlays in drawing order: by zIndex, then in the order added. */
    List<Overlay> drawingOrder() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        sorted.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return sorted;
    }
}
