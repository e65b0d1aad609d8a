/*
 * Edits a group's name: the input starts with the nickName extra, and the screen closes with
 * result code 111 and a user_nick extra. That extra holds the typed text on submit, or an empty
 * string on the back icon or system back.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.util.T;

public class LiaoEditGroupNickActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.et_edit_group_nick_input)
    EditText et_edit_group_nick_input;
    @Bind(R.id.tv_edit_group_middle)
    TextView tv_edit_group_middle;
    String nickName = "";
    public static final int PETDETAILACTIVITY_TYPE = 111;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liao_edit_group_nick;
    }

    @Override
    protected void initView() {
        super.initView();
        nickName = getIntent().getStringExtra("nickName");
        et_edit_group_nick_input.setText(nickName);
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

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_login_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back: // 退出
                Intent intent = new Intent();
                // An empty user_nick only comes from leaving, since submit refuses empty text, so
                // it tells the two exits apart.
                intent.putExtra("user_nick", "");
                setResult(PETDETAILACTIVITY_TYPE, intent);
                finish();
                break;
            case R.id.tv_login_phone_submit: // 保存
                // Only an exactly empty field is refused; text made of spaces passes and is
                // returned as typed.
                if (et_edit_group_nick_input.getText().toString().equals("")) {
                    T.show("请输入群名称");
                } else {
                    Intent intents = new Intent();
                    intents.putExtra("user_nick", et_edit_group_nick_input.getText().toString());
                    setResult(PETDETAILACTIVITY_TYPE, intents);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back gives the same empty result as the back icon, so every exit path sets a
        // result.
        Intent intent = new Intent();
        intent.putExtra("user_nick", "");
        setResult(PETDETAILACTIVITY_TYPE, intent);
        finish();
    }
}
