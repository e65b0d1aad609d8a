/*
 * Shows either one video cover or a grid of photos from a URL string, and can open a player or
 * picture viewer on tap. The constructor inflates the layout and binds the three views.
 * setEnablePreview and setAnomalyDisplay must be called before showMediaView, because it reads
 * both flags when it sets sizes, columns and click listeners. A string ending in ".mp4" is treated
 * as a single video; any other string is split on commas into photo URLs, which are fed to
 * PhotoListAdapter in a GridLayoutManager.
 */
package com.zl5555.zanliao.ui.community.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.grace.videoplayer.SimplePlayerActivity;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.adapter.PhotoListAdapter;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;

import java.util.ArrayList;

import me.pelsatix.android.utils.DeviceUtils;

/**
 * @description：MediaDisplayView 视图展示封装类
 * 包括视频播放和图片文件的展示
 */
public class UIMediaDisplayView extends FrameLayout {

    /**
     * Default column count for the photo grid.
     */
    private static final int DefaultSpan = 3;
    @Bind(R.id.recyclerView_media_view_photos)
    RecyclerView recyclerView;
    @Bind(R.id.layout_media_view_video)
    RelativeLayout layout_video;
    @Bind(R.id.img_media_view_video_cover)
    ImageView img_video_cover;

    private Context mContext;
    /**
     * Replaced by computeFineSpan only in anomaly mode and never reset, so a changed value carries
     * over to later showMediaView calls.
     */
    private int mSpanCount = DefaultSpan;

    /**
     * 非异常比例下，从视频封面宽度中扣除的边距
     */
    private int videoMargin = 60;
    /**
     * 标识该组件可否预览，默认可预览
     */
    private boolean enablePreview = true;

    /**
     * 标识展示比例是否异常，即按图片数量调整列数：
     * 单图、双图、四图(2 * 2)，其余每行三张
     */
    private boolean isAnomalyDisplay = false;

    public UIMediaDisplayView(@NonNull Context context) {
        this(context, null);
    }

    public UIMediaDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIMediaDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.widget_media_view, this);
        // Binding has to follow inflation so the ids resolve; before this line the bound fields
        // are null.
        ButterKnife.bind(this, this);

        mContext = context;
    }

    /**
     * 是否可预览
     */
    public void setEnablePreview(boolean isEnabled) {
        enablePreview = isEnabled;
    }

    /**
     * 图片展示比例是否异常，默认比例为 1 / 3 宽度展示，
     * 但有时需要按图片数量调整列数
     */
    public void setAnomalyDisplay(boolean anomalyDisplay) {
        isAnomalyDisplay = anomalyDisplay;
    }

    /**
     * 媒体文件展示
     *
     * @param urlPathOrCsv url地址或多个文件csv
     */
    public void showMediaView(final String urlPathOrCsv, String urlVideoCover) {
        // The suffix check is case-sensitive, and a null urlPathOrCsv throws here before
        // parseMediaFiles is reached.
        if (urlPathOrCsv.endsWith(".mp4")) {
            recyclerView.setVisibility(GONE);
            layout_video.setVisibility(VISIBLE);
            // With preview off, no click listener is set in this call.
            if (enablePreview) {
                layout_video.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, SimplePlayerActivity.class);
                    intent.putExtra("video", urlPathOrCsv);
                    mContext.startActivity(intent);
                });
            }
            ViewGroup.LayoutParams params = img_video_cover.getLayoutParams();
            int width = DeviceUtils.getScreenWidth(mContext);
            // For a 1080 px screen, anomaly mode gives (int)(723.6) = 723 px, otherwise 1080 / 3 -
            // 60 = 300 px.
            if (isAnomalyDisplay)
                params.width = (int) (width * 0.67);
            else
                params.width = width / 3 - videoMargin;
            img_video_cover.setLayoutParams(params);

            // Glide shows the background colour while loading, when urlVideoCover is null
            // (fallback), and when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.background_color)
                    .fallback(R.color.background_color)
                    .error(R.color.background_color);
            // 加载视频封面
            Glide.with(mContext).load(urlVideoCover).apply(options).into(img_video_cover);
        } else {
            recyclerView.setVisibility(VISIBLE);
            layout_video.setVisibility(GONE);
            ArrayList<String> photoList = parseMediaFiles(urlPathOrCsv);
            // For example, 4 photos give 2 columns (a 2 by 2 grid), and 5 photos give 3 columns.
            if (isAnomalyDisplay)
                mSpanCount = computeFineSpan(photoList.size());
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, mSpanCount);
            // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);

            PhotoListAdapter adapter = new PhotoListAdapter(mContext, R.layout.adapter_photo_list_item, photoList);
            adapter.setAnomalyDisplay(isAnomalyDisplay);
            recyclerView.setAdapter(adapter);

            if (enablePreview) {
                // The lambda captures photoList, and the ArrayList is sent as a Serializable extra
                // along with the tapped index.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    Intent intent = new Intent(mContext, ShowPicActivity.class);
                    intent.putExtra("imageUrls", photoList);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                });
            }
        }
    }

    /**
     * 解析地址
     */
    private ArrayList<String> parseMediaFiles(String urlCsv) {
        ArrayList<String> list = new ArrayList<>();
        // A null or empty string yields an empty list, which gives an empty grid.
        if (urlCsv != null && urlCsv.length() > 0) {
            String[] urlArray = urlCsv.split(",");
            // When split yields one piece, the original string is added whole. For example,
            // "x.jpg" gives [x.jpg], while "a.jpg,b.jpg" gives two entries in order.
            if (urlArray.length == 1) {
                list.add(urlCsv);
            } else {
                for (String url : urlArray) {
                    list.add(url);
                }
            }
        }
        return list;
    }

    /**
     * 计算列数，
     * 单图、双图、四图(2 * 2)，其余每行三张
     */
    private int computeFineSpan(int fileSize) {
        // 1 gives 1 column; 2 or 4 give 2; every other count, including 0, 3 and 5 or more, gives
        // 3.
        if (fileSize == 1) return 1;
        else if (fileSize == 2 || fileSize == 4)
            return 2;
        else
            return 3;
    }
}
