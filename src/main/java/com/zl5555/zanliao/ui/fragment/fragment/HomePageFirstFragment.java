/*
 * Loads a paged list of people for the home page into two vertical lists, pinned users above and
 * all users below, and each row opens a profile on tap. A pull refresh resets the page to 1 and
 * sets isPullRefresh. A load-more advances the page only while hasNextPage is true, and both post
 * request 5, whose response arrives in onSuccess. There the refresh flag decides whether both
 * lists are cleared and the pinned list replaced before the new page is appended, and the page's
 * size decides hasNextPage.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.fragment.adapter.HomePageFirstGoodSubAdapter;
import com.zl5555.zanliao.ui.fragment.bean.HomePagePeopleBean;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageFirstFragment extends BaseFragment implements HttpCallBack, OnRefreshListener {
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;

    @Bind(R.id.rv_home_page_first_good_list)
    RecyclerView rv_home_page_first_good_list;
    @Bind(R.id.rv_home_page_first_all_list)
    RecyclerView rv_home_page_first_all_list;
    HomePageFirstGoodSubAdapter homePageFirstGoodAdapter, homePageFirstAllAdapter;
    private GridLayoutManager mGoodLayoutManager, mAllLayoutManager;
    /**
     * Backing list of the lower list, grown page by page; its adapter and its click handler share
     * this same instance.
     */
    private List<HomePagePeopleBean.BodyBean.UsersBean> usersBeans =new ArrayList<>();
    /**
     * Backing list of the pinned list, replaced only on a refresh.
     */
    private List<HomePagePeopleBean.BodyBean.UsersBean> goodUserBeans = new ArrayList<>();

    private int mPageIndex = 1;
    /**
     * Page size sent as limit, so each request asks for 30 users.
     */
    private int ROWS = 30;
    /**
     * Set by onRefresh and cleared by the next successful response, which uses it to clear both
     * lists before appending.
     */
    private boolean isPullRefresh = false;
    private boolean hasNextPage =false;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_home_page_first_fragment;
    }

    protected void initView() {
        second_hand_refreshLayout.setOnRefreshListener(this);
        // Load-more requests the next page only while the last page was not empty; the spinner
        // closes after 1000 ms either way.
        second_hand_refreshLayout.setOnLoadmoreListener((refreshLayout) -> {
            if (hasNextPage) {
                mPageIndex++;
                getHomePeopleData();
            }
            refreshLayout.finishLoadmore(1000);
        });

        homePageFirstGoodAdapter = new HomePageFirstGoodSubAdapter(goodUserBeans);
        LinearLayoutManager linearLayoutManagerGood = new LinearLayoutManager(getActivity());
        rv_home_page_first_good_list.setLayoutManager(linearLayoutManagerGood);
        rv_home_page_first_good_list.setAdapter(homePageFirstGoodAdapter);
        rv_home_page_first_good_list.setNestedScrollingEnabled(false);

        // The position indexes goodUserBeans, the same list this adapter was built on.
        homePageFirstGoodAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(), PeopleMainActivity.class)
                        .putExtra("userId", goodUserBeans.get(position).getId())
        )
        );

        homePageFirstAllAdapter = new HomePageFirstGoodSubAdapter(usersBeans);
        LinearLayoutManager linearLayoutManagerAll = new LinearLayoutManager(getActivity());
        rv_home_page_first_all_list.setLayoutManager(linearLayoutManagerAll);
        rv_home_page_first_all_list.setAdapter(homePageFirstAllAdapter);
        rv_home_page_first_all_list.setNestedScrollingEnabled(false);

        homePageFirstAllAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(), PeopleMainActivity.class)
                        .putExtra("userId", usersBeans.get(position).getId())
        )
        );

        // Loads the first page as soon as the views are set up.
        onRefresh(second_hand_refreshLayout);
    }

    @Override
    protected void doFitsrData() {

    }

    public void onClickEvent(View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageIndex = 1;
        isPullRefresh = true;
        getHomePeopleData();
        refreshLayout.finishRefresh(1000);
    }

    private void getHomePeopleData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + mPageIndex);
        params.put("limit", "" + ROWS);
        // When no user id is stored, an empty string is sent.
        params.put("userId", "" + SP.get(getActivity(), SpContent.userId, ""));

        // 5 is the request flag that onSuccess switches on.
        HttpUtils.doPost(getActivity(), 5, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int flag, String body) {
        switch (flag) {
            case 5:
                // Ends the refresh animation as soon as the response arrives, instead of waiting
                // for the 1000 ms delay.
                second_hand_refreshLayout.finishRefresh(true);
                HomePagePeopleBean homePagePeopleBean = GsonUtil.toObj(body, HomePagePeopleBean.class);
                // Only a response with error code "0" changes the lists or hasNextPage; any other
                // response leaves everything as it was, including isPullRefresh.
                if (homePagePeopleBean.getErrorCode().equals("0")) {
                    if (isPullRefresh) {
                        goodUserBeans.clear();
                        usersBeans.clear();
                        isPullRefresh = false;
                        List<HomePagePeopleBean.BodyBean.UsersBean> stickyUsers = homePagePeopleBean.getBody().getSticky();
                        goodUserBeans.addAll(stickyUsers);
                        homePageFirstGoodAdapter.notifyDataSetChanged();
                    }
                    List<HomePagePeopleBean.BodyBean.UsersBean> usersBeansTemp = homePagePeopleBean.getBody().getUsers();
                    usersBeans.addAll(usersBeansTemp);
                    homePageFirstAllAdapter.notifyDataSetChanged();

                    // Any non-empty page allows another load. A page of 30 users or of just 1 user
                    // sets hasNextPage, and only an empty page stops further requests.
                    if (homePagePeopleBean.getBody().getUsers().size() > 0) {
                        hasNextPage = true;
                    } else {
                        hasNextPage = false;
                    }
                }
                break;
        }

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }
}
