/*
 * Shows a paged list of people picked by the "_type" argument ("friend", "shareGoods", "attention"
 * or "fans"), and opens a chat or a profile when an entry is tapped. onLazyLoad builds the adapter
 * and listeners, then requests page 1. Pull-to-refresh resets to page 1 and sets isPullRefresh so
 * the next response replaces the list. Load-more moves to the next page only while the last page
 * was full. Every response reaches onSuccess, which fills the list through loadMoreData and
 * reports the count to a host activity that implements OnChangeCountListener.
 */
package com.zl5555.zanliao.ui.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseLazyFragment;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.mine.bean.MineFriendListBean;
import com.zl5555.zanliao.ui.news.adapter.MineFriendAdapter;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFriendFragment extends BaseLazyFragment implements HttpCallBack {
    @Bind(R.id.rv_mine_firend_list)
    RecyclerView rv_mine_firend_list;
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;

    /**
     * Backing list given to the adapter when it is built; click positions index straight into it.
     */
    private List<MineFriendListBean.BodyBean.ListBean> sortBean = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * Set by pull-to-refresh and cleared by loadMoreData once it has emptied the list, so only the
     * first response after a refresh replaces the list instead of appending to it.
     */
    private boolean isPullRefresh = false;
    /**
     * Set only in onSuccess and starts false, so load-more does nothing until a full page has
     * arrived.
     */
    private boolean HasNextPage;

    private MineFriendAdapter mineFansAdapter;
    private String mType;
    /**
     * Stays null unless the host context implements the interface; the count is then never
     * reported.
     */
    private OnChangeCountListener mCountListener;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_mine_friend_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnChangeCountListener) {
            mCountListener = (OnChangeCountListener) context;
        }
    }

    @Override
    protected void onLazyLoad() {
        initView();
        getDataList();
    }

    private void initView() {
        // Requires an arguments bundle. If "_type" is absent, mType is null and getDataList sends
        // request code 0.
        mType = getArguments().getString("_type");
        mineFansAdapter = new MineFriendAdapter(getActivity(), R.layout.item_mine_firend_list, sortBean);
        rv_mine_firend_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_mine_firend_list.setAdapter(mineFansAdapter);
        rv_mine_firend_list.setNestedScrollingEnabled(false);
        // Takes the first non-null of friendId, userId and followId, and of nickname then
        // nickName, so one handler serves entries that carry the id in different fields.
        mineFansAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineFriendListBean.BodyBean.ListBean bean = sortBean.get(position);
            String friendId = bean.getFriendId();
            if (friendId == null)
                friendId = bean.getUserId();
            if (friendId == null)
                friendId = bean.getFollowId();
            String nickname = bean.getNickname();
            if (nickname == null)
                nickname = bean.getNickName();

            // In share mode this opens a chat with the chosen person and forwards the whole
            // argument bundle. It then finishes the host activity, so leaving the chat does not
            // return to this list.
            if (mType != null && mType.equalsIgnoreCase("shareGoods")) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", friendId);
                intent.putExtra("userName", nickname);
                intent.putExtra("userPic", bean.getHeadPic());
                intent.putExtra("id", friendId);
                intent.putExtra("isShareGoods", mType);
                intent.putExtras(getArguments());

                startActivity(intent);
                getActivity().finish();
            } else {
                startActivity(new Intent(getActivity(), PeopleMainActivity.class)
                        .putExtra("userId", friendId));
            }
        });

        second_hand_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page and the flag are reset before the request so the response clears the
                // old entries.
                pageNumber = 1;
                isPullRefresh = true;
                getDataList();
                // Closes the indicator after a fixed delay, not when the request completes.
                refreshLayout.finishRefresh(1000);
            }
        });

        second_hand_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With 10 entries on page 1, a pull asks for page 2. If page 2 held 7, the flag
                // turns false and later pulls only close the indicator.
                if (HasNextPage) {
                    pageNumber++;
                    getDataList();
                }
                refreshLayout.finishLoadmore(1000);
            }
        });

    }


    /**
     * Builds a POST with the stored token, the current page and the shared page size. The list
     * type picks the request code, and onSuccess handles all three codes the same way.
     */
    private void getDataList() {
        HashMap map = new HashMap<>();
        map.put("token", "" + SP.get(getActivity(), SpContent.userToken, ""));
        map.put("pageNum", "" + pageNumber);
        map.put("pageSize", SpContent.pageSize);
        // the request code selects which list is loaded
        int what = 0;
        // "shareGoods" loads the same list as "friend"; any other type leaves code 0.
        if ("friend".equalsIgnoreCase(mType) || "shareGoods".equalsIgnoreCase(mType)) {
            what = 41;
        } else if ("attention".equalsIgnoreCase(mType)) {
            what = 40;
        } else if ("fans".equalsIgnoreCase(mType)) what = 66;

        // With this cache mode, a failed request is answered from the cached response.
        HttpUtils.doPost(getActivity(), what, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

    }

    @Override
    public void onSuccess(int requestCode, String data) {
        switch (requestCode) {
            case 41:
            case 40:
            case 66:
                MineFriendListBean bean = GsonUtil.toObj(data, MineFriendListBean.class);
                if (bean.getErrorCode().equals("0")) {
                    // The constant 10 is fixed here and does not follow SpContent.pageSize:
                    // exactly 10 items counts as a possible next page, while 0 to 9 ends paging.
                    HasNextPage = bean.getBody().getList().size() == 10;
                    loadMoreData(bean.getBody().getList());
                    // Share mode never reports a count. Other modes pass the server's friendcount
                    // value unchanged.
                    if (mCountListener != null && !mType.equalsIgnoreCase("shareGoods")) {
                        mCountListener.OnChangeCount(mType, bean.getBody().getFriendcount());
                    }
                } else {
                    T.show(bean.getMsg());
                }
                break;
        }
    }

    /**
     * After a pull refresh, both the list and the adapter are cleared before the new page is
     * added. Otherwise the page is appended to what is already shown, and in either case the
     * adapter is redrawn.
     */
    public void loadMoreData(List<MineFriendListBean.BodyBean.ListBean> mList) {
        if (sortBean == null) sortBean = new ArrayList<>();
        if (isPullRefresh) {
            sortBean.clear();
            mineFansAdapter.Clear();
            isPullRefresh = false;
        }
        sortBean.addAll(mList);
        mineFansAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty: this fragment shows no loading dialog and no error text for its requests.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }


    /**
     * Sends a text message to the given chat identity through the chat client's chat manager. The
     * message is tagged isGoodsShare=true, and every goods attribute is set to an empty string.
     */
    private void shareGoodsToFriend(String identifiy) {
        EMMessage message = EMMessage.createTxtSendMessage("[分享商品]", identifiy);
        message.setAttribute("isGoodsShare", true);
        message.setAttribute("coverImageUrl", "");
        message.setAttribute("goodsPrice", "");
        message.setAttribute("goodsName", "");
        message.setAttribute("goodsId", "");
        message.setAttribute("goodsDetailId", "");
        message.setAttribute("shopId", "");
        message.setAttribute("type", "");
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
