// Stand-in for the AMap map SDK: the map view; it draws a plain surface, keeps its AMap, and keeps the camera across a
// saved instance state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A plain colour is drawn where the real MapView shows map tiles.
        setBackgroundColor(0xFFE9E5DC);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.camera")) {
            double[] c = savedInstanceState.getDoubleArray("amap.camera");
            getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4])));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition p = getMap().getCameraPosition();
        outState.putDoubleArray("amap.camera", new double[]{p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing});
    }

    public void onResume() {
        getMap().activateLocation();
    }

    public void onPause() {
        getMap().deactivateLocation();
    }

    public void onDestroy() {
        getMap().deactivateLocation();
        getMap().clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map != null && map.touchListener != null) map.touchListener.onTouch(event);
        // Dragging or pinching never moves the camera, unlike the real map; only taps are acted
        // on, to click markers.
        if (map != null && event.getActionMasked() == MotionEvent.ACTION_UP) map.onTap(event.getX(), event.getY());
        return true;
    }
}
