// Stand-in for the AMap map SDK: makes marker images from a bitmap or a view.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor();
    }

    public static BitmapDescriptor fromView(View view) {
        // The view is ignored; AMap's factory renders it into the marker image.
        return new BitmapDescriptor();
    }
}
