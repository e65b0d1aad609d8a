/*
 * Shows one square post with its comments, and lets the user comment, like or unlike, open the
 * poster's profile, view the media and share. initView reads the post id from the intent and sends
 * two POSTs, one for the post detail and one for its comment list. Their responses come back
 * through onSuccess, which switches on the request code given to HttpUtils.doPost. The detail
 * response fills the shared fields userId, photos, type, video_url, selfThumb, share_type and
 * share_url. The comment, like, click and share paths then read these fields, so those paths see
 * the empty initial values until that response has arrived.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.grace.videoplayer.SimplePlayerActivity;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.ui.lisoSquare.adapter.LiaoSquareDetailCommentAdapter;
import com.zl5555.zanliao.ui.lisoSquare.adapter.SquareListImageAdapter;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.lisoSquare.bean.SquareDetailBean;
import com.zl5555.zanliao.ui.lisoSquare.bean.SquareDetailTopBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;
import com.zl5555.zanliao.util.TimeCompare;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiaoSquareDetailActivity extends BaseToolbarActivity implements HttpCallBack {
    @Bind(R.id.rv_liao_square_detail_comment)//评论列表
            RecyclerView rv_liao_square_detail_comment;
    /**
     * Created anew on each non-empty comment-list response rather than updated in place.
     */
    LiaoSquareDetailCommentAdapter liaoSquareDetailCommentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liao_square_detail;
    }

    @Bind(R.id.tv_square_detail_comment_number)//评论数量
            TextView tv_square_detail_comment_number;
    @Bind(R.id.tv_square_detail_comment)//评论
            TextView tv_square_detail_comment;
    @Bind(R.id.tv_square_detail_zan_number)//赞数量
            TextView tv_square_detail_zan_number;
    @Bind(R.id.tv_square_detail_time)//时间
            TextView tv_square_detail_time;
    @Bind(R.id.tv_square_detail_content)//文字
            TextView tv_square_detail_content;
    @Bind(R.id.tv_square_detail_age)//年龄
            TextView tv_square_detail_age;
    @Bind(R.id.tv_square_detail_nick)//昵称
            TextView tv_square_detail_nick;
    @Bind(R.id.rl_square_detail_more)//更多
            RelativeLayout rl_square_detail_more;
    @Bind(R.id.iv_square_detail_head)//头像
            RoundedImageView iv_square_detail_head;
    @Bind(R.id.rl_square_detail_sex)//性别
            RelativeLayout rl_square_detail_sex;
    @Bind(R.id.iv_square_item_image)//单图
            RoundedImageView iv_square_item_image;
    @Bind(R.id.rv_square_item_image_list)//多图列表
            RecyclerView rv_square_item_image_list;
    @Bind(R.id.et_detail_bottom_input_content)
    EditText et_detail_bottom_input_content;
    @Bind(R.id.iv_square_detail_thumb)
    ImageView iv_square_detail_thumb;
    @Bind(R.id.view_square_item_video)//视频
            ImageView view_square_item_video;

    /**
     * Post id from the intent extra "id"; sent as dynamicId in all four requests.
     */
    String id = "";
    String isLogin = "";
    /**
     * Filled from the detail response; used as the targetId of a new comment and passed to the
     * profile screen.
     */
    String userId = "";//用户id
    /**
     * Comma-separated image URLs from the detail response; split when the detail is shown and
     * again when the single image is tapped.
     */
    String photos = "";
    String type = "";//数据类型 2为视频
    String video_url="";//视频链接
    /**
     * Holds the value sent with the next like request, so it is the inverse of the server's
     * ifThumb: ifThumb "1" sets it to "0".
     */
    String selfThumb = "";//点赞状态 0:已点赞 1:未点赞
    String share_type = "";//分享类型0:文字 1:图片 2视频
    /**
     * Holds the post text, the first image URL or the video URL, depending on share_type. It is
     * read when a share target is picked, not when the board opens.
     */
    String share_url = "";//分享内容

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return to the foreground, falling back to "0" when nothing is stored;
        // concatenation with "" turns the stored value into a string.
        isLogin = "" + SP.get(this, SpContent.isLogin, "0");
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("动态详情");
        // A missing "id" extra leaves id null, and both requests below are sent with it.
        id = getIntent().getStringExtra("id");
        // Both requests are sent at once with no ordering between their responses; onSuccess
        // handles each by its request code.
        getDymaicDetail();
        getSquareDetail();


        //评论输入框发送
        et_detail_bottom_input_content.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is handled; other editor actions fall through to return false.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // A send that TimeCompare.isFastClick reports as too quick is ignored without a
                // message. An empty input shows a prompt instead of posting.
                if (!TimeCompare.isFastClick()) {
                    if (et_detail_bottom_input_content.getText().toString().equals("")) {
                        T.show("请输入评论内容");
                    } else {
                        releaseCommentData();
                    }
                }

            }
            // Returning false leaves the action unconsumed, so the framework's default handling
            // for it still runs.
            return false;
        });
    }

    //得到动态详情
    private void getDymaicDetail() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", "" + SP.get(LiaoSquareDetailActivity.this, SpContent.userToken, ""));
        stringHashMap.put("dynamicId", id);
        // The code 25 comes back as requestCode in onSuccess. With REQUEST_FAILED_READ_CACHE, OkGo
        // tries the network first and falls back to a cached response only if the request fails.
        // All four requests use the same mode and flag.
        HttpUtils.doPost(LiaoSquareDetailActivity.this, 25, stringHashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //获取动态评论列表
    private void getSquareDetail() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", "" + SP.get(LiaoSquareDetailActivity.this, SpContent.userToken, ""));
        stringHashMap.put("dynamicId", id);
        // Answered in onSuccess case 21. This request is also sent again after a comment is
        // posted, so the list reloads.
        HttpUtils.doPost(LiaoSquareDetailActivity.this, 21, stringHashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //发布评论
    private void releaseCommentData() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", "" + SP.get(LiaoSquareDetailActivity.this, SpContent.userToken, ""));
        stringHashMap.put("dynamicId", id);
        stringHashMap.put("content", et_detail_bottom_input_content.getText().toString());
        // targetId is the poster's userId taken from the detail response; before that response
        // arrives it is still empty. sourceId is always sent empty.
        stringHashMap.put("targetId", userId);
        stringHashMap.put("sourceId", "");
        HttpUtils.doPost(LiaoSquareDetailActivity.this, 35, stringHashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //点赞
    private void thumbActive() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", "" + SP.get(LiaoSquareDetailActivity.this, SpContent.userToken, ""));
        stringHashMap.put("dynamicId", id);
        // Sends the current selfThumb. onSuccess case 36 flips it only when the server reports
        // success, so a failed request leaves the state and count unchanged.
        stringHashMap.put("selfThumb", selfThumb);
        HttpUtils.doPost(LiaoSquareDetailActivity.this, 36, stringHashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Dispatches on the request code given to HttpUtils.doPost: 25 detail, 21 comment list, 35
        // new comment, 36 like toggle. Any other code is ignored.
        switch (requestCode) {
            case 25://动态详情
                SquareDetailTopBean squareDetailTopBean = GsonUtil.toObj(result, SquareDetailTopBean.class);
                // An errorCode other than "0" shows the server's msg and leaves every view and
                // field as it was.
                if (squareDetailTopBean.getErrorCode().equals("0")) {
                    // ifThumb "1" means the user already liked the post, so selfThumb becomes "0"
                    // and icon_square_thumb_yes shows. Any other value sets "1" and
                    // icon_square_item_zan.
                    if (squareDetailTopBean.getBody().getDynamic().getIfThumb().equals("1")) {
                        selfThumb = "0";
                        iv_square_detail_thumb.setImageResource(R.drawable.icon_square_thumb_yes);
                    } else {
                        selfThumb = "1";
                        iv_square_detail_thumb.setImageResource(R.drawable.icon_square_item_zan);
                    }
                    userId = squareDetailTopBean.getBody().getDynamic().getUserId();
                    // Creation date and location are joined with four spaces into one line.
                    tv_square_detail_time.setText(squareDetailTopBean.getBody().getDynamic().getCreateDate() + "    " + squareDetailTopBean.getBody().getDynamic().getLocation());
                    // A null or empty count shows "0". The like count must stay a plain integer,
                    // because case 36 parses it back from this text.
                    if (squareDetailTopBean.getBody().getDynamic().getThumbCount() != null && !squareDetailTopBean.getBody().getDynamic().getThumbCount().equals("")) {
                        tv_square_detail_zan_number.setText(""
                                + squareDetailTopBean.getBody().getDynamic().getThumbCount());
                    } else {
                        tv_square_detail_zan_number.setText("0");
                    }
                    // This fills tv_square_detail_comment with the server's comment count;
                    // tv_square_detail_comment_number is set separately from the list size in case
                    // 21.
                    if (squareDetailTopBean.getBody().getDynamic().getCommentCount() != null && !squareDetailTopBean.getBody().getDynamic().getCommentCount().equals("")) {
                        tv_square_detail_comment.setText(""
                                + squareDetailTopBean.getBody().getDynamic().getCommentCount());
                    } else {
                        tv_square_detail_comment.setText("0");
                    }
                    Glide.with(LiaoSquareDetailActivity.this).load(squareDetailTopBean.getBody().getDynamic().getHeadPic()).into(iv_square_detail_head);
                    tv_square_detail_nick.setText(squareDetailTopBean.getBody().getDynamic().getNickName());
                    // Only a non-null sex other than "1" gets icon_square_item_age; "1" or null
                    // gets icon_square_item_age_man.
                    if (squareDetailTopBean.getBody().getDynamic().getSex() != null && !squareDetailTopBean.getBody().getDynamic().getSex().equals("1")) {
                        rl_square_detail_sex.setBackgroundResource(R.drawable.icon_square_item_age);
                    } else {
                        rl_square_detail_sex.setBackgroundResource(R.drawable.icon_square_item_age_man);
                    }
                    tv_square_detail_age.setText(squareDetailTopBean.getBody().getDynamic().getAge());
                    tv_square_detail_content.setText(squareDetailTopBean.getBody().getDynamic().getContent());
                    //添加图片动态
                    photos = squareDetailTopBean.getBody().getDynamic().getPhotos();
                    // A null video URL is stored as empty, so video_url is never null when handed
                    // to the player.
                    if (squareDetailTopBean.getBody().getDynamic().getVideoUrl()==null){
                        video_url="";
                    }else {
                        video_url = squareDetailTopBean.getBody().getDynamic().getVideoUrl();
                    }

                    // A text-only post gives no parts; a video without a cover keeps one empty part,
                    // its poster to tap. Example: "a,b" gives 2 parts.
                    String[] parts = photos.isEmpty() && !"2".equals(squareDetailTopBean.getBody().getDynamic().getType())
                            ? new String[0] : photos.split(",");
                    // type is kept for the single-image click, which opens the player when it is
                    // "2".
                    type = squareDetailTopBean.getBody().getDynamic().getType();
                    // A video post shows the play overlay and shares as video, using the raw
                    // getVideoUrl value. Otherwise the overlay hides, and share_type depends on
                    // the parts: with none, the text is shared as "0"; with any, "1" shares the
                    // first URL. Example: photos "a,b" shares image a.
                    if (squareDetailTopBean.getBody().getDynamic().getType().equals("2")) {
                        view_square_item_video.setVisibility(View.VISIBLE);

                        share_type = "2";
                        share_url = squareDetailTopBean.getBody().getDynamic().getVideoUrl();

                    } else {
                        view_square_item_video.setVisibility(View.GONE);
                        //根据图片链接的数量来区别
                        if (parts.length == 0) {
                            share_type = "0";
                            share_url = squareDetailTopBean.getBody().getDynamic().getContent();
                        } else {
                            share_type = "1";
                            share_url = parts[0];
                        }
                    }
                    // One part shows the single large image. Two or more parts fill the grid.
                    if (parts.length == 1) {
                        iv_square_item_image.setVisibility(View.VISIBLE);
                        rv_square_item_image_list.setVisibility(View.GONE);
                        Glide.with(LiaoSquareDetailActivity.this).load(parts[0]).into(iv_square_item_image);
                    } else if (parts.length > 1) {
                        iv_square_item_image.setVisibility(View.GONE);
                        rv_square_item_image_list.setVisibility(View.VISIBLE);
                        List<String> imageList = new ArrayList<>();
                        for (int i = 0; i < parts.length; i++) {
                            imageList.add(parts[i]);
                        }
                        // Two or four images use a 2-column grid, giving 2x1 or 2x2. Any other
                        // count of two or more uses 3 columns, so 3 images fill one row and 5 give
                        // rows of 3 and 2.
                        if (parts.length == 2 || parts.length == 4) {
                            //两张或四张图的
                            SquareListImageAdapter squareListImageAdapter = new SquareListImageAdapter(LiaoSquareDetailActivity.this, R.layout.item_people_main_list, imageList, parts);
                            GridLayoutManager mLayoutManager = new GridLayoutManager(LiaoSquareDetailActivity.this, 2);

                            rv_square_item_image_list.setLayoutManager(mLayoutManager);
                            rv_square_item_image_list.setAdapter(squareListImageAdapter);
                            // Nested scrolling is off so the grid moves with the enclosing page
                            // instead of scrolling on its own.
                            rv_square_item_image_list.setNestedScrollingEnabled(false);
                        } else {
                            //其他数量的
                            SquareListImageAdapter squareListImageAdapter = new SquareListImageAdapter(LiaoSquareDetailActivity.this, R.layout.item_people_main_list, imageList, parts);
                            GridLayoutManager mLayoutManager = new GridLayoutManager(LiaoSquareDetailActivity.this, 3);
                            rv_square_item_image_list.setLayoutManager(mLayoutManager);
                            rv_square_item_image_list.setAdapter(squareListImageAdapter);
                            rv_square_item_image_list.setNestedScrollingEnabled(false);
                        }
                    } else {
                        // No parts, as for a text-only post, hides both image views.
                        rv_square_item_image_list.setVisibility(View.GONE);
                        iv_square_item_image.setVisibility(View.GONE);
                    }
                } else {
                    T.show(squareDetailTopBean.getMsg());
                }
                break;
            case 21://动态评论列表
                SquareDetailBean squareDetailBean = GsonUtil.toObj(result, SquareDetailBean.class);
                if (squareDetailBean.getErrorCode().equals("0")) {
                    // A null body, or one whose toString is empty, counts as no comments.
                    if (squareDetailBean.getBody() != null && !squareDetailBean.getBody().toString().equals("")) {
                        // An empty list only changes the label; the adapter already on the
                        // RecyclerView is left in place.
                        if (squareDetailBean.getBody().getList().size() == 0) {
                            tv_square_detail_comment_number.setText("暂无评论");
                        } else {
                            // The label shows the size of the returned list, so 3 comments give
                            // "评论    3", and a new adapter replaces any previous one.
                            tv_square_detail_comment_number.setText("评论    " + squareDetailBean.getBody().getList().size());
                            liaoSquareDetailCommentAdapter = new LiaoSquareDetailCommentAdapter(LiaoSquareDetailActivity.this, R.layout.item_liao_aquare_detail_comment_list, squareDetailBean.getBody().getList());
                            rv_liao_square_detail_comment.setLayoutManager(new LinearLayoutManager(LiaoSquareDetailActivity.this, LinearLayoutManager.VERTICAL, false));

                            rv_liao_square_detail_comment.setAdapter(liaoSquareDetailCommentAdapter);
                            rv_liao_square_detail_comment.setNestedScrollingEnabled(false);
                        }
                    } else {
                        tv_square_detail_comment_number.setText("暂无评论");
                    }
                } else {
                    T.show(squareDetailBean.getMsg());
                }
                break;
            case 35://动态评论
                ReleaseSuccessBean releaseSuccessBean = GsonUtil.toObj(result, ReleaseSuccessBean.class);
                // On success the keyboard hides, the input clears and the comment list is fetched
                // again so the new comment appears.
                if (releaseSuccessBean.getErrorCode().equals("0")) {
                    T.show("发布成功");
                    hideInput();
                    // The input is cleared only after the server accepts the comment, so a failed
                    // post keeps the typed text.
                    et_detail_bottom_input_content.setText("");
                    getSquareDetail();
                } else {
                    T.show(releaseSuccessBean.getMsg());
                }
                break;
            case 36://动态点赞
                L.e("???????????    动态点赞 " + result);
                ReleaseSuccessBean esBean = GsonUtil.toObj(result, ReleaseSuccessBean.class);
                // The new state is derived from selfThumb as it was sent. If it was "0" (liked),
                // success means unliked and the count drops by one; otherwise the count rises.
                // Example: count "5" with selfThumb "1" becomes "6", and selfThumb becomes "0".
                // The count is parsed from the displayed text, not fetched again.
                if (esBean.getErrorCode().equals("0")) {
                    if (selfThumb.equals("0")) {
                        T.show("取消点赞成功");
                        selfThumb = "1";
                        tv_square_detail_zan_number.setText(""
                                + (Integer.parseInt(tv_square_detail_zan_number.getText().toString()) - 1));
                        iv_square_detail_thumb.setImageResource(R.drawable.icon_square_item_zan);
                    } else {
                        selfThumb = "0";
                        T.show("点赞成功");
                        tv_square_detail_zan_number.setText(""
                                + (Integer.parseInt(tv_square_detail_zan_number.getText().toString()) + 1));
                        iv_square_detail_thumb.setImageResource(R.drawable.icon_square_thumb_yes);
                    }
                } else {
                    T.show(esBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    ShareAction mShareAction;
    CustomShareListener mShareListener;
    String[] imageUrls;

    /**
     * Bound by the generated view binder; v.getId() picks the action.
     */
    @OnClick({R.id.rl_square_detail_more, R.id.iv_square_detail_head, R.id.iv_square_item_image,R.id.li_square_detail_like})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_square_detail_like://点赞
                thumbActive();
                break;
            // userId is empty until the detail response arrives.
            case R.id.iv_square_detail_head://打开用户详情
                startActivity(new Intent(LiaoSquareDetailActivity.this, PeopleMainActivity.class).putExtra("userId",userId));
                break;
            case R.id.rl_square_detail_more://分享更多
                // All three branches open the same board with WEIXIN, WEIXIN_CIRCLE and SINA; they
                // differ only in the media built when a platform is picked. share_type "0" shares
                // share_url as text and "1" as an image. Any other value, including the empty
                // initial value before the detail loads, shares it as a video.
                if (share_type.equals("0")) {
                    // Each open replaces the previous listener. The board callback reads
                    // mShareListener when a platform is picked.
                    mShareListener = new CustomShareListener(this);
                    mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA
                    ).setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            new ShareAction(LiaoSquareDetailActivity.this).withText(share_url)
                                    .setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    });
                    mShareAction.open();

                } else if (share_type.equals("1")) {
                    mShareListener = new CustomShareListener(this);
                    mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA
                    ).setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            String url = share_url;
                            UMImage image = new UMImage(LiaoSquareDetailActivity.this, url);
                            // The bundled R.drawable.thumb is the share thumbnail, not the shared
                            // image itself.
                            image.setThumb(new UMImage(LiaoSquareDetailActivity.this, R.drawable.thumb));
                            new ShareAction(LiaoSquareDetailActivity.this).withMedia(image)
                                    .setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    });
                    mShareAction.open();
                } else {
                    mShareListener = new CustomShareListener(this);
                    mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA
                    ).setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // share_url here is the video URL stored by case 25.
                            UMVideo video = new UMVideo(share_url);
                            video.setThumb(new UMImage(LiaoSquareDetailActivity.this, R.drawable.thumb));
                            video.setTitle("视频分享");
                            new ShareAction(LiaoSquareDetailActivity.this).withMedia(video)
                                    .setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    });
                    mShareAction.open();
                }

                break;
            case R.id.iv_square_item_image://图片
                // For a video post the single image acts as the poster and opens
                // SimplePlayerActivity with video_url. Otherwise only the first URL in photos is
                // passed to ShowPicActivity, as both the whole list and the current image.
                // Example: photos "a,b" passes ["a"].
                if (type.equals("2")){
                    startActivity(new Intent(LiaoSquareDetailActivity.this, SimplePlayerActivity.class).putExtra("video",video_url));
                }else {
                    imageUrls = new String[1];
                    String[] parts = photos.split(",");
                    imageUrls[0] = parts[0];
                    Intent intent = new Intent();
                    intent.putExtra("imageUrls", imageUrls);
                    intent.putExtra("curImageUrl", imageUrls[0]);
                    intent.setClass(LiaoSquareDetailActivity.this, ShowPicActivity.class);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    //弹出软键盘
    public void showInput(EditText tv) {
        // Focus is requested first because showSoftInput acts on the focused view; the flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        tv.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(tv, 1);
    }


    //隐藏软键盘
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //自定义分享监听器
    public class CustomShareListener implements UMShareListener {
        /**
         * Weak so a pending share callback does not keep the activity from being collected; get()
         * returns null once it has been.
         */
        private WeakReference<Activity> mActivity;

        public CustomShareListener(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by enum name and gets a saved message. Any other platform
            // gets a success toast unless it is in the excluded list, which gets no message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The platforms excluded in onResult also get no failure toast here. The throwable's
            // message is logged for every platform whenever a throwable is present.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
            if (t != null) {
                L.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Every cancel shows a toast, with no platform excluded.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
