/*
 * Shows a pull-to-refresh, paged list of dynamics whose source is picked by the "_type" argument,
 * and handles taps on its items. When the lazy base first loads, initView builds the adapter and
 * listeners, then onRefresh asks for page 1. getSquareData posts the request, and onSuccess parses
 * the reply into loadMoreData, which appends to sortBean or, after a refresh, replaces it.
 * Load-more raises pageNumber only while the last page came back full. Item taps open a profile, a
 * media viewer, a share board or the detail screen, and a like toggle posts a request whose
 * success reloads page 1.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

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
import com.zl5555.zanliao.base.BaseLazyFragment;
import com.zl5555.zanliao.ui.community.adapter.CommunityDynamicAdapter;
import com.zl5555.zanliao.ui.fragment.bean.HomeSquareListBean;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSquareSecondFragment extends BaseLazyFragment implements HttpCallBack, OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;

    //动态type
    private String mDynamicType;
    /**
     * Backing rows for the adapter; the click listeners index into it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    private List<HomeSquareListBean.BodyBean.ListBean> sortBean = new ArrayList<>();
    private CommunityDynamicAdapter homeSquareSecondAdapter;
    /**
     * 1-based page sent by getSquareData; onRefresh resets it to 1 and onLoadmore raises it.
     */
    private int pageNumber = 1;
    /**
     * Set by onSuccess: true only when the latest page had exactly 10 rows, and it gates
     * onLoadmore.
     */
    private boolean HasNextPage;
    /**
     * Marks the next list reply as coming from a refresh, so loadMoreData clears old rows before
     * adding; loadMoreData resets it after one use.
     */
    private boolean isPullRefresh = false;
    /**
     * Like value sent by thumbActive: "1" to like, "0" to unlike, chosen again on each tap of the
     * like count.
     */
    private String selfThumb = "";
    /**
     * Share kind picked on a more-button tap: "0" for text, "1" for image, "2" for video;
     * share_url holds the text or URL for that kind.
     */
    String share_type = "";
    String share_url = "";
    private ShareAction mShareAction;
    private CustomShareListener mShareListener;
    /**
     * Holds only the first photo URL of the tapped item when the picture viewer opens.
     */
    private String[] imageUrls;// 图片链接集合;

    public HomeSquareSecondFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    /**
     * Order matters: initView must read the type and create the adapter before onRefresh sends the
     * first request, because getSquareData reads mDynamicType and loadMoreData uses the adapter.
     */
    @Override
    protected void onLazyLoad() {
        initView();
        onRefresh(mRefreshLayout);
    }

    private void initView() {
        // Falls back to "square" when the key is absent, but getArguments() itself must be
        // non-null.
        mDynamicType = getArguments().getString("_type", "square");

        //初始化RecyclerView
        homeSquareSecondAdapter = new CommunityDynamicAdapter(getActivity(), R.layout.adapter_community_dynamic_item, sortBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(homeSquareSecondAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        if (mRecyclerView.getRecycledViewPool() != null) {
            // Lets the recycled pool keep up to 10 spare item views of view type 0.
            mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }

        homeSquareSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_square_item_head:
                        startActivity(new Intent(getActivity(), PeopleMainActivity.class)
                                .putExtra("userId", sortBean.get(position).getUserId()));
                        break;
                    case R.id.iv_square_item_image:
                        // Type "2" items open the video player with their video URL; any other
                        // type, including null, opens the picture viewer.
                        if (sortBean.get(position).getType() != null && sortBean.get(position).getType().equals("2")) {
                            startActivity(new Intent(getActivity(), SimplePlayerActivity.class)
                                    .putExtra("video", sortBean.get(position).getVideoUrl()));
                        } else {
                            imageUrls = new String[1];
                            // Only the first entry of the comma-separated photos string is shown;
                            // for example "a.jpg,b.jpg" gives imageUrls = {"a.jpg"}, and that URL
                            // is also passed as the current image.
                            String[] ss = sortBean.get(position).getPhotos().split(",");
                            imageUrls[0] = ss[0];
                            Intent intent = new Intent();
                            intent.putExtra("imageUrls", imageUrls);
                            intent.putExtra("curImageUrl", imageUrls[0]);
                            intent.setClass(getActivity(), ShowPicActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.rl_square_lits_more:
                        // Picks what to share: the video URL for type "2", otherwise the text
                        // content when there are no photos, otherwise the first photo URL.
                        if (sortBean.get(position).getType().equals("2")) {
                            share_type = "2";
                            share_url = sortBean.get(position).getVideoUrl();
                        } else {
                            String photos = sortBean.get(position).getPhotos();
                            if (photos == null || photos.isEmpty()) {
                                share_type = "0";
                                share_url = sortBean.get(position).getContent();
                            } else {
                                String[] ss = photos.split(",");
                                share_type = "1";
                                share_url = ss[0];

                            }
                        }


                        // Each branch opens a board with the same three platforms. The chosen
                        // platform's callback reads share_url at tap time and sends it as plain
                        // text, as an image with the local thumb, or as a titled video with that
                        // thumb, reporting through mShareListener.
                        if (share_type.equals("0")) {
                            mShareListener = new CustomShareListener(getActivity());
                            mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            new ShareAction(getActivity()).withText(share_url).setPlatform(share_media).setCallback(mShareListener).share();
                                        }
                                    });
                            mShareAction.open();
                        } else if (share_type.equals("1")) {
                            mShareListener = new CustomShareListener(getActivity());
                            mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            UMImage image = new UMImage(getActivity(), share_url);//网络图片
                                            UMImage thumb = new UMImage(getActivity(), R.drawable.thumb);
                                            image.setThumb(thumb);
                                            new ShareAction(getActivity()).withMedia(image).setPlatform(share_media).setCallback(mShareListener).share();
                                        }
                                    });
                            mShareAction.open();
                        } else {
                            mShareListener = new CustomShareListener(getActivity());
                            mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            UMVideo video = new UMVideo(share_url);
                                            video.setThumb(new UMImage(getActivity(), R.drawable.thumb));
                                            video.setTitle("视频分享");
                                            new ShareAction(getActivity()).withMedia(video).setPlatform(share_media).setCallback(mShareListener).share();
                                        }
                                    });
                            mShareAction.open();
                        }
                        break;
                    case R.id.tv_square_item_zan_number:
                        // Toggles the like: a null or "0" ifThumb sends "1", and any other value
                        // sends "0". The row is not changed locally; it is refetched from page 1
                        // when onSuccess sees a successful reply.
                        if (sortBean.get(position).getIfThumb() == null || sortBean.get(position).getIfThumb().equals("0")) {
                            selfThumb = "1";
                        } else {
                            selfThumb = "0";
                        }
                        thumbActive(sortBean.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
        // A tap elsewhere on a row opens the detail screen for that row's id.
        homeSquareSecondAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getActivity(), LiaoSquareDetailActivity.class).putExtra("id", sortBean.get(position).getId()));
        });
        // Registered only after the adapter exists, since both callbacks end in loadMoreData.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * 获取广场列表数据
     */
    private void getSquareData() {
        // Builds the page request from the stored user token (empty if none), the current
        // pageNumber and the shared page size.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", "" + SP.get(getActivity(), SpContent.userToken, ""));
        map.put("pageNum", "" + pageNumber);
        map.put("pageSize", SpContent.pageSize);
        // The request type comes from mDynamicType, ignoring case: 20 for "square", 29300 for
        // "attention", 0 otherwise. onSuccess parses list replies only for 20 and 29300.
        int hhtpType = 0;
        if (mDynamicType.equalsIgnoreCase("square")) {
            hhtpType = 20;
        } else if (mDynamicType.equalsIgnoreCase("attention")) {
            hhtpType = 29300;
        }
        // REQUEST_FAILED_READ_CACHE falls back to a cached reply when the network request fails,
        // and the reply comes back to this fragment's onSuccess.
        HttpUtils.doPost(getActivity(), hhtpType, map,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * 点赞动态
     *
     * @param dynamicId
     */
    private void thumbActive(String dynamicId) {
        // Sends the like or unlike for one dynamic with the selfThumb value set just before the
        // call; the reply reaches onSuccess as request type 36.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", "" + SP.get(getActivity(), SpContent.userToken, ""));
        map.put("dynamicId", dynamicId);
        map.put("selfThumb", selfThumb);

        HttpUtils.doPost(getActivity(), 36, map,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 and flags the reply as a refresh so loadMoreData replaces rows rather
        // than appending. The spinner closes after 1000 ms, whenever the reply arrives.
        pageNumber = 1;
        isPullRefresh = true;
        getSquareData();
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Asks for the next page only if the previous reply was full; either way the load-more
        // indicator closes after 1000 ms.
        if (HasNextPage) {
            pageNumber++;
            getSquareData();
        }
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onSuccess(int requestType, String json) {
        switch (requestType) {
            case 20:
            case 29300:
                HomeSquareListBean homeSquareListBean = GsonUtil.toObj(json, HomeSquareListBean.class);
                // Rows are used only when errorCode is "0". A page of exactly 10 rows means more
                // may follow: 10 rows sets HasNextPage to true, and 7 sets it to false.
                if (homeSquareListBean.getErrorCode().equals("0")) {
                    if (homeSquareListBean.getBody().getList().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(homeSquareListBean.getBody().getList());
                }
                break;
            case 36:
                ReleaseSuccessBean thumbbean = GsonUtil.toObj(json, ReleaseSuccessBean.class);
                // A successful like change reloads page 1, so like counts and states come from the
                // server.
                if (thumbbean.getErrorCode().equals("0")) {
                    onRefresh(mRefreshLayout);
                }
                break;
        }
    }

    /**
     * Adds a page of rows to sortBean. After a refresh it first empties both sortBean and the
     * adapter, then redraws the whole list.
     */
    public void loadMoreData(List<HomeSquareListBean.BodyBean.ListBean> resultList) {
        if (sortBean == null) {
            sortBean = new ArrayList<>();
        }

        if (isPullRefresh) {
            isPullRefresh = false;
            sortBean.clear();
            homeSquareSecondAdapter.Clear();
        }
        sortBean.addAll(resultList);
        homeSquareSecondAdapter.notifyDataSetChanged();
    }


    /**
     * 自定义分享的回调接口
     */
    public class CustomShareListener implements UMShareListener {
        /**
         * Weak reference to the activity used for toasts, so a pending share callback does not
         * keep the activity reachable.
         */
        private WeakReference<Activity> mActivity;

        public CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE gets a saved-to-favorites toast; other platforms get a success toast
            // unless they are in the excluded list below.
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
            // The same platforms excluded in onResult get no failure toast, while the throwable's
            // message is logged for every platform when it is present.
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
            // A cancel toast shows for every platform, with no exclusions.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
