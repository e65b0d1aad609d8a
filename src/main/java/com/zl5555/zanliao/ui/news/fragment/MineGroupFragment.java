/*
 * Shows two lists of groups filled from one paged response, IGroups in the first and Groups in the
 * second, and opens a group chat when an entry is tapped. onLazyLoad builds both adapters and
 * registers this object as refresh, load-more and EventBus listener. It then runs a refresh that
 * requests page 1 with request code 7. onSuccess appends to both arrays, or replaces them after a
 * refresh, and in "group" mode reports their combined size to the host. "createGroup" and
 * "dissolveGroup" events re-run the refresh. Registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.zl5555.zanliao.ui.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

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
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.mine.adapter.MineGroupSecondAdapter;
import com.zl5555.zanliao.ui.mine.bean.MineGroupListBean;
import com.zl5555.zanliao.ui.news.adapter.MineGroupFirstAdapter;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineGroupFragment extends BaseLazyFragment implements HttpCallBack, OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.rv_mine_group_first_list)
    RecyclerView rv_mine_group_first_list;
    @Bind(R.id.rv_mine_group_second_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private int pageNumber = 1;
    /**
     * Set in onSuccess from the sizes of both arrays and checked by onLoadmore before it asks for
     * the next page.
     */
    private boolean HasNextPage = false;
    /**
     * Makes the next response empty both lists before adding to them.
     */
    private boolean isPullRefresh = false;

    MineGroupFirstAdapter mineGroupFirstAdapter;
    /**
     * Although named like the first adapter, this is the adapter for the second list, backed by
     * groupsBeans.
     */
    MineGroupSecondAdapter mineGroupFirstAdapters;

    List<MineGroupListBean.BodyBean.IGroupsBean> iGroupsBeans = new ArrayList<>();
    List<MineGroupListBean.BodyBean.GroupsBean> groupsBeans = new ArrayList<>();

    private String mType;
    private OnChangeCountListener mCountListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnChangeCountListener) {
            mCountListener = (OnChangeCountListener) context;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_mine_group_list;
    }

    @Override
    protected void onLazyLoad() {
        initView();
        // Calls onRefresh rather than fetching directly, so the page and the clear flag are reset
        // the same way as for a manual pull.
        onRefresh(mRefreshLayout);
    }

    private void initView() {
        mType = getArguments().getString("_type");

        mineGroupFirstAdapter = new MineGroupFirstAdapter(getActivity(), R.layout.item_mine_firend_list, iGroupsBeans);
        rv_mine_group_first_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_mine_group_first_list.setAdapter(mineGroupFirstAdapter);
        rv_mine_group_first_list.setNestedScrollingEnabled(false);
        // Opens chat type 2. userId carries the igroupId, while id carries the entry's own id. The
        // argument bundle is forwarded only in share mode, and unlike the friend list this
        // fragment leaves the host activity open.
        mineGroupFirstAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("userId", iGroupsBeans.get(position).getIgroupId());
            intent.putExtra("userName", iGroupsBeans.get(position).getName());
            intent.putExtra("userPic", iGroupsBeans.get(position).getCover());
            intent.putExtra("id", iGroupsBeans.get(position).getId());
            if (mType.equalsIgnoreCase("shareGoods")){
                intent.putExtras(getArguments());
            }
            startActivity(intent);
        });

        mineGroupFirstAdapters = new MineGroupSecondAdapter(getActivity(), R.layout.item_mine_firend_list, groupsBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mineGroupFirstAdapters);
        mRecyclerView.setNestedScrollingEnabled(false);
        mineGroupFirstAdapters.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("userId", groupsBeans.get(position).getIgroupId());
            intent.putExtra("userName", groupsBeans.get(position).getName());
            intent.putExtra("userPic", groupsBeans.get(position).getCover());
            intent.putExtra("id", groupsBeans.get(position).getId());
            if (mType.equalsIgnoreCase("shareGoods")){
                intent.putExtras(getArguments());
            }
            startActivity(intent);
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        // Must run only once per instance, because onDestroy unregisters only once.
        EventBus.getDefault().register(this);
    }

    /**
     * This request uses the keys "page" and "limit", not the "pageNum" and "pageSize" used by the
     * friend list.
     */
    private void getMineGroupData() {
        HashMap map = new HashMap<>();
        map.put("page", "" + pageNumber);
        map.put("limit", SpContent.pageSize);
        map.put("token", "" + SP.get(getActivity(), SpContent.userToken, ""));
        HttpUtils.doPost(getActivity(), 7, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        isPullRefresh = true;
        getMineGroupData();
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (HasNextPage) {
            pageNumber++;
            getMineGroupData();
        }
        refreshLayout.finishLoadmore(1000);
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        switch (requestCode) {
            case 7:
                MineGroupListBean bean = GsonUtil.toObj(data, MineGroupListBean.class);
                if (bean.getErrorCode().equals("0")) {
                    // A next page is assumed when IGroups has exactly 10 entries or Groups is
                    // empty. For example, 10 and 5 gives true, 4 and 0 gives true, and 4 and 3
                    // gives false.
                    if (bean.getBody().getIGroups().size() == 10 || bean.getBody().getGroups().size() == 0) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    if (iGroupsBeans == null) {
                        iGroupsBeans = new ArrayList<>();
                    }
                    if (groupsBeans == null) {
                        groupsBeans = new ArrayList<>();
                    }
                    // Both lists are cleared together, so the two adapters always show the same
                    // page range.
                    if (isPullRefresh) {
                        isPullRefresh = false;
                        iGroupsBeans.clear();
                        groupsBeans.clear();
                    }
                    iGroupsBeans.addAll(bean.getBody().getIGroups());
                    mineGroupFirstAdapter.notifyDataSetChanged();
                    groupsBeans.addAll(bean.getBody().getGroups());
                    mineGroupFirstAdapters.notifyDataSetChanged();
                    // The count is the number of loaded entries, not a server total: 12 IGroups
                    // plus 3 Groups reports "15".
                    if (mCountListener != null && mType.equalsIgnoreCase("group")) {
                        int size = iGroupsBeans.size() + groupsBeans.size();
                        mCountListener.OnChangeCount(mType, String.valueOf(size));
                    }
                } else {
                    T.show(bean.getMsg());
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its method name on the main thread, so the refresh and the view
     * updates run on the UI thread.
     */
    public void onEventMainThread(EventData eventData) {
        if (eventData.getKey().equalsIgnoreCase("createGroup") || eventData.getKey().equalsIgnoreCase("dissolveGroup")) {
            onRefresh(mRefreshLayout);
        }
    }

    /**
     * Left empty: no loading dialog and no error text are shown for the group request.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }
}
