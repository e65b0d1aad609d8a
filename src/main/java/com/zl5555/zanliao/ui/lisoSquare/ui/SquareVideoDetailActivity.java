/*
 * Shows one short video from the square feed, with its author, location, like count and comment
 * count all taken from Intent extras in initView, and plays it in the embedded cover-video player.
 * Taps arrive in onClick: the comment button posts a comment-list request and opens a bottom popup
 * holding a RecyclerView, the like button posts a like request, and the other two buttons go back
 * or open the release screen. Both requests report to onSuccess, which tells them apart by request
 * tag and then updates either the popup or the like counter. The sortBeans list is shared with the
 * comment adapter, and pageIndex decides whether loadMoreData replaces that list or appends to it.
 * Player state follows the activity lifecycle through GSYVideoManager.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zl5555.john.library.PopWindowHome;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseWhiteActivity;
import com.zl5555.zanliao.ui.fragment.util.SampleCoverVideo;
import com.zl5555.zanliao.ui.lisoSquare.adapter.LiaoSquareCommentAdapter;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.lisoSquare.bean.SquareVideoCommentList;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 短视频广场  详情
 */
public class SquareVideoDetailActivity extends BaseWhiteActivity implements HttpCallBack {
    private static final String TAG = "SquareVideoDetailActivity";

    @Bind(R.id.video_home_square_detail_player)
    SampleCoverVideo video_home_square_detail_player;

    @Bind(R.id.view_bottom)
    View view_bottom;

    @Bind(R.id.iv_mine_fragment_list_image)
    RoundedImageView iv_mine_fragment_list_image;

    @Bind(R.id.tv_square_video_detail_comment_number)
    TextView tv_square_video_detail_comment_number;

    @Bind(R.id.tv_square_video_detail_like_number)
    TextView tv_square_video_detail_like_number;

    @Bind(R.id.tv_square_video_detail_location)
    TextView tv_square_video_detail_location;

    @Bind(R.id.tv_square_video_detail_nick)
    TextView tv_square_video_detail_nick;

    @Bind(R.id.iv_square_video_detail_thumb)
    ImageView iv_square_video_detail_thumb;




    /**
     * initView overwrites every one of these with getStringExtra, which yields null for a missing
     * extra, so the empty defaults do not carry into use.
     */
    String videoUrl="", id="",coverImage="",likeNumber="",commentNumber="",location="",nickName="",headImage="",thumb="";

    TextView tv_square_comment_null;
    TextView tv_square_comment_dialog_number;
    /**
     * This same list instance is handed to the adapter each time the popup opens, so
     * loadMoreData's clear and addAll change what the adapter shows.
     */
    List<SquareVideoCommentList.BodyBean.ListBean> sortBeans = new ArrayList<>();
    LiaoSquareCommentAdapter liaoSquareCommentAdapter;
    /**
     * Holds the open comment popup so the close button's listener can dismiss it; each tap on the
     * comment button replaces it with a new popup.
     */
    PopWindowHome popWindowHomem;
    /**
     * Zero means the next loadMoreData call replaces the list; after each call the index grows by
     * the page size.
     */
    int pageIndex=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_video_detail;
    }



    @Override
    protected void initView() {
        super.initView();

        Intent intent=getIntent();
        videoUrl=intent.getStringExtra("videoUrl");
        id=intent.getStringExtra("id");
        coverImage=intent.getStringExtra("coverImage");
        likeNumber=intent.getStringExtra("likeNumber");
        commentNumber=intent.getStringExtra("commentNumber");
        location=intent.getStringExtra("location");
        nickName=intent.getStringExtra("nickName");
        headImage=intent.getStringExtra("headImage");
        thumb=intent.getStringExtra("thumb");

        // Only the exact string "1" marks the video as already liked; null or any other value
        // shows the not-liked icon.
        if("1".equals(thumb)){

            iv_square_video_detail_thumb.setImageResource(R.drawable.icon_mine_fragment_like);

        }else {

            iv_square_video_detail_thumb.setImageResource(R.drawable.icon_home_square_like);
        }

        tv_square_video_detail_like_number.setText(likeNumber);
        tv_square_video_detail_location.setText(location);
        tv_square_video_detail_comment_number.setText(commentNumber);
        tv_square_video_detail_nick.setText(nickName);
        Glide.with(this).load(headImage).into(iv_mine_fragment_list_image);

        // Lazy setup stores the URL and title and defers preparing the stream until playback
        // starts.
        video_home_square_detail_player.setUpLazy(videoUrl, true, null, null, "测试的视频");
        video_home_square_detail_player.loadCoverImage(this, coverImage, R.drawable.ease_default_image);

//隐藏标题和返回按钮
        video_home_square_detail_player.getTitleTextView().setVisibility(View.GONE);
        video_home_square_detail_player.getBackButton().setVisibility(View.GONE);

        video_home_square_detail_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //竖屏
                video_home_square_detail_player.startWindowFullscreen(SquareVideoDetailActivity.this,false,true);
            }
        });

//设置某一个tag，用于标识
        video_home_square_detail_player.setPlayTag("SquareVideoDetailActivity");

//设置播放位置
        video_home_square_detail_player.setPlayPosition(0);

//是否开启全屏时按宽高比有关类似  fill_parent这样的拉伸效果
        video_home_square_detail_player.setAutoFullWithSize(false);

//音频焦点丢失时是否释放
        video_home_square_detail_player.setReleaseWhenLossAudio(false);

//全屏动画
        video_home_square_detail_player.setShowFullAnimation(true);

//小屏时不触摸滑动
        video_home_square_detail_player.setIsTouchWiget(false);
    }



    private void getCommentData(){

        // The token comes from shared preferences with an empty default, and appending "" turns
        // whatever SP.get returns into a String.
        HashMap params = new HashMap<>();
        params.put("token", SP.get(SquareVideoDetailActivity.this, SpContent.userToken, "") + "");
        params.put("dynamicId", id);

        // Tag 33 is echoed back to onSuccess, which uses it to pick the comment-list branch; the
        // popup views that branch writes to are looked up in onClick right after this call
        // returns.
        HttpUtils.doPost(SquareVideoDetailActivity.this, 33
                , params, CacheMode.REQUEST_FAILED_READ_CACHE, true, SquareVideoDetailActivity.this);


    }


    private void thumbActive(){

        HashMap params = new HashMap<>();
        params.put("token", SP.get(SquareVideoDetailActivity.this, SpContent.userToken, "") + "");
        params.put("dynamicId", id);
        // selfThumb is always "1" here, and nothing in this class sends another value.
        params.put("selfThumb", "1");

        HttpUtils.doPost(SquareVideoDetailActivity.this, 36
                , params, CacheMode.REQUEST_FAILED_READ_CACHE, true, SquareVideoDetailActivity.this);

    }

    @Override
    public void onSuccess(int tag, String result) {
        // Only tags 33 and 36 are handled; a response with any other tag is ignored.
        switch (tag) {
            case 33:

                L.e("????????????    " + "短视频接口    " + result);
                SquareVideoCommentList vedioCommentList = GsonUtil.toObj(result, SquareVideoCommentList.class);
                // errorCode "0" means success; any other code shows the server's message as a
                // toast and leaves the popup's list as it was.
                if (vedioCommentList.getErrorCode().equals("0")) {

                    if(vedioCommentList.getBody().getList().size()==0){

                        tv_square_comment_null.setVisibility(View.VISIBLE);
                        tv_square_comment_dialog_number.setText("暂无评论");

                    }else {
                        tv_square_comment_null.setVisibility(View.GONE);
                        // The header counts only the items in this response; for example, 5
                        // returned comments show "5条评论" whatever the comment count passed in the
                        // intent was.
                        tv_square_comment_dialog_number.setText(vedioCommentList.getBody().getList().size()+"条评论");

                    }

                    loadMoreData(vedioCommentList.getBody().getList());

                } else {
                    T.show(vedioCommentList.getMsg());
                }

                break;

            case 36:

                L.e("???????????    " + "动态点赞" + " "  +result);
                ReleaseSuccessBean thumbactive = GsonUtil.toObj(result, ReleaseSuccessBean.class);
                if (thumbactive.getErrorCode().equals("0")) {

                    T.show("点赞成功");
                    // The counter is raised from its current text rather than from a server value,
                    // e.g. "12" becomes "13", so each successful like adds one more.
                    tv_square_video_detail_like_number.setText((Integer.parseInt(tv_square_video_detail_like_number.getText().toString())+1)+"");
                    iv_square_video_detail_thumb.setImageResource(R.drawable.icon_mine_fragment_like);
                } else {
                    T.show(thumbactive.getMsg());
                }


                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming through the static manager keeps playback in step with whether the
        // activity is visible.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, not just this player.
        GSYVideoManager.releaseAllVideos();


    }

    /**
     * This HttpCallBack hook and the one below are empty, so this screen shows no loading
     * indicator or error text of its own.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String error) {

    }

    @OnClick({R.id.iv_people_main_back_white, R.id.li_square_video_detail_message,R.id.iv_square_video_release,R.id.li_square_video_detail_thumb})
    public void onClick(View view) {
        switch (view.getId()) {

            /**返回*/
            case R.id.iv_people_main_back_white:

                finish();

                break;

                /**评论列表*/
            case R.id.li_square_video_detail_message:

                // Resetting pageIndex makes the upcoming response replace the list instead of
                // appending to it.
                pageIndex=0;

                getCommentData();
                View dialogView = View.inflate(this, R.layout.square_comment_dialog, null);
                popWindowHomem = new PopWindowHome.Builder(this).setStyle(PopWindowHome.PopWindowStyle.PopUp).setView(dialogView).show(view_bottom);
                RecyclerView rv_square_comment_list = (RecyclerView)dialogView.findViewById(R.id.rv_square_comment_list);
                // A new adapter over sortBeans is created each time the popup opens; loadMoreData
                // calls methods on this field when handling the comment response.
                liaoSquareCommentAdapter=new LiaoSquareCommentAdapter(this,R.layout.item_liao_aquare_video_comment_list, sortBeans);
                rv_square_comment_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
                rv_square_comment_list.setAdapter(liaoSquareCommentAdapter);
                rv_square_comment_list.setNestedScrollingEnabled(false);
                tv_square_comment_null=(TextView) dialogView.findViewById(R.id.tv_square_comment_null);
                tv_square_comment_dialog_number=(TextView) dialogView.findViewById(R.id.tv_square_comment_dialog_number);
                ImageView iv_square_comment_dialog_diss=(ImageView) dialogView.findViewById(R.id.iv_square_comment_dialog_diss);
                iv_square_comment_dialog_diss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popWindowHomem.dismiss();

                    }
                });



                break;

                /**发布*/
            case R.id.iv_square_video_release:

                // Opens the release screen without extras and leaves this activity on the back
                // stack.
                startActivity(new Intent(SquareVideoDetailActivity.this,ReleaseSquareVideoActivity.class));

                break;

            case R.id.li_square_video_detail_thumb:

                thumbActive();

                break;


        }
    }

    /**
     * Merges one page of comments into sortBeans. On page zero it clears both the list and the
     * adapter, then hands the refilled list to the adapter with setmDate; on later pages it
     * appends and only calls notifyDataSetChanged. For example, with pageIndex at 0, a response of
     * 5 items leaves 5 in the list, and pageIndex then advances by SpContent.pageSize, so a second
     * call before the popup is reopened would append.
     */
    public void loadMoreData(List<SquareVideoCommentList.BodyBean.ListBean> sortedData) {
        if (sortBeans == null) {
            sortBeans = new ArrayList<>();
        }

        if (pageIndex == 0) {//清空旧数据
            sortBeans.clear();
            liaoSquareCommentAdapter.Clear();

        }

        sortBeans.addAll(sortedData);//添加新数据

        if (pageIndex == 0) {
            liaoSquareCommentAdapter.setmDate(sortBeans);
        } else {
            liaoSquareCommentAdapter.notifyDataSetChanged();
        }

        pageIndex += Integer.parseInt(SpContent.pageSize);

    }

}
