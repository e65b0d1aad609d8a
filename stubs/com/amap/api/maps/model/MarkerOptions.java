// Stand-in for the AMap map SDK: where a new marker is and whether it shows (its look is not kept).
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Icon and anchor are dropped; AMap keeps both for the marker.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
