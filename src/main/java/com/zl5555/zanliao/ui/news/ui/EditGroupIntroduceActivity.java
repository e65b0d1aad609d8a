/*
 * Lets the user edit a group introduction and hands it back to the caller as an activity result.
 * The current text arrives in the groupIntrud extra and prefills the input. Each path that
 * finishes the screen sets result code 112 with a groupIntrod extra: the typed text on submit, and
 * an empty string on back. Input and output use those two differently spelled keys, so a caller
 * must use both.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.util.T;

/*
 * 修改 群 简 介
 *
 * */
public class EditGroupIntroduceActivity extends BaseActivity {

    @Bind(R.id.et_edit_group_nick_input)
    EditText et_edit_group_nick_input;

    String groupIntrud = "";

    /**
     * This is sent as the result code itself, not RESULT_OK, so the caller has to compare against
     * this value.
     */
    public static final int PETDETAILACTIVITY_TYPE_INTRODUCE= 112;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_group_introduce;
    }


    @Override
    protected void initView() {
        super.initView();

        groupIntrud = getIntent().getStringExtra("groupIntrud");

        et_edit_group_nick_input.setText(groupIntrud);
    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_login_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:

                Intent intent = new Intent();
                intent.putExtra("groupIntrod","");
                setResult(PETDETAILACTIVITY_TYPE_INTRODUCE, intent);

                finish();
                break;

            case R.id.tv_login_phone_submit:
                // Submitting empty text only shows a toast and leaves the screen open, so an empty
                // groupIntrod result means the user went back.
                if (et_edit_group_nick_input.getText().toString().equals("")){
                    T.show("请输入群介绍内容");

                }else {

                    Intent intent1 = new Intent();
                    intent1.putExtra("groupIntrod",et_edit_group_nick_input.getText().toString());
                    setResult(PETDETAILACTIVITY_TYPE_INTRODUCE, intent1);
                    finish();
                }


                break;
        }

    }


    /**
     * Replaces the default back handling so the system back key returns the same empty result as
     * the back arrow.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("groupIntrod","");
        setResult(PETDETAILACTIVITY_TYPE_INTRODUCE, intent);
        finish();
    }
}
