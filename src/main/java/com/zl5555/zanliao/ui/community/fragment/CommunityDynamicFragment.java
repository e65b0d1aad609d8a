/*
 * Shows a community's posts in a paged, vertical list with pull-to-refresh and load-more, using
 * the community id passed in the arguments. Every fetch posts the token, the community id and the
 * page number under request code 9527. onSuccess passes the reply to loadMoreData, which replaces
 * the list when pageIndex is 0 and appends to it otherwise. Tapping a row or its child views opens
 * the detail screen, plays a video or shows a picture, toggles a like, or opens a share board. A
 * like sends request code 36. A successful like, a refresh and onResume each reset paging and
 * fetch page one again.
 */
package com.zl5555.zanliao.ui.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.grace.videoplayer.SimplePlayerActivity;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.community.adapter.CommunityDynamicAdapter;
import com.zl5555.zanliao.ui.fragment.bean.HomeSquareListBean;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区查看 - 动态
 */
public class CommunityDynamicFragment extends BaseFragment implements HttpCallBack {

    @Bind(R.id.rv_home_page_second_list)
    RecyclerView rv_home_page_second_list;

    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;
    private CommunityDynamicAdapter homeSquareSecondAdapter;
    /**
     * The same list object is handed to the adapter, and every click handler indexes it by adapter
     * position, so it must stay in step with what the adapter shows.
     */
    private List<HomeSquareListBean.BodyBean.ListBean> sortBean = new ArrayList<>();
    private String mCommunityID;

    /**
     * Set in onSuccess, and true only when the last page came back with exactly 10 items.
     */
    boolean HasNextPage;
    /**
     * One-based page number sent as pageNum; it goes back to 1 on every reset.
     */
    int pageNumber = 1;
    /**
     * Running count of loaded items; 0 marks the next reply as a replacement rather than an
     * append.
     */
    int pageIndex = 0;
    /**
     * Like flag read by thumbActive; the click handler sets it just before each call, "1" to like
     * and "0" to unlike.
     */
    String selfThumb = "";
    /**
     * "0" shares text, "1" shares an image URL and "2" shares a video URL; set on each share tap.
     */
    String share_type = "";
    /**
     * The share board callbacks read this field when a platform is picked, not when the board is
     * built.
     */
    String share_url = "";
    /**
     * Holds only the first photo of the tapped post for the picture viewer.
     */
    String[] imageUrls;


    @Override
    protected int getLayoutResource() {
        return R.layout.layout_home_page_second_fragment;
    }


    @Override
    protected void initView() {
        // Expects the fragment to be created with an arguments bundle holding "_id".
        mCommunityID = getArguments().getString("_id");

        // The adapter gets sortBean itself, so adding to that list changes what the adapter can
        // show.
        homeSquareSecondAdapter = new CommunityDynamicAdapter(getActivity(), R.layout.adapter_community_dynamic_item, sortBean);

        rv_home_page_second_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_home_page_second_list.setAdapter(homeSquareSecondAdapter);
        rv_home_page_second_list.setNestedScrollingEnabled(false);
        if (rv_home_page_second_list.getRecycledViewPool() != null) {
            // Keeps at most 10 spare views of view type 0 for reuse.
            rv_home_page_second_list.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }
        homeSquareSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_square_item_image:
                        // A type of "2" means video and plays getVideoUrl. Any other type shows
                        // the first comma-separated photo; for example, photos "a.jpg,b.jpg" give
                        // the viewer the array ["a.jpg"].
                        if (sortBean.get(position).getType() != null && sortBean.get(position).getType().equals("2")) {
                            Intent intent = new Intent(getActivity(), SimplePlayerActivity.class);
                            intent.putExtra("video", sortBean.get(position).getVideoUrl());
                            startActivity(intent);
                        } else {
                            imageUrls = new String[1];
                            String[] photos = sortBean.get(position).getPhotos().split(",");
                            imageUrls[0] = photos[0];
                            Intent intent = new Intent();
                            intent.putExtra("imageUrls", imageUrls);
                            intent.putExtra("curImageUrl", imageUrls[0]);
                            intent.setClass(getActivity(), ShowPicActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_square_item_zan_number:
                        // A null or "0" flag means the post is not liked yet, so the request asks
                        // to like it; any other value asks to unlike it.
                        if (sortBean.get(position).getIfThumb() == null || sortBean.get(position).getIfThumb().equals("0")) {
                            selfThumb = "1";
                        } else {
                            selfThumb = "0";
                        }
                        thumbActive(sortBean.get(position).getId());
                        break;
                    // Share button: the post type and its photos decide what is shared, then a
                    // board with WeChat, WeChat Moments and Sina Weibo opens.
                    case R.id.rl_square_lits_more:
                        if (sortBean.get(position).getType().equals("2")) {
                            share_type = "2";
                            share_url = sortBean.get(position).getVideoUrl();
                        } else {
                            String[] photo = sortBean.get(position).getPhotos().split(",");
                            // String.split never yields an empty array for a non-empty input, and
                            // even "" splits to one empty element, so this text branch is taken
                            // when the first piece is empty too.
                            if (photo.length == 0 || photo[0].isEmpty()) {
                                // With no first photo, the post's text content is shared instead.
                                share_type = "0";
                                share_url = sortBean.get(position).getContent();
                            } else {
                                share_type = "1";
                                share_url = photo[0];
                            }
                        }
                        // The three branches build the same board; they differ only in the payload
                        // built when a platform is picked.
                        if (share_type.equals("0")) {
                            mShareListener = new CustomShareListener(getActivity());
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                                    SHARE_MEDIA.SINA)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            // Shares the post text as plain text on the chosen
                                            // platform.
                                            new ShareAction(getActivity()).withText(share_url)
                                                    .setPlatform(share_media)
                                                    .setCallback(mShareListener)
                                                    .share();
                                        }
                                    });

                            mShareAction.open();
                        } else if (share_type.equals("1")) {
                            mShareListener = new CustomShareListener(getActivity());
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                                    SHARE_MEDIA.SINA)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            // Shares the image from its URL, with a bundled
                                            // drawable as the thumbnail.
                                            UMImage image =new UMImage(getActivity(), share_url);//网络图片
                                            image.setThumb(new UMImage(getActivity(),R.drawable.thumb));
                                            new ShareAction(getActivity()).withMedia(image)
                                                    .setPlatform(share_media)
                                                    .setCallback(mShareListener)
                                                    .share();
                                        }
                                    });

                            mShareAction.open();
                        } else {
                            mShareListener = new CustomShareListener(getActivity());
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                                    SHARE_MEDIA.SINA)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            // Shares the video by URL, with the bundled thumbnail
                                            // and a fixed title.
                                            UMVideo video=new UMVideo(share_url);//视频地址
                                            //缩略图
                                            UMImage image = new UMImage(getActivity(), R.drawable.thumb);
                                            video.setThumb(image);
                                            video.setTitle("视频分享");//标题
                                            new ShareAction(getActivity()).withMedia(video)
                                                    .setPlatform(share_media)
                                                    .setCallback(mShareListener)
                                                    .share();
                                        }
                                    });

                            mShareAction.open();
                        }
                        break;
                }
            }
        });
        homeSquareSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the post detail and passes the post id.
                startActivity(new Intent(getActivity(), LiaoSquareDetailActivity.class).
                        putExtra("id", sortBean.get(position).getId()));
            }
        });

        /**
         * 下拉刷新
         */
        second_hand_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both counters makes the next reply replace the list.
                // finishRefresh(1000) closes the header after a second without waiting for the
                // reply.
                pageNumber = 1;
                pageIndex = 0;
                getSquareData();
                refreshLayout.finishRefresh(1000);
            }
        });
        /**
         * 上拉加载
         */
        second_hand_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Only pageNumber moves forward here; pageIndex is already non-zero after a load,
                // so the reply is appended.
                if (HasNextPage) {
                    pageNumber++;
                    getSquareData();
                    refreshLayout.finishLoadmore(1000);
                } else {
                    refreshLayout.finishLoadmore(1000);
                    T.show("您已加载完全部数据");
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail screen, fetches page one again and
        // replaces the list.
        pageIndex = 0;
        pageNumber = 1;
        getSquareData();
    }

    /**
     * Request code 9527 is how onSuccess tells this reply apart from a like reply; the page size
     * comes from SpContent.pageSize.
     */
    private void getSquareData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SP.get(getActivity(), SpContent.userToken, "") + "");
        map.put("communityId", mCommunityID);
        map.put("pageNum", pageNumber + "");
        map.put("pageSize", SpContent.pageSize);
        HttpUtils.doPost(getActivity(), 9527, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Sends the current selfThumb value under request code 36, so selfThumb must be set before
     * calling this.
     */
    private void thumbActive(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SP.get(getActivity(), SpContent.userToken, "") + "");
        map.put("dynamicId", id);
        map.put("selfThumb", selfThumb);
        HttpUtils.doPost(getActivity(), 36, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int reqCode, String resp) {
        // Both requests use this fragment as the callback, so the request code is the only way to
        // tell the replies apart.
        switch (reqCode){
            case 36:
                L.e("???????????    动态点赞 " + resp);
                ReleaseSuccessBean bean = GsonUtil.toObj(resp, ReleaseSuccessBean.class);
                // An errorCode of "0" means success; the whole list is then fetched again from
                // page one so the like state shown is up to date.
                if (bean.getErrorCode().equals("0")) {
                    pageNumber = 1;
                    pageIndex = 0;
                    getSquareData();
                } else {
                    T.show(bean.getMsg());
                }
                break;
            case 9527:
                HomeSquareListBean homeSquareListBean = GsonUtil.toObj(resp, HomeSquareListBean.class);
                if (homeSquareListBean.getErrorCode().equals("0")) {
                    // A full page means there may be more. For example, 10 items set the flag to
                    // true and 7 items set it to false, which stops further load-more requests.
                    if (homeSquareListBean.getBody().getList().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(homeSquareListBean.getBody().getList());
                } else {
                    T.show(homeSquareListBean.getMsg());
                }
                break;
        }
    }

    /**
     * When pageIndex is 0, clears both the list and the adapter and hands the list over with
     * setmDate; otherwise it appends and only notifies. pageIndex then grows by the page size:
     * with a size of "10", it goes from 0 to 10 after the first reply and from 10 to 20 after the
     * next.
     */
    public void loadMoreData(List<HomeSquareListBean.BodyBean.ListBean> beanList) {

        if (sortBean == null) {
            sortBean = new ArrayList<>();
        }
        if (pageIndex == 0) {
            sortBean.clear();
            homeSquareSecondAdapter.Clear();
        }

        sortBean.addAll(beanList);

        if (pageIndex == 0) {
            homeSquareSecondAdapter.setmDate(sortBean);
        } else {
            homeSquareSecondAdapter.notifyDataSetChanged();
        }

        // Integer.parseInt throws if SpContent.pageSize is not a number.
        pageIndex = pageIndex + Integer.parseInt(SpContent.pageSize);
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    protected void doFitsrData() {

    }

    /**
     * Replaced on every share tap, so only the last board built is kept.
     */
    ShareAction mShareAction;
    /**
     * Each board callback reads this field when a platform is picked, so it is the listener from
     * the latest share tap.
     */
    CustomShareListener mShareListener;

    /**
     * Shows a toast for the outcome of each share. It keeps the activity only through a weak
     * reference, so the listener does not keep the activity alive.
     */
    public class CustomShareListener implements UMShareListener {

        private WeakReference<Activity> mActivity;

        public CustomShareListener(Activity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Saving to WeChat favorites gets a "saved" toast. Other platforms get a success toast
            // unless they are in the list below, which gets no toast.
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
            // Failures get a toast except on the same listed platforms; the throwable's message is
            // logged on every platform.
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
            // A cancel shows a toast whatever the platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
