/*
 * Binds a phone number to the logged-in account in two steps: the get-code button posts the number
 * as request 2 and starts a countdown that locks the button, then submit posts token, number and
 * code as request 102. Two text watchers keep submit enabled only while the number has 11
 * characters and the code field is not empty. A successful 102 response sets RESULT_OK and
 * finishes, which ManagerCodeActivity's onActivityResult takes as its cue to reload the bind
 * status.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.app.Activity;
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
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.login.bean.LoginCodeBean;
import com.zl5555.zanliao.ui.mine.bean.ManagerPhoneBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

import me.detect.commonlibrary.utils.MyCountDownTimer;

public class ManagerPhoneActivity extends BaseToolbarActivity implements HttpCallBack, MyCountDownTimer.OnCountDownCallback {

    @Bind(R.id.et_login_phone_number)
    EditText et_login_phone_number;
    @Bind(R.id.et_login_code_number)
    EditText et_login_code_number;
    @Bind(R.id.tv_login_phone_get)
    TextView tv_login_phone_get;
    @Bind(R.id.tv_login_phone_submit)
    TextView tv_login_phone_submit;
    /**
     * Drives the resend lockout; this activity receives its per-second and finish callbacks.
     */
    private MyCountDownTimer myCountDownTimer;


    @Override
    protected void initView() {
        super.initView();
        setTitleName("绑定手机号");
        // Submit starts disabled, since both fields are empty at first.
        tv_login_phone_submit.setClickable(false);
        // Built with 60000 and 1000; onSurplusSecond and onFinish below are its callbacks.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.setOnCountDownCallback(this);
        et_login_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each watcher checks both fields because either can change last: typing the 11th
                // digit with a code already entered enables submit, while a 10-character number
                // disables it whatever the code field holds.
                if (charSequence.length() == 11) {
                    if (et_login_code_number.getText().toString().length() > 0) {
                        tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_select);
                        tv_login_phone_submit.setClickable(true);
                    } else {
                        tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_not_select);
                        tv_login_phone_submit.setClickable(false);
                    }
                } else {
                    tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_not_select);
                    tv_login_phone_submit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_login_code_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the phone watcher: a non-empty code enables submit only if the number
                // is exactly 11 characters.
                if (charSequence.length() > 0) {
                    if (et_login_phone_number.getText().toString().length() == 11) {
                        tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_select);
                        tv_login_phone_submit.setClickable(true);
                    } else {
                        tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_not_select);
                        tv_login_phone_submit.setClickable(false);
                    }
                } else {
                    tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_not_select);
                    tv_login_phone_submit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getLoginCode() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", et_login_phone_number.getText().toString());
        // The same type value "2" goes with both this code request and the bind post in
        // uploadPhone.
        hashMap.put("type", "2");
        HttpUtils.doPost(this, 2, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void uploadPhone() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", SP.get(this, SpContent.userToken, "")+"");
        // Number and code are read from the fields at submit time, so a number edited after the
        // code request is the one sent.
        hashMap.put("phone", et_login_phone_number.getText().toString());
        hashMap.put("code", et_login_code_number.getText().toString());
        hashMap.put("type", "2");
        HttpUtils.doPost(this, 102, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_phone;
    }

    @Override
    public void showLoadingDialog() {

    }


    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case 2:
                LoginCodeBean loginCodeBean = GsonUtil.toObj(response, LoginCodeBean.class);
                // A successful code request shows nothing; only a non-"0" errorCode reports the
                // server message, and the countdown keeps running either way.
                if (!loginCodeBean.getErrorCode().equals("0")) {
                    T.show(loginCodeBean.getMsg());
                }
                break;
            case 102:
                ManagerPhoneBean managerPhoneBean = GsonUtil.toObj(response, ManagerPhoneBean.class);
                if (managerPhoneBean.getErrorCode().equals("0")) {
                    T.show("绑定成功");
                    // RESULT_OK is what makes ManagerCodeActivity refresh instead of passing the
                    // result to its weibo handler.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    T.show(managerPhoneBean.getMsg());
                }
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.tv_login_phone_get, R.id.tv_login_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_phone_get:
                if (et_login_phone_number.getText().toString().length() == 11) {
                    // The countdown starts before the post, so the button is locked even if the
                    // request then fails.
                    myCountDownTimer.start();
                    getLoginCode();
                } else {
                    T.show("请输入正确的手机号码");
                }
                break;
            case R.id.tv_login_phone_submit:
                uploadPhone();
                break;
            default:
                break;
        }
    }


    @Override
    public void onSurplusSecond(long mSurplusSecond) {
        tv_login_phone_get.setBackgroundResource(R.drawable.login_code_get_not);
        tv_login_phone_get.setClickable(false);
        tv_login_phone_get.setText(String.format("%ds后重新获取", mSurplusSecond));
    }

    @Override
    public void onFinish() {
        tv_login_phone_get.setBackgroundResource(R.drawable.group_add_select);
        tv_login_phone_get.setText("重新获取");
        tv_login_phone_get.setClickable(true);
    }
}
