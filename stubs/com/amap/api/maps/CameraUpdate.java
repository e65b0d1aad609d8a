// Stand-in for the AMap map SDK: a camera move, worked out against the map's size when applied.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) return position;
        if (bounds == null) return new CameraPosition(target, zoom, current.tilt, current.bearing);
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double spanX = (ne.longitude - sw.longitude) / 360, spanY = Math.abs(mercatorY(ne.latitude) - mercatorY(sw.latitude));
        double z = 20;
        if (spanX > 0) z = Math.min(z, log2((width - 2.0 * padding) / (256 * spanX)));
        if (spanY > 0) z = Math.min(z, log2((height - 2.0 * padding) / (256 * spanY)));
        if (Double.isNaN(z) || Double.isInfinite(z)) z = current.zoom;
        return new CameraPosition(centre, (float) z, 0, 0);
    }

    static double mercatorY(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
