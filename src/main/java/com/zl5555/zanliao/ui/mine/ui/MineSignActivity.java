/*
 * Edits the user's signature and returns it to the caller through setResult with code 112.
 * initView fills the input from the "user_sign" extra and keeps a character counter in step with
 * edits. Save sends the typed text back. The back icon and the system back key both send an empty
 * string. The caller gets the same result code in every case and tells a save from a cancel by
 * whether "user_sign" is empty.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.util.T;

public class MineSignActivity extends BaseActivity {
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;
    @Bind(R.id.et_mine_nick_input)
    EditText et_mine_nick_input;
    @Bind(R.id.tv_mine_nick_number)
    TextView tv_mine_nick_number;
    public static final int PETDETAILACTIVITY_TYPE_SIGN = 112;
    /**
     * Holds the incoming signature. getStringExtra gives null when the caller passed no extra, and
     * setText(null) then shows an empty field.
     */
    String user_sign = "";

    @Override
    protected void initView() {
        super.initView();
        user_sign = getIntent().getStringExtra("user_sign");
        tv_edit_pet_middle.setText("我的签名");
        tv_edit_pet_save.setVisibility(View.VISIBLE);
        et_mine_nick_input.setText(user_sign);
        et_mine_nick_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 30; for example, typing "hello"
                // yields "(5/30)".
                tv_mine_nick_number.setText("(" + s.toString().length() + "/30)");
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_sign;
    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                Intent intent = new Intent();
                intent.putExtra("user_sign", "");
                setResult(PETDETAILACTIVITY_TYPE_SIGN, intent);
                finish();
                break;
            case R.id.tv_edit_pet_save:
                // Empty input is rejected and the activity stays open; whitespace-only text counts
                // as non-empty and is saved.
                if (et_mine_nick_input.getText().toString().equals("")) {
                    T.show("请输入签名");
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("user_sign", et_mine_nick_input.getText().toString());
                    setResult(PETDETAILACTIVITY_TYPE_SIGN, intent2);
                    finish();

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-icon branch, so either way of leaving reports an empty signature under
        // code 112 rather than the default canceled result.
        Intent intent = new Intent();
        intent.putExtra("user_sign", "");
        setResult(PETDETAILACTIVITY_TYPE_SIGN, intent);
        finish();
    }
}
