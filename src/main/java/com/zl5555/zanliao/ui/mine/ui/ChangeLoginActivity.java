/*
 * Shows the account-switch screen. initView titles the toolbar and fills a vertical,
 * non-nested-scrolling list through ChangeLoginAdapter with two "1" entries. Tapping the add row
 * opens LoginPhoneActivity. The HttpCallBack methods have empty bodies, so any callback reaching
 * them changes nothing.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.login.LoginPhoneActivity;
import com.zl5555.zanliao.ui.mine.adapter.ChangeLoginAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangeLoginActivity extends BaseToolbarActivity implements HttpCallBack {

    @Bind(R.id.rv_change_login_zhanghao)
    RecyclerView rv_change_login_zhanghao;
    ChangeLoginAdapter changeLoginAdapter;
    /**
     * Filled in initView before the adapter is built, so the adapter has its entries when it is
     * attached.
     */
    List<String> sortBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleName("切换账号");

        for (int i = 0; i < 2; i++) {
            sortBean.add("1");
        }

        changeLoginAdapter = new ChangeLoginAdapter(ChangeLoginActivity.this, R.layout.item_change_login_list, sortBean);
        rv_change_login_zhanghao.setLayoutManager(new LinearLayoutManager(ChangeLoginActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_change_login_zhanghao.setAdapter(changeLoginAdapter);
        // With nested scrolling off, an enclosing scrolling parent handles the scroll gestures
        // instead of the list.
        rv_change_login_zhanghao.setNestedScrollingEnabled(false);

    }

    @Override
    public void onSuccess(int taskId, String result) {

    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Only the add row is bound here; any other id falls through the switch without action.
     */
    @OnClick({R.id.rl_change_login_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_login_add:
                startActivity(new Intent(ChangeLoginActivity.this, LoginPhoneActivity.class));
                break;
        }
    }


}
