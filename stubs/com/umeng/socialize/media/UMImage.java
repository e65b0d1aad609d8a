// Replaces the Umeng share SDK for this build: an image to share, from a URL or a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String imageUrl) {
        url = imageUrl;
    }

    public UMImage(Context context, int resId) {
        url = "android.resource://" + context.getPackageName() + "/" + resId;
    }
}
