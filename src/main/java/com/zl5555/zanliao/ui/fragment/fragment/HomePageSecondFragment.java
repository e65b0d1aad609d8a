/*
 * Lists groups in a two-column grid, choosing one of three server requests from
 * HomePageFragment.instance's keys and ids. It sends a name search (action 82) when keys is set, a
 * type list (83) when only ids is set, and otherwise the paged list (7). onResume and
 * pull-to-refresh reset paging and reload, while load-more pages only the unfiltered list. Every
 * reply goes through onSuccess into loadMoreData, which replaces the list when pageIndex is 0 and
 * appends otherwise.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.fragment.HomePageFragment;
import com.zl5555.zanliao.ui.fragment.adapter.HomePageSecondAdapter;
import com.zl5555.zanliao.ui.fragment.bean.HomePageGroupBean;
import com.zl5555.zanliao.ui.homepage.ui.GroupMainActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageSecondFragment extends BaseFragment implements HttpCallBack {
    @Bind(R.id.rv_home_page_second_list)
    RecyclerView rv_home_page_second_list;
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;
    HomePageSecondAdapter homePageSecondAdapter;
    /**
     * List behind the grid; item clicks index into it by position, so it must match what the
     * adapter shows.
     */
    List<HomePageGroupBean.BodyBean.GroupsBean> sortBean = new ArrayList<>();
    /**
     * One-based page number sent as the "page" parameter.
     */
    int pageNumber = 1;
    /**
     * Zero means the next reply replaces the list; it grows by the page size after each reply, so
     * later replies append.
     */
    int pageIndex = 0;
    /**
     * True when the last reply held exactly 10 groups.
     */
    boolean HasNextPage;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_home_page_second_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("???????????      " + HomePageFragment.instance.keys);
        // Resetting here makes the next reply replace the list, so returning from a search with
        // keys set shows only the name matches.
        pageIndex = 0;
        pageNumber = 1;
        // keys is checked first, so a set name overrides any set type.
        if (HomePageFragment.instance.keys.equals("")) {
            if (HomePageFragment.instance.ids.equals("")) {
                getHomePageGroup();//群聊列表
            } else {
                getGroupByType();//群->群分类
            }
        } else {
            getGroupbyName();//群->群名称
        }
    }

    @Override
    protected void doFitsrData() {
    }

    @Override
    protected void initView() {
        homePageSecondAdapter = new HomePageSecondAdapter(getActivity(), R.layout.item_home_page_second_list, sortBean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);// 每行显示的数量
        rv_home_page_second_list.setLayoutManager(gridLayoutManager);
        rv_home_page_second_list.setAdapter(homePageSecondAdapter);
        rv_home_page_second_list.setNestedScrollingEnabled(false);//RecyclerView  内层,完美解决滑动事件冲突
        // Opens group details using the igroupId and id of the tapped entry in sortBean.
        homePageSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //群聊详情
                startActivity(new Intent(getActivity(), GroupMainActivity.class)
                        .putExtra("igroupId", sortBean.get(position).getIgroupId())
                        .putExtra("id", sortBean.get(position).getId()));
            }
        });
        //刷新
        second_hand_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset and request choice as onResume, so a pull reloads from the first
                // page.
                pageNumber = 1;
                pageIndex = 0;
                if (HomePageFragment.instance.keys.equals("")) {
                    if (HomePageFragment.instance.ids.equals("")) {
                        getHomePageGroup();//群聊列表
                    } else {
                        getGroupByType();//群->群分类
                    }
                } else {
                    getGroupbyName();//群->群名称
                }
                // The refresh indicator is closed after 1000 ms, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });

        second_hand_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The type and name requests send no page and answer every match at once, so only
                // the unfiltered list loads more.
                if (!HasNextPage || !HomePageFragment.instance.keys.equals("") || !HomePageFragment.instance.ids.equals("")) {
                    refreshlayout.finishLoadmore(1000);
                    T.show("您已加载完全部数据");
                } else {
                    // pageIndex is already non-zero after a first load, so the next page is
                    // appended; for example the second pull sends page 2.
                    pageNumber += 1;
                    getHomePageGroup();//群聊列表
                    refreshlayout.finishLoadmore(1000);
                }
            }
        });
    }

    //群聊列表
    private void getHomePageGroup() {
        HashMap<String, String> params = new HashMap<>();
        // limit is the shared page size string from SpContent.
        params.put("page", pageNumber + "");
        params.put("limit", SpContent.pageSize);
        HttpUtils.doPost(getActivity(), 7, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //群分类下的群列表-》群聊
    private void getGroupByType() {
        HashMap<String, String> params = new HashMap<>();
        // The type request sends only the ids value and no page.
        params.put("type", HomePageFragment.instance.ids + "");
        HttpUtils.doPost(getActivity(), 83, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //检索群通过群名称-》群聊
    private void getGroupbyName() {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", HomePageFragment.instance.keys + "");//群名称
        // The name search sends only keys, and no page.
        HttpUtils.doPost(getActivity(), 82, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int action, String object) {
        // All three actions parse the same bean and share the same handling.
        switch (action) {
            case 7://首页群聊
                L.e("????????   首页群聊   " + object);
                HomePageGroupBean homePageGroupBean = GsonUtil.toObj(object, HomePageGroupBean.class);
                if (homePageGroupBean.getErrorCode().equals("0")) {
                    // A full page of 10 allows load-more; 7 groups, for example, sets it false so
                    // the next pull shows the toast.
                    if (homePageGroupBean.getBody().getGroups().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(homePageGroupBean.getBody().getGroups());
                } else {
                    // A non-"0" errorCode shows the server's msg and leaves the list unchanged.
                    T.show(homePageGroupBean.getMsg());
                }
                break;

            case 83: //群分类下的群列表-》群聊
                L.e("??????????? 群分类  " + object);
                HomePageGroupBean homePageGroupBean2 = GsonUtil.toObj(object, HomePageGroupBean.class);
                // Type results use the same 10-item rule, although load-more is refused while ids
                // is set.
                if (homePageGroupBean2.getErrorCode().equals("0")) {
                    if (homePageGroupBean2.getBody().getGroups().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(homePageGroupBean2.getBody().getGroups());
                } else {
                    T.show(homePageGroupBean2.getMsg());
                }
                break;

            case 82://检索群通过群名称-》群聊
                L.e("????????   群名称   " + object);
                HomePageGroupBean homePageGroupBean3 = GsonUtil.toObj(object, HomePageGroupBean.class);

                // Same handling as the type list, and load-more is refused while keys is set.
                if (homePageGroupBean3.getErrorCode().equals("0")) {
                    if (homePageGroupBean3.getBody().getGroups().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(homePageGroupBean3.getBody().getGroups());
                } else {
                    T.show(homePageGroupBean3.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showLoadingDialog() {

    }

    //分页加载群列表
    public void loadMoreData(List<HomePageGroupBean.BodyBean.GroupsBean> date) {
        // Recreates the list if it was nulled, so the append below has a target.
        if (sortBean == null) {
            sortBean = new ArrayList<>();
        }
        // A first-page reply clears both the backing list and the adapter before adding.
        if (pageIndex == 0) {
            sortBean.clear();
            homePageSecondAdapter.Clear();
        }
        sortBean.addAll(date);
        if (pageIndex == 0) {
            // The first page is handed to the adapter with setmDate, while later pages only call
            // notifyDataSetChanged after appending to sortBean.
            homePageSecondAdapter.setmDate(sortBean);
        } else {
            homePageSecondAdapter.notifyDataSetChanged();
        }
        // With a page size of "10", pageIndex goes 0, 10, 20; a non-numeric page size would throw
        // here.
        pageIndex += Integer.parseInt(SpContent.pageSize);
    }

}
