/*
 * Collects free-text feedback and posts it together with the saved user token. The submit label is
 * made clickable and restyled only while the input holds text. A tap on submit calls upLoadData,
 * which posts under task id 100 with this activity as the callback. onSuccess parses the reply
 * into FeedBackBean, then closes the screen on error code "0" or shows the returned message. The
 * back icon just finishes the activity.
 */
package com.zl5555.zanliao.ui.mine.ui;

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
import com.zl5555.zanliao.ui.mine.bean.FeedBackBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

/**
 * 反馈输入界面
 */
public class FeedBackInputActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.et_feed_back_input)
    EditText et_feed_back_input;

    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;

    @Bind(R.id.tv_feed_back_submit)
    TextView tv_feed_back_submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_input;
    }

    @Override
    protected void initView() {
        super.initView();

        // Starts unclickable because the input starts empty; the text watcher below changes this
        // as the text changes.
        tv_feed_back_submit.setClickable(false);
        tv_edit_pet_middle.setText("意见反馈");

        et_feed_back_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any text, even a single space, enables submit with the selected background.
                // Deleting back to zero characters disables it again and restores the unselected
                // background.
                if (s.length() > 0) {
                    tv_feed_back_submit.setClickable(true);
                    tv_feed_back_submit.setBackgroundResource(R.drawable.group_add_select);
                } else {
                    tv_feed_back_submit.setClickable(false);
                    tv_feed_back_submit.setBackgroundResource(R.drawable.group_add_not_select);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onSuccess(int taskId, String result) {
        // Only task 100, the feedback post sent by upLoadData, is handled; results for other task
        // ids are ignored.
        switch (taskId) {
            case 100:
                L.e("?????????  意见反馈  " + result);
                FeedBackBean feedBackBean = GsonUtil.toObj(result, FeedBackBean.class);
                // Error code "0" counts as success: a toast confirms it and the screen closes. Any
                // other code shows the reply's message and leaves the screen open with the typed
                // text kept.
                if (feedBackBean.getErrorCode().equals("0")) {
                    T.show("反馈成功");
                    finish();
                } else {
                    T.show(feedBackBean.getMsg());
                }

                break;
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_feed_back_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
            case R.id.tv_feed_back_submit:
                upLoadData();
                break;
        }
    }


    private void upLoadData() {
        // The request body carries the keys "suggestion" (the raw input text) and "token".
        // Appending "" turns whatever SP.get returns for SpContent.userToken into a string.
        HashMap maps = new HashMap<>();
        maps.put("suggestion", et_feed_back_input.getText().toString());
        maps.put("token", SP.get(FeedBackInputActivity.this, SpContent.userToken, "") + "");
        // Task id 100 is what routes the reply to the matching case in onSuccess.
        // REQUEST_FAILED_READ_CACHE makes OkGo fall back to a cached response when the network
        // request fails.
        HttpUtils.doPost(FeedBackInputActivity.this, 100, maps, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

}
