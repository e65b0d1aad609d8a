/* Replaces the banner library's BannerViewHolder for this build: makes the view of one page. */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
