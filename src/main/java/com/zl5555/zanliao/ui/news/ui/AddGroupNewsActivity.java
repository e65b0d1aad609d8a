/*
 * Shows an input screen titled for posting a group announcement. The top-right save button can be
 * clicked only while the input holds text. A text watcher switches both the button's background
 * and its clickability on every change, and onClick closes the screen when the back icon is
 * pressed.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseActivity;

public class AddGroupNewsActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;
    @Bind(R.id.et_add_group_input)
    EditText et_add_group_input;
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_news;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_save.setVisibility(View.VISIBLE);
        // The input starts empty, so the button starts unclickable with the unselected background.
        // This is the same state the watcher sets for length 0.
        tv_edit_pet_save.setClickable(false);
        tv_edit_pet_save.setBackgroundResource(R.drawable.group_add_not_select);

        tv_edit_pet_middle.setText("发布群公告");

        et_add_group_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing one character gives length 1 and enables the button; deleting it
                // back to length 0 disables it again. Spaces count as text.
                if (s.length() > 0) {
                    tv_edit_pet_save.setBackgroundResource(R.drawable.group_add_select);
                    tv_edit_pet_save.setClickable(true);
                } else {
                    tv_edit_pet_save.setBackgroundResource(R.drawable.group_add_not_select);
                    tv_edit_pet_save.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String error) {

    }
}
