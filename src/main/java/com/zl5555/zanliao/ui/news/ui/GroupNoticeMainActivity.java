/*
 * Lists a user's group notifications and sends an accept or reject answer for a row. initView
 * posts request 67, and its reply builds a fresh adapter over the returned groups and hooks up the
 * agree and refuse buttons. A button click stores the answer in status, then agreeGroup posts
 * request 68 with the row's apply id. A successful reply to that posts 67 again, so the list is
 * rebuilt from the server.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.fragment.bean.HomeNewsBean;
import com.zl5555.zanliao.ui.news.adapter.GroupNoticeListAdapter;
import com.zl5555.zanliao.ui.news.bean.GroupNoticeBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

public class GroupNoticeMainActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.rv_mine_follow_list)
    RecyclerView rv_mine_follow_list;//群通知列表

    /**
     * Shared by the click listener and agreeGroup: it must be set to "1" or "2" before agreeGroup
     * runs, because that method reads the field rather than taking the answer as an argument.
     */
    String status = "";//状态 1同意、2拒绝

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_notice_main;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    protected void initView() {
        super.initView();
        // The list loads once here; after that, only a successful reply to request 68 reloads it.
        getHomeNewsData();//通知信息获取
    }

    //通知信息获取
    private void getHomeNewsData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", "" + SP.get(this, SpContent.userToken, ""));
        HttpUtils.doPost(this,
                67,
                map,
                CacheMode.REQUEST_FAILED_READ_CACHE,
                true,
                this);
    }

    //同意拒绝请求
    private void agreeGroup(String groupMemberId) {
        // The caller passes the row's apply id as groupMemberId, and status carries the choice
        // from the last button press.
        HashMap<String, String> map = new HashMap<>();
        map.put("groupMemberId", groupMemberId);
        map.put("status", status);
        map.put("token", "" + SP.get(this, SpContent.userToken, ""));
        HttpUtils.doPost(this,
                68,
                map,
                CacheMode.REQUEST_FAILED_READ_CACHE,
                true,
                this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            case 67://通知信息获取
                L.e("???????????群通知信息       " + result);
                final HomeNewsBean homeNewsBean = GsonUtil.toObj(result, HomeNewsBean.class);
                if (homeNewsBean.getErrorCode().equals("0")) {
                    // Each reply replaces the adapter and its listener, so after an answer the
                    // list shows only what the server now returns.
                    GroupNoticeListAdapter groupNoticeListAdapter = new GroupNoticeListAdapter(this, R.layout.item_home_news_notice_group, homeNewsBean.getBody().getGroups());
                    rv_mine_follow_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    rv_mine_follow_list.setAdapter(groupNoticeListAdapter);
                    rv_mine_follow_list.setNestedScrollingEnabled(false);
                    groupNoticeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.tv_news_notice_agree://同意
                                    status = "1";
                                    agreeGroup(homeNewsBean.getBody().getGroups().get(position).getApplyId());
                                    break;
                                case R.id.tv_news_notice_refause://拒绝
                                    // For example, tapping refuse on the third row sets status to
                                    // "2" and sends the apply id from get(2).
                                    status = "2";
                                    agreeGroup(homeNewsBean.getBody().getGroups().get(position).getApplyId());
                                    break;
                            }
                        }
                    });
                } else {
                    T.show(homeNewsBean.getMsg());
                }
                break;
            case 68://通知信息同意和拒绝
                L.e("????????? 同意拒绝      " + result);
                GroupNoticeBean groupNoticeBean = GsonUtil.toObj(result, GroupNoticeBean.class);
                // Only a success code triggers the reload; otherwise the list stays as it was and
                // the server's msg is shown.
                if (groupNoticeBean.getErrorCode().equals("0")) {
                    getHomeNewsData();
                } else {
                    T.show(groupNoticeBean.getMsg());
                }
                break;
        }
    }

    @OnClick(R.id.iv_edit_pet_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
        }
    }
}
