/*
 * Activity shell that supplies only its layout resource and implements the HttpCallBack loading,
 * error and success hooks with empty bodies, so nothing here reacts to responses.
 */
package com.zl5555.zanliao.ui.login;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseActivity;

public class LiaoEditGroupActivity extends BaseActivity implements HttpCallBack {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_liao_edit_group;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String str) {

    }

    @Override
    public void onSuccess(int requestCode, String jsonStr) {

    }
}
