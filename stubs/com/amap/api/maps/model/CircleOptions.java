// Stand-in for the AMap map SDK: a circle to put on the map (nothing is drawn, so nothing is kept).
package com.amap.api.maps.model;

public final class CircleOptions {
    /**
     * Setters drop their values here; AMap's CircleOptions keeps them.
     */
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
