// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map view. There are no map tiles here:
// it draws a plain area with a grid that moves with the map, and on it the overlays, the
// location layer and the info window of its BaiduMap, placed by a Web Mercator projection. A
// drag moves the map (a gesture status change), a tap hits the topmost marker or the map.
// Like the real view, child 0 is the map surface and child 1 the logo.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its BaiduMap on a blank gridded surface and turns one-finger touches into drags and taps,
 * so it shows nothing of how the SDK's own view loads, renders or handles gestures.
 */
public class MapView extends FrameLayout {

    /** Width of the whole world in dp at zoom 0. */
    private static final float WORLD_DP = 256f;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final BaiduMap map;
    private final float density;
    private final int touchSlop;
    private final Surface surface;
    private final List<Runnable> onLaidOut = new ArrayList<>();
    private View infoWindowView;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new BaiduMap(this);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("百度地图");
        logo.setTextSize(10);
        logo.setTextColor(Color.GRAY);
        LayoutParams logoParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        logoParams.setMargins((int) (8 * density), 0, 0, (int) (8 * density));
        addView(logo, logoParams);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The SDK's map view needs onResume and onPause from the activity to manage its map's
     * lifecycle; here both do nothing, so leaving them out goes unnoticed in this stub.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Drops the map's overlays and info window. */
    public void onDestroy() {
        // The SDK's onDestroy destroys the map itself; this stub only clears it, and the view and
        // its BaiduMap stay usable afterwards.
        map.clear();
    }

    /** The plain map has no zoom buttons to show. */
    public void showZoomControls(boolean show) {
    }

    /** The plain map has no scale bar to show. */
    public void showScaleControl(boolean show) {
    }

    /**
     * The position is ignored, as no scale bar is drawn; the SDK moves its scale control to this
     * point.
     */
    public void setScaleControlPosition(Point position) {
    }

    void redraw() {
        surface.invalidate();
        if (infoWindowView != null) {
            requestLayout();
        }
    }

    void addInfoWindowView(View view) {
        infoWindowView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == infoWindowView) {
            infoWindowView = null;
        }
    }

    void whenLaidOut(Runnable action) {
        if (isLaidOut()) {
            post(action);
        } else {
            onLaidOut.add(action);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow();
        if (infoWindowView != null && window != null) {
            PointF p = toScreen(window.position);
            int w = infoWindowView.getMeasuredWidth();
            int h = infoWindowView.getMeasuredHeight();
            int l = Math.round(p.x - w / 2f);
            int t = Math.round(p.y + window.yOffset - h);
            infoWindowView.layout(l, t, l + w, t + h);
        }
        if (!onLaidOut.isEmpty()) {
            List<Runnable> actions = new ArrayList<>(onLaidOut);
            onLaidOut.clear();
            for (Runnable action : actions) {
                post(action);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first finger is tracked: pinch zoom, rotation and tilt, which the SDK's map
        // view handles, do nothing here, and a second finger is not read.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // The map takes the drag, not a scrolling parent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.gestureStart();
                }
                if (dragging) {
                    // The map follows the finger, so the centre moves the other way.
                    PointF centre = new PointF(getWidth() / 2f - (event.getX() - lastX),
                            getHeight() / 2f - (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    map.gestureMove(fromScreen(centre));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.gestureFinish();
                } else {
                    map.tap(new PointF(event.getX(), event.getY()));
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.gestureFinish();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // Web Mercator projection; the world is WORLD_DP * 2^zoom dp wide.

    private double worldSize(float zoom) {
        return WORLD_DP * density * Math.pow(2, zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    PointF toScreen(LatLng point) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double dx = (worldX(point.longitude) - worldX(status.target.longitude)) * size;
        double dy = (worldY(point.latitude) - worldY(status.target.latitude)) * size;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy));
    }

    LatLng fromScreen(PointF point) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double x = worldX(status.target.longitude) + (point.x - getWidth() / 2.0) / size;
        double y = worldY(status.target.latitude) + (point.y - getHeight() / 2.0) / size;
        double longitude = x * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }

    /** The largest zoom at which bounds fit in width x height pixels. */
    float zoomToFit(LatLngBounds bounds, int width, int height) {
        double spanX = Math.abs(worldX(bounds.northeast.longitude)
                - worldX(bounds.southwest.longitude)) * worldSize(0);
        double spanY = Math.abs(worldY(bounds.northeast.latitude)
                - worldY(bounds.southwest.latitude)) * worldSize(0);
        double zoomX = spanX > 0 ? Math.log(width / spanX) / Math.log(2) : BaiduMap.MAX_ZOOM;
        double zoomY = spanY > 0 ? Math.log(height / spanY) / Math.log(2) : BaiduMap.MAX_ZOOM;
        return BaiduMap.clampZoom((float) Math.floor(Math.min(zoomX, zoomY)));
    }

    private RectF markerRect(Marker marker) {
        Bitmap icon = marker.icon.getBitmap();
        PointF p = toScreen(marker.position);
        float left = p.x - marker.anchorX * icon.getWidth();
        float top = p.y - marker.anchorY * icon.getHeight();
        return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
    }

    boolean markerContains(Marker marker, PointF point) {
        return markerRect(marker).contains(point.x, point.y);
    }

    /** The drawing area: child 0, under the logo and the info window. */
    private final class Surface extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Surface(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xfff5f3ef);
            drawGrid(canvas);
            for (Overlay overlay : map.drawingOrder()) {
                if (overlay instanceof Polyline) {
                    drawLine(canvas, (Polyline) overlay);
                } else if (overlay instanceof Marker) {
                    drawMarker(canvas, (Marker) overlay);
                }
            }
            MyLocationData me = map.myLocation();
            if (me != null) {
                drawMyLocation(canvas, me);
            }
        }

        /** Lines every 128 dp of the world, so a move of the map shows. */
        private void drawGrid(Canvas canvas) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(0xffe2ded6);
            float step = 128 * density;
            MapStatus status = map.getMapStatus();
            double size = worldSize(status.zoom);
            double centreX = worldX(status.target.longitude) * size;
            double centreY = worldY(status.target.latitude) * size;
            float startX = (float) (((getWidth() / 2.0 - centreX) % step + step) % step);
            float startY = (float) (((getHeight() / 2.0 - centreY) % step + step) % step);
            for (float x = startX; x < getWidth(); x += step) {
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
            for (float y = startY; y < getHeight(); y += step) {
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }

        private void drawLine(Canvas canvas, Polyline line) {
            Path path = new Path();
            for (int i = 0; i < line.points.size(); i++) {
                PointF p = toScreen(line.points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.width);
            paint.setColor(line.color);
            canvas.drawPath(path, paint);
        }

        private void drawMarker(Canvas canvas, Marker marker) {
            RectF rect = markerRect(marker);
            PointF p = toScreen(marker.position);
            canvas.save();
            // Canvas turns clockwise; the marker's rotation is anticlockwise.
            canvas.rotate(-marker.rotate, p.x, p.y);
            canvas.drawBitmap(marker.icon.getBitmap(), rect.left, rect.top, null);
            canvas.restore();
        }

        private void drawMyLocation(Canvas canvas, MyLocationData me) {
            PointF p = toScreen(new LatLng(me.latitude, me.longitude));
            MapStatus status = map.getMapStatus();
            double metresPerPixel = EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(me.latitude))
                    / worldSize(status.zoom);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x333a7afe);
            canvas.drawCircle(p.x, p.y, (float) (me.accuracy / metresPerPixel), paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
            paint.setColor(0xff3a7afe);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }
}
