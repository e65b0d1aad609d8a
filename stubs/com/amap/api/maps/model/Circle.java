// Stand-in for the AMap map SDK: a circle on the map (nothing is drawn).
package com.amap.api.maps.model;

public final class Circle {
}
