/*
 * Shows interaction messages as a vertical list with pull-to-refresh and load-more. The list, its
 * adapter and sortBeans are wired once in initView. loadMoreData then merges each page into
 * sortBeans, replacing the list while pageIndex is 0 and appending after that. Refresh resets the
 * paging counters, and load-more raises pageNumber only while HasNextPage is true; both close
 * their spinner after one second. onSuccess, the error and loading hooks and the item click have
 * empty bodies.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SpContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.news.adapter.InteractNewsAdapter;
import com.zl5555.zanliao.ui.news.bean.InteractNewsListBean;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.List;

public class InteractNewsListActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout; // 下拉
    @Bind(R.id.rv_home_square_recommend)
    RecyclerView rv_home_square_recommend; // 帖子列表
    @Bind(R.id.li_mine_fragment_null)
    LinearLayout li_mine_fragment_null;//空白
    InteractNewsAdapter interactNewsAdapter;
    LinearLayoutManager linearLayoutManager;
    int pageNumber = 1; // 当前页
    /**
     * Row offset of the next page; 0 means the next call to loadMoreData replaces the list instead
     * of appending.
     */
    int pageIndex = 0;
    /**
     * Starts false, so until it is set a load-more gesture only calls T.show with the all-loaded
     * message.
     */
    boolean HasNextPage; // 是否下一页
    List<InteractNewsListBean.DataBean> sortBeans = new ArrayList<>();// 帖子列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_news_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("互动消息");
        tv_edit_pet_save.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(InteractNewsListActivity.this);
        interactNewsAdapter = new InteractNewsAdapter(this, R.layout.item_interact_list, sortBeans);
        rv_home_square_recommend.setLayoutManager(linearLayoutManager);
        rv_home_square_recommend.setAdapter(interactNewsAdapter);
        rv_home_square_recommend.setNestedScrollingEnabled(false);
        second_hand_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                pageIndex = 0;
                // The argument is a delay in milliseconds, so the refresh header closes one second
                // after the pull.
                refreshlayout.finishRefresh(1000);
            }
        });
        second_hand_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!HasNextPage) {
                    refreshlayout.finishLoadmore(1000);
                    T.show("您已加载完全部数据");
                } else {
                    pageNumber++;
                    refreshlayout.finishLoadmore(1000);
                }
            }
        });
        interactNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onSuccess(int actionId, String json) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @OnClick({R.id.iv_edit_pet_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back: // 返回
                finish();
                break;
        }
    }

    /**
     * 查询数据添加
     */
    public void loadMoreData(List<InteractNewsListBean.DataBean> dataBeans) {
        if (sortBeans == null) {
            sortBeans = new ArrayList<>();
        }
        if (pageIndex == 0) {
            sortBeans.clear();
            // Both sortBeans and the adapter's own data are cleared, so the first page does not
            // sit under old rows.
            interactNewsAdapter.Clear();
        }
        sortBeans.addAll(dataBeans);
        if (pageIndex == 0) {
            // Only the first page passes sortBeans to setmDate; later pages are added to sortBeans
            // and just call notifyDataSetChanged.
            interactNewsAdapter.setmDate(sortBeans);
        } else {
            interactNewsAdapter.notifyDataSetChanged();
        }
        // SpContent.pageSize is a string parsed on each call, so with a page size of "10"
        // pageIndex runs 0, 10, 20; a non-numeric value makes parseInt throw
        // NumberFormatException.
        pageIndex = pageIndex + Integer.parseInt(SpContent.pageSize);
    }
}
