// Stand-in for the AMap map SDK: the map's state (camera, markers, the location layer) kept as the code sets it;
// nothing is drawn. Touches on the MapView go to the touch listener; a tap near a marker (in a
// web-mercator projection of the camera) clicks it.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    OnMapTouchListener touchListener;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
        Location l = AMapLocationClient.currentLocation(false);
        camera = new CameraPosition(new LatLng(l.getLatitude(), l.getLongitude()), 10, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) activateLocation();
        else deactivateLocation();
    }

    void activateLocation() {
        if (myLocationEnabled && locationSource != null && !locationActive) {
            locationActive = true;
            // The listener given here drops every location, whereas the real map uses it to draw
            // the user's position.
            locationSource.activate(location -> { });
        }
    }

    void deactivateLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap at view pixel (px, py): the topmost marker within 24dp of it is clicked. */
    boolean onTap(float px, float py) {
        double world = 256 * Math.pow(2, camera.zoom);
        double cx = (camera.target.longitude + 180) / 360, cy = CameraUpdate.mercatorY(camera.target.latitude);
        float slop = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.isVisible() || m.getPosition() == null) continue;
            double x = ((m.getPosition().longitude + 180) / 360 - cx) * world + view.getWidth() / 2.0;
            double y = (CameraUpdate.mercatorY(m.getPosition().latitude) - cy) * world + view.getHeight() / 2.0;
            if (Math.abs(x - px) <= slop && Math.abs(y - py) <= slop) {
                return markerClickListener != null && markerClickListener.onMarkerClick(m);
            }
        }
        return false;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(markers, options);
        markers.add(m);
        return m;
    }

    /**
     * The options are ignored and nothing is drawn; the real map draws the circle.
     */
    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.apply(camera, view.getWidth(), view.getHeight());
        camera = new CameraPosition(p.target, Math.max(3f, Math.min(20f, p.zoom)), Math.max(0f, Math.min(60f, p.tilt)), p.bearing);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
