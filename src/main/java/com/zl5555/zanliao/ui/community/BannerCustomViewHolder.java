/*
 * Builds each banner page as a rounded-corner image that fills its parent, with Glide loading the
 * picture from the item's getImags value.
 */
package com.zl5555.zanliao.ui.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.banner.holder.BannerViewHolder;
import com.zl5555.zanliao.ui.community.model.BannerData;

public class BannerCustomViewHolder implements BannerViewHolder<BannerData.BannerBean> {

    private float mCornerRadius;

    public BannerCustomViewHolder(float cornerRadius) {
        this.mCornerRadius = cornerRadius;
    }

    @Override
    public View createView(Context context, int i, BannerData.BannerBean item) {
        RoundedImageView view = new RoundedImageView(context);
        // Every page gets the same radius that was passed to the constructor.
        view.setCornerRadius(mCornerRadius);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the view's bounds and does not keep its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(item.getImags()).into(view);
        return view;
    }
}
