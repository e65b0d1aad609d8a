/*
 * Shows each image path as a Glide-loaded tile. When anomaly display is on and the adapter holds
 * exactly one item, that tile is widened to about two thirds of the screen width before loading.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;

import java.util.List;

import me.pelsatix.android.utils.DeviceUtils;

/**
 * 图片列表Adapter
 */
public class PhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    private boolean isAnomalyDisplay;

    public PhotoListAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * Read on every bind, so a change shows only on rows bound afterwards.
     */
    public void setAnomalyDisplay(boolean anomalyDisplay) {
        this.isAnomalyDisplay = anomalyDisplay;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imgPreviewPhoto = helper.getView(R.id.img_photo_list_item);

        // 单图处理
        if (isAnomalyDisplay && getItemCount() == 1) {
            // Example: on a 1080-pixel-wide screen the width becomes (int)(1080 * 0.67) = 723; the
            // height stays as the layout set it.
            ViewGroup.LayoutParams layoutParams = imgPreviewPhoto.getLayoutParams();

            layoutParams.width = (int) ((DeviceUtils.getScreenWidth(mContext) * 0.67));
            imgPreviewPhoto.setLayoutParams(layoutParams);
        }

        Glide.with(mContext).load(item).into(imgPreviewPhoto);
    }
}
