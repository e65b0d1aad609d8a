// Stand-in for the AMap map SDK: a marker kept on the map (nothing is drawn).
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private final boolean visible;
    private Object object;

    public Marker(List<Marker> owner, MarkerOptions o) {
        this.owner = owner;
        position = o.position;
        visible = o.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * The icon is ignored in this stub, unlike AMap's Marker, which shows the new icon.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    public boolean isVisible() {
        return visible;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        owner.remove(this);
    }
}
