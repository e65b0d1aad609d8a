/*
 * Banner page factory for plain image paths: each page is a full-size, corner-rounded image view
 * whose picture Glide loads from the given string.
 */
package com.zl5555.zanliao.ui.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.banner.holder.BannerViewHolder;

public class BannerPhotosViewHolder implements BannerViewHolder<String> {

    private float mCornerRadius;

    public BannerPhotosViewHolder(float cornerRadius) {
        this.mCornerRadius = cornerRadius;
    }

    @Override
    public View createView(Context context, int i, String path) {
        RoundedImageView view = new RoundedImageView(context);
        view.setCornerRadius(mCornerRadius);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // The string goes straight to Glide, which accepts file paths as well as URLs; FIT_XY
        // stretches the image and ignores its aspect ratio.
        Glide.with(context).load(path).into(view);
        return view;
    }
}
