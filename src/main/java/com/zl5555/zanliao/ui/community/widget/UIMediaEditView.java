/*
 * Editable grid for picking images or a video. It uses a fixed three-column layout backed by
 * mPhotoList and PhotoEditAdapter, whose add and delete child buttons are forwarded to an optional
 * listener. Callers append picked images with updateMediaView or a video entry with
 * setVideoCoverBitmap, switch the adapter's video mode with setDisplayVideo, and read the result
 * back with getPhotoData and getCount. The separate video layout is hidden at construction.
 */
package com.zl5555.zanliao.ui.community.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.adapter.PhotoEditAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：MediaEditView 视图编辑封装类
 * 包括视频封面和图片文件的选择编辑
 */
public class UIMediaEditView extends FrameLayout {

    @Bind(R.id.recyclerView_media_view_photos)
    RecyclerView recyclerView;
    @Bind(R.id.layout_media_view_video)
    RelativeLayout layout_video;
    @Bind(R.id.img_media_view_video_cover)
    ImageView img_video_cover;

    private PhotoEditAdapter mAdapter;
    private boolean isDisplayVideo = false;
    /**
     * The list given to the adapter at construction; every change made here is followed by
     * notifyDataSetChanged. getPhotoData returns this same instance, not a copy.
     */
    private List<String> mPhotoList;
    private OnMediaViewClickListener mListener;

    /**
     * onAddImage fires when the add button is tapped; onDelImage fires after the item has already
     * been removed from the list.
     */
    public interface OnMediaViewClickListener {
        void onAddImage();
        void onDelImage(int position);
    }

    public UIMediaEditView(@NonNull Context context) {
        this(context, null);
    }

    public UIMediaEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIMediaEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.widget_media_view, this);
        ButterKnife.bind(this, this);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        mPhotoList = new ArrayList<>();
        mAdapter = new PhotoEditAdapter(context, R.layout.adapter_photo_select_item, mPhotoList);
        recyclerView.setAdapter(mAdapter);
        // Child clicks are told apart by view id; clicks on any other child are ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_photo_select_add) {
                if (mListener != null)
                    mListener.onAddImage();
            } else if (view.getId() == R.id.btn_photo_select_delete) {
                // Removal happens before the callback, so the reported position is the item's
                // former index. For example, deleting index 1 of [a,b,c] leaves [a,c] and reports
                // 1.
                mPhotoList.remove(position);
                mAdapter.notifyDataSetChanged();

                if (mListener != null)
                    mListener.onDelImage(position);
            }
        });
        layout_video.setVisibility(GONE);
    }

    /**
     * 图片选择回调更新UI
     */
    public void updateMediaView(List<String> images) {
        // Appends without clearing, so repeated picks add up in the list.
        mPhotoList.addAll(images);
        mAdapter.notifyDataSetChanged();
    }

    public void setDisplayVideo(boolean isDisplay) {
        mAdapter.setVideoMode(isDisplay);
    }

    /**
     * 视频选择回调更新UI同步Bitmap
     */
    public void setVideoCoverBitmap(Bitmap videoCover) {
        // Adds an empty-string entry so that the list and getCount include one item for the video;
        // the bitmap itself is handed to the adapter.
        mPhotoList.add("");
        mAdapter.setVideoCover(videoCover);
        mAdapter.notifyDataSetChanged();
    }

    public List<String> getPhotoData() {
        return mPhotoList;
    }

    /**
     * 获取图片数量
     */
    public int getCount() {
        // The count includes any empty-string entry added for a video cover.
        return this.mPhotoList.size();
    }

    public void setOnMediaViewClickListener(OnMediaViewClickListener onMediaViewClickListener) {
        this.mListener = onMediaViewClickListener;
    }
}
