/* Replaces the banner library's OnBannerClickListener for this build: a tap on a page, with the page list and its index. */
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List list, int position);
}
