/*
 * Shows a three-column grid of users loaded by one of two POST requests, chosen by the "where"
 * extra. "name" searches by the "keys" text. Any other value searches near the passed coordinates,
 * showing the address bar and letting the spinner pick the value sent as "number". Both responses
 * go through onSuccess, which refills mDataList for the adapter. Tapping a user opens
 * PeopleMainActivity with that user's id.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.widget.EasySpinner;
import com.zl5555.zanliao.ui.fragment.adapter.HomePageFirstGoodSubAdapter;
import com.zl5555.zanliao.ui.fragment.bean.HomePagePeopleBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchNearDataActivity extends BaseToolbarActivity implements HttpCallBack {
    @Bind(R.id.rv_search_near_list)
    RecyclerView rv_search_near_list;
    @Bind(R.id.tv_search_near_location)
    TextView tv_search_near_location;
    @Bind(R.id.spinner_search_near)
    EasySpinner spinner;
    @Bind(R.id.rl_search_near_data_top)
    RelativeLayout rl_search_near_data_top;

    private HomePageFirstGoodSubAdapter mSearchAdapter;
    private List<HomePagePeopleBean.BodyBean.UsersBean> mDataList;

    /**
     * These strings are sent as request parameters as they are; the coordinates stay "" in name
     * mode.
     */
    String Latitude = "";
    String Longitude = "";
    String address = "";
    /**
     * Starts at "10", the value the spinner maps to position 0.
     */
    String number = "10";
    String where = "";
    String keys = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_near_data;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("搜索结果");

        where = getIntent().getStringExtra("where");
        // Only the exact value "name" selects the nickname search; any other value reads the
        // coordinate and address extras.
        if (where.equals("name")) {
            keys = getIntent().getStringExtra("keys");
        } else {
            Latitude = getIntent().getStringExtra("Latitude");
            Longitude = getIntent().getStringExtra("Longitude");
            address = getIntent().getStringExtra("address");
            tv_search_near_location.setText("“" + address + "”附近用户");
        }


        mDataList = new ArrayList<>();
        mSearchAdapter = new HomePageFirstGoodSubAdapter(mDataList);
        mSearchAdapter.setCurItemType(1);
        // position indexes mDataList, the list the adapter was given, so row n opens the user at
        // mDataList.get(n).
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(SearchNearDataActivity.this, PeopleMainActivity.class).putExtra("userId", mDataList.get(position).getId())));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_search_near_list.setLayoutManager(gridLayoutManager);

        rv_search_near_list.setAdapter(mSearchAdapter);
        rv_search_near_list.setNestedScrollingEnabled(false);

        if (where.equals("name")) {
            rl_search_near_data_top.setVisibility(View.GONE);

            getPeopleByName();
        } else {
            rl_search_near_data_top.setVisibility(View.VISIBLE);
            getSearchNearData();
        }


        // Positions 0 to 5 set number to "10", "1", "2", "3", "4" and "5". Any other position
        // leaves it unchanged, but the nearby request is still sent again.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    number = "10";
                } else if (position == 1) {
                    number = "1";
                } else if (position == 2) {
                    number = "2";
                } else if (position == 3) {
                    number = "3";
                } else if (position == 4) {
                    number = "4";
                } else if (position == 5) {
                    number = "5";
                }
                getSearchNearData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 根据用户昵称搜索用户
     */
    private void getPeopleByName() {
        HashMap<String, String> map = new HashMap<>();
        map.put("message", keys);
        // Asks for one page of up to 100 users; no further page is requested.
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        // The request id 84 is what onSuccess matches for this reply; REQUEST_FAILED_READ_CACHE
        // makes OkGo fall back to its cache only if the network request fails.
        HttpUtils.doPost(this, 84, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * 搜索附近用户
     */
    private void getSearchNearData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("number", number);
        map.put("longitude", Longitude);
        map.put("latitude", Latitude);
        // Sent with id 50; the reply is parsed the same way as the name search.
        HttpUtils.doPost(this, 50, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void onSuccess(int requestId, String result) {
        if (requestId == 50 || requestId == 84) {
            HomePagePeopleBean bean = GsonUtil.toObj(result, HomePagePeopleBean.class);
            // errorCode is compared as the string "0"; any other value passes the bean's message
            // to T.show and leaves the list as it was.
            if (bean.getErrorCode().equals("0")) {
                // The old rows are cleared first, so a reply with neither list empties the grid.
                mDataList.clear();
                // The body may carry users under either getter; getUser is preferred, and getUsers
                // is used only when getUser is null.
                if (bean.getBody().getUser() != null) {
                    mDataList.addAll(bean.getBody().getUser());
                } else if (bean.getBody().getUsers() != null) {
                    mDataList.addAll(bean.getBody().getUsers());
                }
                mSearchAdapter.notifyDataSetChanged();
            } else {
                T.show(bean.getMsg());
            }
        }
    }
}
