/*
 * Backs a grid of picked photos, or one picked video, that ends with an add tile while there is
 * room. getItemCount and getItemViewType both compare the list size with MAX_COUNT: below it they
 * add one extra position of the add type, and at it they show only the picked items. convert then
 * toggles the preview, delete and add views by that type and registers child clicks on the delete
 * and add buttons for the host to handle. setVideoMode changes the limit and how previews are
 * drawn, and setVideoCover supplies the bitmap shown in video mode.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;

import java.util.List;

/**
 * 选择照片编辑Adapter
 */
public class PhotoEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * These must equal the 0 and 1 that getItemViewType returns, because convert compares the
     * holder's type with these constants.
     */
    private final static int IMAGE_TYPE = 0x00;
    private final static int ADD_TYPE = 0x01;
    /**
     * Per instance, so setting video mode on one adapter limits only that adapter to one item.
     */
    private int MAX_COUNT = 3;

    private Context mContext;
    /**
     * 是否视频模式
     */
    private boolean isVideo = false;
    private Bitmap mVideoCover;

    public PhotoEditAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * 改变视频模式，最多只能选一项
     */
    public void setVideoMode(boolean isVideo) {
        this.isVideo = isVideo;
        // One item in video mode, three otherwise; MAX_COUNT belongs to this adapter only.
        MAX_COUNT = isVideo ? 1 : 3;
    }

    public void setVideoCover(Bitmap cover) {
        mVideoCover = cover;
    }

    @Override
    public int getItemCount() {
        // Example with MAX_COUNT 3: two paths give 3 positions, two previews then the add tile;
        // three paths give 3 previews and no add tile.
        if (getData().size() == MAX_COUNT) {
            return MAX_COUNT;
        } else {
            return getData().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        int size = getData().size();

        // At the limit every position is a preview; otherwise the position equal to the size is
        // the slot after the last path, which makes it the add tile, and for an empty list that is
        // position 0.
        if (size == MAX_COUNT) {
            return 0;
        } else if (size == 0 || position == size) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imgAddPhoto = helper.getView(R.id.btn_photo_select_add);
        ImageView imgPreviewPhoto = helper.getView(R.id.img_photo_select_preview);
        ImageView btnDeletePhoto = helper.getView(R.id.btn_photo_select_delete);

        if (helper.getItemViewType() == IMAGE_TYPE) {

            imgAddPhoto.setVisibility(View.GONE);
            imgPreviewPhoto.setVisibility(View.VISIBLE);
            btnDeletePhoto.setVisibility(View.VISIBLE);
            // 视频播放按钮
            ImageView btnVideoPlay = helper.getView(R.id.btn_media_view_video_play);

            if (isVideo) {
                // video
                btnVideoPlay.setVisibility(View.VISIBLE);
                // In video mode the path in item is not loaded; without a cover the preview keeps
                // whatever the reused view last showed.
                if (mVideoCover != null) {
                    imgPreviewPhoto.setImageBitmap(mVideoCover);
                }
            } else {
                btnVideoPlay.setVisibility(View.GONE);
                // 图片预览
                Glide.with(mContext).load(item).into(imgPreviewPhoto);
            }
            // A child click, not an item click, so the host can tell delete from add by view id
            // and position.
            helper.addOnClickListener(R.id.btn_photo_select_delete);
        } else if (helper.getItemViewType() == ADD_TYPE) {

            imgAddPhoto.setVisibility(View.VISIBLE);
            imgPreviewPhoto.setVisibility(View.GONE);
            btnDeletePhoto.setVisibility(View.GONE);

            imgAddPhoto.setImageResource(R.drawable.ic_add_image);
            helper.addOnClickListener(R.id.btn_photo_select_add);
        }
    }
}
