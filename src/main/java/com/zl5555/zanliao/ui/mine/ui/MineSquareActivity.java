/*
 * Shows the posts of the user whose id is stored under SpContent.userId in a paged,
 * pull-to-refresh list, and lets each post be opened, shared or deleted. initView wires the
 * adapter, the item listeners and the refresh callbacks, then calls onRefresh for the first load.
 * getHimActiveData and deleteMine send tagged POSTs whose replies come back to onSuccess. Page
 * replies pass through loadMoreData into sortBean, the list the adapter is built on, and
 * isPullRefresh decides whether a reply replaces or extends it. The more button opens a popup: its
 * share items hand share_url to share, and its delete item confirms, stores dynamicId and posts
 * the delete.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zl5555.john.library.PopWindowHome;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.fragment.bean.PeopleSecondBean;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.ui.lisoSquare.ui.SquareVideoDetailActivity;
import com.zl5555.zanliao.ui.mine.adapter.MineSquareAdapter;
import com.zl5555.zanliao.ui.mine.bean.DeleteSquareBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own HTTP callback and its own refresh and load-more listener, so every request it
 * sends and every gesture on mRefreshLayout comes back to methods of this class.
 */
public class MineSquareActivity extends BaseToolbarActivity implements HttpCallBack, OnRefreshListener,
        OnLoadmoreListener {

    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Used only as the anchor that the more-popup is shown against.
     */
    @Bind(R.id.view_bottom)
    View view_bottom;

    private MineSquareAdapter peopleSecondAdapter;
    private String userId = "";
    /**
     * Built once per activity and reused as the callback for every share.
     */
    CustomShareListener mShareListener = new CustomShareListener(this);
    /**
     * Holds the first photo URL of the post whose more-popup was opened last, or an empty string
     * when that post has no photos. share reads it when a share item is tapped.
     */
    private String share_url = "";
    /**
     * Kept in a field so the popup's own items and the delete reply in onSuccess can dismiss the
     * popup that is open.
     */
    PopWindowHome popWindowHome;
    /**
     * Id of the post confirmed for deletion. deleteMine sends this field, so it must be set before
     * that call.
     */
    private String dynamicId = "";
    /**
     * 1-based number of the page getHimActiveData requests. onRefresh resets it to 1 and
     * onLoadmore increments it.
     */
    private int pageNumber = 1;
    /**
     * Set by onRefresh and cleared by the next loadMoreData, so the first page after a refresh
     * replaces sortBean instead of being appended to it.
     */
    private boolean isPullRefresh = false;
    /**
     * Starts false, so a load-more gesture made before any page has arrived sends nothing.
     * onSuccess sets it again from the size of each page.
     */
    private boolean HasNextPage;

    @Override
    protected void initView() {
        super.initView();
        setTitleName("我的发布");
        // Concatenating with an empty string turns the stored value into the String sent as userId
        // in each page request.
        userId = "" + SP.get(this, SpContent.userId, "");

        // sortBean is declared further down but is initialized at construction, so it is a
        // non-null list here. The adapter is built on the same list that loadMoreData fills and
        // that the click handlers index by position.
        peopleSecondAdapter = new MineSquareAdapter(this, R.layout.item_mine_liao_square_list_two, sortBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(peopleSecondAdapter);
        peopleSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_square_item_image:
                        // Type "2" plays getVideoUrl in SimplePlayerActivity. Any other type shows
                        // only the first photo: for example, photos "a.jpg,b.jpg" give the
                        // one-element array {"a.jpg"}, which is passed as both the image list and
                        // the current image.
                        if (sortBean.get(position).getType() != null && sortBean.get(position).getType().equals("2")) {
                            startActivity(new Intent(MineSquareActivity.this, SimplePlayerActivity.class)
                                    .putExtra("video", sortBean.get(position).getVideoUrl()));
                        } else {
                            String[] strings = {sortBean.get(position).getPhotos().split(",")[0]};
                            Intent intent = new Intent();
                            intent.putExtra("imageUrls", strings);
                            intent.putExtra("curImageUrl", strings[0]);
                            intent.setClass(MineSquareActivity.this, ShowPicActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.rl_square_lits_more:
                        View view2 = View.inflate(MineSquareActivity.this, R.layout.item_mine_square_delete, null);
                        // The popup is shown on view_bottom first, and its children are looked up
                        // in view2 afterwards. Every handler bound below captures this item's
                        // position.
                        popWindowHome = new PopWindowHome.Builder(MineSquareActivity.this)
                                .setStyle(PopWindowHome.PopWindowStyle.PopUp).setView(view2).show(view_bottom);
                        TextView tv_share_dialog = (TextView) view2.findViewById(R.id.tv_share_dialog);
                        tv_share_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popWindowHome.dismiss();
                            }
                        });
                        // Picks share_url for this post. Null photos give an empty URL, "a.jpg"
                        // stays "a.jpg", and "a.jpg,b.jpg" is split and yields "a.jpg".
                        if (sortBean.get(position).getPhotos() == null) {
                            share_url = "";
                        } else {
                            String[] strings = {sortBean.get(position).getPhotos()};
                            if (sortBean.get(position).getPhotos().contains(",")) {
                                strings = sortBean.get(position).getPhotos().split(",");
                            }
                            share_url = strings[0];
                        }

                        // The first, second and fivth items share to WEIXIN, WEIXIN_CIRCLE and
                        // SINA respectively, all using the share_url chosen just above.
                        LinearLayout li_share_dialog_first = (LinearLayout) view2.findViewById(R.id.li_share_dialog_first);
                        li_share_dialog_first.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(SHARE_MEDIA.WEIXIN);
                            }
                        });

                        LinearLayout li_share_dialog_second = (LinearLayout) view2.findViewById(R.id.li_share_dialog_second);
                        li_share_dialog_second.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                        });

                        LinearLayout li_share_dialog_fivth = (LinearLayout) view2.findViewById(R.id.li_share_dialog_fivth);
                        li_share_dialog_fivth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(SHARE_MEDIA.SINA);
                            }
                        });

                        LinearLayout li_share_dialog_delete = (LinearLayout) view2.findViewById(R.id.li_share_dialog_delete);
                        li_share_dialog_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deleting needs a confirmation first. Only the positive button
                                // records this post's id and sends the delete; the negative button
                                // passes a null listener and just closes the dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(MineSquareActivity.this);
                                builder.setTitle("友情提示").setMessage("确定删除该条动态？").setPositiveButton
                                        ("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                dynamicId = sortBean.get(position).getId();
                                                deleteMine();
                                            }
                                        }).setNegativeButton("取消", null);
                                builder.create().show();
                            }
                        });
                        break;
                }
            }
        });
        // Type "1" opens LiaoSquareDetailActivity with the post id. Any other type opens
        // SquareVideoDetailActivity with the post's fields as extras: the nickName extra carries
        // getContent(), and the two counts are turned into strings.
        peopleSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (sortBean.get(position).getType().equals("1")) {
                    startActivity(new Intent(MineSquareActivity.this, LiaoSquareDetailActivity.class)
                            .putExtra("id", sortBean.get(position).getId()));
                } else {
                    // coverImage is empty when photos are null or empty. Otherwise it is the first
                    // comma-separated photo, so "c.jpg,d.jpg" gives "c.jpg".
                    if (sortBean.get(position).getPhotos() == null || sortBean.get(position).getPhotos().equals("")) {
                        startActivity(new Intent(MineSquareActivity.this, SquareVideoDetailActivity.class)
                                .putExtra("headImage", sortBean.get(position).getHeadPic())
                                .putExtra("location", sortBean.get(position).getLocation())
                                .putExtra("nickName", sortBean.get(position).getContent())
                                .putExtra("likeNumber", sortBean.get(position).getThumbCount() + "")
                                .putExtra("commentNumber", sortBean.get(position).getCommentCount() + "")
                                .putExtra("videoUrl", sortBean.get(position).getVideoUrl())
                                .putExtra("thumb", sortBean.get(position).getIfThumb())
                                .putExtra("coverImage", "")
                                .putExtra("id", sortBean.get(position).getId()));
                    } else {
                        String[] strings = sortBean.get(position).getPhotos()
                                .split(",");
                        startActivity(new Intent(MineSquareActivity.this, SquareVideoDetailActivity.class)
                                .putExtra("headImage", sortBean.get(position).getHeadPic())
                                .putExtra("location", sortBean.get(position).getLocation())
                                .putExtra("nickName", sortBean.get(position).getContent())
                                .putExtra("likeNumber", sortBean.get(position).getThumbCount() + "")
                                .putExtra("commentNumber", sortBean.get(position).getCommentCount() + "")
                                .putExtra("videoUrl", sortBean.get(position).getVideoUrl())
                                .putExtra("thumb", sortBean.get(position).getIfThumb())
                                .putExtra("coverImage", strings[0])
                                .putExtra("id", sortBean.get(position).getId()));
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        // Calling onRefresh directly, after both listeners are registered, loads the first page
        // when the view is set up, through the same path a pull takes.
        onRefresh(mRefreshLayout);
    }

    /**
     * Sends the stored token, delFlag "1" and the dynamicId set by the confirm button. The reply
     * arrives in onSuccess under tag 113.
     */
    private void deleteMine() {
        HashMap map = new HashMap<>();
        map.put("token", "" + SP.get(MineSquareActivity.this, SpContent.userToken, ""));
        map.put("delFlag", "1");
        map.put("dynamicId", dynamicId);
        HttpUtils.doPost(MineSquareActivity.this, 113, map, CacheMode.REQUEST_FAILED_READ_CACHE,
                true, this);
    }

    /**
     * Requests page pageNumber of the posts for userId, with SpContent.pageSize as the page size.
     * The reply arrives in onSuccess under tag 19.
     */
    private void getHimActiveData() {
        HashMap map = new HashMap<>();
        map.put("userId", userId);
        map.put("token", "" + SP.get(MineSquareActivity.this, SpContent.userToken, ""));
        map.put("pageNum", pageNumber + "");
        map.put("pageSize", SpContent.pageSize);
        HttpUtils.doPost(MineSquareActivity.this, 19, map, CacheMode.REQUEST_FAILED_READ_CACHE,
                true, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_square;
    }

    /**
     * Left empty, together with showErrorMessage, so this screen shows no loading dialog and no
     * error text of its own.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Goes back to the first page and flags the next reply as a replacement.
        // finishRefresh(1000) closes the indicator after a fixed delay, not when the reply
        // arrives.
        pageNumber = 1;
        isPullRefresh = true;
        getHimActiveData();
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Without a next page the gesture sends nothing and only closes the footer. With one,
        // pageNumber goes for example from 1 to 2, and that page is requested.
        if (HasNextPage) {
            pageNumber++;
            getHimActiveData();
        }
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onSuccess(int tag, String data) {
        switch (tag) {
            case 19:
                PeopleSecondBean peopleSecondBean = GsonUtil.toObj(data, PeopleSecondBean.class);
                // Only errorCode "0" is used. Any other reply leaves sortBean and HasNextPage as
                // they were.
                if (peopleSecondBean.getErrorCode().equals("0")) {
                    // A page of exactly 10 entries means more may follow; 7 entries, or none, ends
                    // paging. An empty page still goes through loadMoreData, so right after a
                    // refresh it empties the list.
                    if (peopleSecondBean.getBody().getList().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(peopleSecondBean.getBody().getList());
                }
                break;
            case 113:
                DeleteSquareBean deleteSquareBean = GsonUtil.toObj(data, DeleteSquareBean.class);
                if (deleteSquareBean.getErrorCode().equals("0")) {
                    T.show("删除成功");
                    // sortBean still holds the deleted post at this point, so a size of 1 means it
                    // was the last one, and the list is hidden instead of reloaded. Otherwise the
                    // list is shown and reloaded from page 1.
                    if (sortBean.size() == 1) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        onRefresh(mRefreshLayout);
                    }
                    popWindowHome.dismiss();
                } else {
                    // On any other errorCode the reply's message is passed to T.show, and the
                    // popup stays open.
                    T.show(deleteSquareBean.getMsg());
                }
                break;

        }
    }

    /**
     * The single list behind the adapter. The click handlers read it by adapter position, so it
     * must stay in step with what is displayed.
     */
    private List<PeopleSecondBean.BodyBean.ListBean> sortBean = new ArrayList<>();

    public void loadMoreData(List<PeopleSecondBean.BodyBean.ListBean> listBeans) {
        // The refresh flag is used up by the first page reply after onRefresh, so only that reply
        // clears the list; later pages append.
        if (isPullRefresh) {
            isPullRefresh = false;
            sortBean.clear();
        }

        sortBean.addAll(listBeans);
        // The adapter reads this same list, so the full redraw picks up both the clear and the new
        // entries.
        peopleSecondAdapter.notifyDataSetChanged();
    }

    /**
     * Reports share outcomes as toasts on the activity held in mActivity. It holds the activity
     * through a WeakReference, so this listener does not keep the activity alive.
     */
    public class CustomShareListener implements UMShareListener {
        private WeakReference<Activity> mActivity;

        public CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE gets its own success message. For the platforms listed below, no
            // success or failure toast is shown, while onCancel shows a toast for every platform.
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
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    private void share(SHARE_MEDIA platform) {
        // Shares share_url as a web link with a fixed title and description, using the drawable
        // thumb as the thumbnail. The outcome goes to mShareListener.
        UMWeb web = new UMWeb(share_url);
        web.setTitle("动态分享");
        web.setDescription("我在赞聊发布了动态，快来看啊！");
        web.setThumb(new UMImage(this, R.drawable.thumb));

        new ShareAction(MineSquareActivity.this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI, so share flows that come back through an activity
        // result can finish and report to their callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
