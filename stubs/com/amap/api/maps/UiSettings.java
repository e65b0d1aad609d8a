// Stand-in for the AMap map SDK: which map controls are shown (none are drawn here).
package com.amap.api.maps;

public final class UiSettings {
    /**
     * Does nothing in this stub; in the AMap SDK these show or hide the control.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
