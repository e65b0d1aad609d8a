/*
 * Builds a feed whose rows cycle by position through three fixed layouts: a single image, a nested
 * three-column grid of pictures, and a video player set up through setUpLazy. The entries
 * themselves are not read; only a row's layout position decides what it shows. Every branch sets
 * the visibility of all three views, so a recycled row never shows a view left over from its
 * previous use.
 */
package com.zl5555.zanliao.ui.fragment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.fragment.util.SampleCoverVideo;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareFollowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Passed as the play tag to every video player set up here, marking those players as belonging
     * to this list.
     */
    public final static String TAG = "RecyclerView2List";
    List<String> data = new ArrayList<>();
    Context context;

    public HomeSquareFollowAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_home_square_recommend_image);
        RoundedImageView roundedImageView = helper.getView(R.id.iv_home_square_recommend_image);
        SampleCoverVideo video_home_square_follow_item_player = helper.getView(R.id.video_home_square_follow_item_player);
        // Position modulo 3 picks the layout: positions 0, 3, 6 get the image, 1, 4, 7 the grid,
        // and 2, 5, 8 the video.
        if (helper.getLayoutPosition() % 3 == 0) {
            recyclerView.setVisibility(View.GONE);
            roundedImageView.setVisibility(View.VISIBLE);
            video_home_square_follow_item_player.setVisibility(View.GONE);

            String  url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1575346931572&di=96fff21a762cb4b2aace02f7ad9d0e14&imgtype=0&src=http%3A%2F%2Fimg1.juimg.com%2F141115%2F330821-1411151I21177.jpg";
            Glide.with(context)
                    .load(url)
                    .into(roundedImageView);
        }else if (helper.getLayoutPosition()% 3 == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            roundedImageView.setVisibility(View.GONE);
            video_home_square_follow_item_player.setVisibility(View.GONE);

            // Six entries in a three-column grid give two full rows. A new nested adapter and
            // layout manager are created on every bind of such a row.
            List<String> data = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                data.add("1");
            }
            HomeSquareShowPicAdapter adapter = new HomeSquareShowPicAdapter(context, R.layout.item_home_square_show_pic, data);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);
            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list.
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            recyclerView.setVisibility(View.GONE);
            roundedImageView.setVisibility(View.GONE);
            video_home_square_follow_item_player.setVisibility(View.VISIBLE);

            String url = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
            String title = "这是title";
            video_home_square_follow_item_player.setUpLazy(url, true, null, null, title);
            video_home_square_follow_item_player.loadCoverImage(context, url, R.drawable.ease_default_image);

            // 不显示title和返回键
            video_home_square_follow_item_player.getTitleTextView().setVisibility(View.GONE);
            video_home_square_follow_item_player.getBackButton().setVisibility(View.GONE);
            //点击全屏按钮
            video_home_square_follow_item_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    video_home_square_follow_item_player.startWindowFullscreen(context, false, true);
                }
            });

            // The tag and layout position are set again on each bind, so a recycled player always
            // carries the position of the row it now shows.
            video_home_square_follow_item_player.setPlayTag(TAG);
            video_home_square_follow_item_player.setPlayPosition(helper.getLayoutPosition());
            //是否根据视频尺寸自动选择全屏方向
            video_home_square_follow_item_player.setAutoFullWithSize(false);
            //音频焦点冲突时是否释放
            video_home_square_follow_item_player.setReleaseWhenLossAudio(false);
            //全屏动画，非经典模式
            video_home_square_follow_item_player.setShowFullAnimation(true);
            video_home_square_follow_item_player.setIsTouchWiget(false);
        }

    }

    /**
     * Empties the shared list in place. Because convert ignores entry contents, only the number of
     * entries matters to what the feed shows.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<String> data) {
        this.data = data;
        setNewData(data);
    }
}
