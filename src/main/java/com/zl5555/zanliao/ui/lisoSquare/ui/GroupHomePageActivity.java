/*
 * Group home page screen whose only behaviour is opening the group editing screen when the edit
 * icon is tapped. Its HttpCallBack methods are empty, so no response, error or loading state ever
 * reaches the user.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.login.LiaoEditGroupActivity;

public class GroupHomePageActivity extends BaseActivity implements HttpCallBack {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_home_page;
    }

    @Override
    public void showErrorMessage(String s) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int i, String s) {

    }

    @OnClick({R.id.iv_group_home_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            //编辑
            case R.id.iv_group_home_edit:
                startActivity(new Intent(this, LiaoEditGroupActivity.class));
                break;
        }
    }
}
