// Stand-in for the AMap map SDK: a marker's image (nothing is drawn, so it holds no pixels).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
