/*
 * Lets a user write a group notice and post it to the server. initView reads the group id from the
 * groupId extra and sets the title. It also wires a text watcher that makes the save button
 * clickable only while the input is non-empty. Tapping save builds a POST with the group id, the
 * stored token and the text, tagged with request code 57. onSuccess handles that same code by
 * parsing the JSON reply, closing the screen on error code "0" or showing the server message
 * otherwise.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.news.bean.GroupNoticeSuccessBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

/*
 * 编辑 群 公告 界面
 *
 * */
public class EditGroupNoticeActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.et_edit_group_notice_input)
    EditText et_edit_group_notice_input;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;

    //    字符串-- 群 id
    String groupId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_group_notice;
    }

    @Override
    protected void initView() {
        super.initView();

        groupId = getIntent().getStringExtra("groupId");

        tv_edit_pet_middle.setText("编辑公告群");

        // Save starts visible but grey and non-clickable. The watcher below is the only place that
        // flips its background and clickability, always together.
        tv_edit_pet_save.setVisibility(View.VISIBLE);
        tv_edit_pet_save.setTextColor(getResources().getColor(R.color.white));
        tv_edit_pet_save.setClickable(false);
        tv_edit_pet_save.setBackgroundResource(R.drawable.group_notice_button_no);

        et_edit_group_notice_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character counts, so a single space enables save. Clearing the field back to
                // length 0 disables it again.
                if (s.length() > 0) {
                    tv_edit_pet_save.setBackgroundResource(R.drawable.group_notice_button);
                    tv_edit_pet_save.setClickable(true);
                } else {
                    tv_edit_pet_save.setBackgroundResource(R.drawable.group_notice_button_no);
                    tv_edit_pet_save.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int code, String result) {
        // Replies for any other request code are ignored; 57 matches the code uploadGroupData
        // passes to doPost.
        if (code == 57) {
            L.e("?????????? 群公告   " + result);
            GroupNoticeSuccessBean groupNoticeSuccessBean = GsonUtil.toObj(result, GroupNoticeSuccessBean.class);
            // On a non-zero error code the screen stays open with the server message, so the user
            // can edit and retry.
            if (groupNoticeSuccessBean.getErrorCode().equals("0")) {

                T.show("发布成功");
                finish();

            } else {
                T.show(groupNoticeSuccessBean.getMsg());
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:

                finish();

                break;

            case R.id.tv_edit_pet_save: /*保存*/

                uploadGroupData();

                break;
        }

    }

    //    上传群公告内容
    private void uploadGroupData() {
        // Every value goes in as a String. The "" + prefix turns whatever groupId and SP.get
        // return into text, with a null becoming "null".
        HashMap<String, String> requestParams = new HashMap<>();
        //        群id
        requestParams.put("groupId", "" + groupId);
//        用户token
        requestParams.put("token", "" + SP.get(this, SpContent.userToken, ""));

        // The text is sent untrimmed, exactly as typed; the watcher only makes save clickable once
        // it is non-empty.
        requestParams.put("message", et_edit_group_notice_input.getText().toString());

        HttpUtils.doPost(this, 57, requestParams, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }
}
