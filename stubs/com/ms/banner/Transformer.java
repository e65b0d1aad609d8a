/* Replaces the banner library's Transformer for this build: page animations for Banner.setBannerAnimation. */
package com.ms.banner;

import android.support.v4.view.ViewPager;

public final class Transformer {
    /** Pages turn about their vertical centre line as they slide. */
    public static final ViewPager.PageTransformer Tablet = (page, position) -> {
        float p = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(-30f * p);
    };

    private Transformer() {
    }
}
