/*
 * Second step of phone login: shows the masked number passed in the "phone" extra, requests a
 * verification code as soon as the screen opens, and submits the entered code. Both posts report
 * back through onSuccess, which switches on the request code: 2 restarts the resend countdown, and
 * 1 stores the returned user data, then either opens MainActivity and signs into the Hyphenate
 * chat client or sends the user to PerfectInformationActivity. The countdown callbacks lock and
 * unlock the resend button, a TextWatcher gates the submit button, and an EventBus subscription
 * closes the screen when a wechatLogin event arrives.
 */
package com.zl5555.zanliao.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.activity.PreviewAgreementActivity;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.model.HttpResultTimp;
import com.zl5555.zanliao.ui.login.bean.LoginCodeBean;
import com.zl5555.zanliao.ui.login.bean.LoginSuccessBean;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import me.detect.commonlibrary.utils.MyCountDownTimer;

public class LoginCodeActivity extends BaseActivity implements HttpCallBack, MyCountDownTimer.OnCountDownCallback {
    @Bind(R.id.et_login_code_number)
    EditText et_login_code_number;
    @Bind(R.id.tv_login_phone_submit)
    TextView tv_login_phone_submit;
    @Bind(R.id.tv_login_phone_get)
    TextView tv_login_phone_get;
    @Bind(R.id.tv_login_code_phone)
    TextView tv_login_code_phone;
    @Bind(R.id.tv_login_code_agreement)
    TextView tv_agreement;
    /**
     * Read from the intent in initView and reused as the phone parameter of both requests.
     */
    String phone = "";


    /**
     * Created and started in initView; onSuccess starts it again after each accepted code request,
     * and its callbacks drive the resend button.
     */
    private MyCountDownTimer myCountDownTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initView() {
        super.initView();
        phone = getIntent().getStringExtra("phone");
        // getStarMobile masks the middle digits for the label and turns a null extra into an empty
        // string.
        tv_login_code_phone.setText("已发送至手机+86 "+getStarMobile(phone));
        // Submit starts disabled; the TextWatcher below is what enables it once the code field has
        // text.
        tv_login_phone_submit.setClickable(false);
        // The countdown begins before the first code request is sent, so resend is locked even
        // while that request is pending.
        myCountDownTimer = new MyCountDownTimer(60000,1000);
        myCountDownTimer.setOnCountDownCallback(this);
        myCountDownTimer.start();
        getLoginCode();

        et_login_code_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty input, even one character, enables submit; no length or digit
                // check is made here.
                if (s.length() > 0) {
                    tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_select);
                    tv_login_phone_submit.setClickable(true);
                } else {
                    tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_not_select);
                    tv_login_phone_submit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Only the last movement method set stays in effect; LinkMovementMethod is what lets the
        // ClickableSpans below receive taps.
        tv_agreement.setMovementMethod(ScrollingMovementMethod.getInstance());//启用tv的翻滚效果
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The spans are placed by searching the layout's own agreement text, so that text must
        // contain both bracketed titles.
        String str = tv_agreement.getText().toString();



        SpannableStringBuilder style = new SpannableStringBuilder(str);

        // end is begin plus the 6 characters of the searched title including its brackets; if the
        // title were absent, begin would be -1 and setSpan would reject the range.
        int begin = str.indexOf("《用户协议》");
        int end = begin + 6;

        // Tapping the first title opens PreviewAgreementActivity with _type userAgreement; the
        // second span below does the same with privacyPolicy.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginCodeActivity.this, PreviewAgreementActivity.class);
                intent.putExtra("_type", "userAgreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling first, then the colour is replaced and
                // the underline removed.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00D7C8"));
                ds.setUnderlineText(false);
            }
        }, begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        int begin1 = str.indexOf("《隐私权政策》");
        // Seven characters this time, matching the longer title with its brackets.
        int end1 = begin1 + 7;

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginCodeActivity.this, PreviewAgreementActivity.class);
                intent.putExtra("_type", "privacyPolicy");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00D7C8"));
                ds.setUnderlineText(false);
            }
        }, begin1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_agreement.setText(style);
        // A fully transparent highlight stops a tapped span from flashing a background colour.
        tv_agreement.setHighlightColor(Color.parseColor("#00ffffff"));


        // 注册EventBus
        EventBus.getDefault().register(this);
    }




    /**
     * Asks the server to send a code to phone; the 2 passed to doPost is the request code that
     * onSuccess matches, and type "1" is sent as is.
     */
    private void getLoginCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");
        HttpUtils.doPost(this, 2, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Submits the typed code with the phone; its request code 1 routes the reply to the login
     * branch of onSuccess.
     */
    private void upload() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cellPhone", phone);
        params.put("code", et_login_code_number.getText().toString());
        params.put("plamFrom", "1");
        HttpUtils.doPost(this, 1, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String str) {

    }

    /**
     * Chat credentials filled in by onSuccess just before signIn reads them; while they are empty,
     * signIn only shows a warning.
     */
    String EasemobUserName = "";
    String EasemobPassword = "";

    /**
     * Handles both server replies; in each branch an errorCode of "0" is the success case, and
     * anything else passes the server's msg to T.show.
     */
    @Override
    public void onSuccess(int requestCode, String jsonStr) {
        switch (requestCode) {
            case 1:
                LoginSuccessBean loginSuccessBean = GsonUtil.toObj(jsonStr, LoginSuccessBean.class);
                if (loginSuccessBean.getErrorCode().equals("0")) {
                    // The same JSON is parsed a second time with fastjson so the raw body string
                    // can become UserLoginData for ApplicationModule, separately from the Gson
                    // bean used below.
                    HttpResultTimp jsonObject1 = JSON.parseObject(jsonStr, HttpResultTimp.class);
                    String loginDataJson = jsonObject1.getBody();
                    UserLoginData userLoginData = JSON.parseObject(loginDataJson, UserLoginData.class);
                    ApplicationModule.getInstance().storeUserLoginData(userLoginData);

                    // Each value from the reply is saved through SP.put under its SpContent key;
                    // userHxinid receives the user id as well.
                    SP.put(this, SpContent.userToken, loginSuccessBean.getBody().getToken());
                    SP.put(this, SpContent.userId, loginSuccessBean.getBody().getUserId());
                    SP.put(this, SpContent.userShowId, loginSuccessBean.getBody().getUser().getUid());
                    SP.put(this, SpContent.userName, loginSuccessBean.getBody().getUser().getUserName());
                    SP.put(this, SpContent.userNick, loginSuccessBean.getBody().getUser().getNickName());
                    SP.put(this, SpContent.userHxinid, loginSuccessBean.getBody().getUserId());
                    SP.put(this, SpContent.userPic, loginSuccessBean.getBody().getUser().getHeadPic());
                    SP.put(this, SpContent.userBirth, loginSuccessBean.getBody().getUser().getBirthday());

                    // A missing signature is saved as an empty string rather than null.
                    if (loginSuccessBean.getBody().getUser().getSign() == null) {
                        SP.put(this, SpContent.userSign, "");
                    } else {
                        SP.put(this, SpContent.userSign, loginSuccessBean.getBody().getUser().getSign());
                    }
                    // A non-empty nickname sends the user to MainActivity and into chat; otherwise
                    // PerfectInformationActivity opens with the user id, and this screen stays
                    // open.
                    if (loginSuccessBean.getBody().getUser().getNickName() != null &&
                            !loginSuccessBean.getBody().getUser().getNickName().equals("")) {
                        // Chat user name and password are both the server user id, and they must
                        // be set before signIn, which checks them.
                        EasemobUserName = loginSuccessBean.getBody().getUserId();
                        EasemobPassword = loginSuccessBean.getBody().getUserId();
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("home", "home");
                        startActivity(intent);
                        SP.put(this, SpContent.isLogin, "1");

                        // signIn finishes this activity only when the chat login succeeds; on
                        // failure it stays in the back stack under MainActivity and shows an error
                        // toast.
                        signIn();

                        // Other screens subscribed on EventBus learn of the login through the
                        // userLogin key.
                        EventBus.getDefault().post(new EventData("userLogin"));

                    } else {
                        startActivity(new Intent(LoginCodeActivity.this, PerfectInformationActivity.class).putExtra("userId", loginSuccessBean.getBody().getUserId()));
                    }
                } else {
                    T.show(loginSuccessBean.getMsg());
                }

                break;
            case 2:
                L.e("???????????   验证码 " + jsonStr);
                LoginCodeBean loginCodeBean = GsonUtil.toObj(jsonStr, LoginCodeBean.class);
                if (loginCodeBean.getErrorCode().equals("0")) {
                    // Restarts the countdown once the server accepts the request, so each
                    // successful send locks resend again.
                    myCountDownTimer.start();
                } else {
                    T.show(loginCodeBean.getMsg());
                }
                break;

        }

    }


    /**
     * Single handler for the three bound views, reached through the binder's debouncing listeners.
     */
    @OnClick({R.id.tv_login_phone_submit, R.id.tv_login_phone_get, R.id.iv_login_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_phone_submit:
                upload();
                break;
            case R.id.tv_login_phone_get:
                getLoginCode();
                break;
            case R.id.iv_login_back:
                finish();
                break;


        }
    }

    /**
     * Each tick greys out and locks the resend button and shows the remaining count reported by
     * the timer.
     */
    @Override
    public void onSurplusSecond(long millisUntilFinished) {
        tv_login_phone_get.setBackgroundResource(R.drawable.login_code_get_not);
        tv_login_phone_get.setClickable(false);
        tv_login_phone_get.setText(millisUntilFinished + "s后重新获取");
    }

    /**
     * When the countdown ends, the resend button is styled active, relabelled and unlocked.
     */
    @Override
    public void onFinish() {
        tv_login_phone_get.setBackgroundResource(R.drawable.group_add_select);
        tv_login_phone_get.setText("重新获取");
        tv_login_phone_get.setClickable(true);
    }

    /**
     * Masks characters 4 to 7 of a number with at least 11 characters, e.g. 12345678901 becomes
     * 123****8901; shorter input is returned unchanged, and null or empty becomes an empty string.
     */
    public static String getStarMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() >= 11) {
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            }
        } else {
            mobile = "";
        }
        return mobile;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so EventBus drops its reference to this
        // finished activity.
        super.onDestroy();
        // 界面结束时注销EventBus
        EventBus.getDefault().unregister(this);
    }

    // 接收其他模块通过EventBus发来的事件
    public void onEventMainThread(EventData eventData) {
        // EventBus delivers this by its onEventMainThread name on the main thread; a wechatLogin
        // key, in any letter case, closes this screen.
        if (eventData.getKey().equalsIgnoreCase("wechatLogin")) {
            finish();
        }
    }


    /**
     * Signs into the Hyphenate chat client with the credentials set in onSuccess; both callbacks
     * switch to the UI thread with runOnUiThread before touching views or finishing.
     */
    private void signIn() {
        if (!TextUtils.isEmpty(EasemobUserName) && !TextUtils.isEmpty(EasemobPassword)) {
            EMClient.getInstance().login(EasemobUserName, EasemobPassword, new EMCallBack() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 登录后加载所有本地群和会话
                            EMClient.getInstance().chatManager().loadAllConversations();
                            EMClient.getInstance().groupManager().loadAllGroups();
                            // finish runs only after conversations and groups have been loaded.
                            finish();
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(final int code, final String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every failure is logged, then shown as a long toast carrying the
                            // code and message; only the leading text differs per code.
                            Log.d("demo_user", "登录失败 Error code:" + code + ", message:" + message);
                            switch (code) {
                                // 网络异常 2
                                case 2:
                                    Toast.makeText(LoginCodeActivity.this, "网络错误 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 无效的用户名 101
                                case 101:
                                    Toast.makeText(LoginCodeActivity.this, "无效的用户名 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 无效的密码 102
                                case 102:
                                    Toast.makeText(LoginCodeActivity.this, "无效的密码 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 用户认证失败，用户名或密码错误 202
                                case 202:
                                    Toast.makeText(LoginCodeActivity.this, "用户认证失败，用户名或密码错误 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 用户不存在 204
                                case 204:
                                    Toast.makeText(LoginCodeActivity.this, "用户不存在 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 无法访问到服务器 300
                                case 300:
                                    Toast.makeText(LoginCodeActivity.this, "无法访问到服务器 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 等待服务器响应超时 301
                                case 301:
                                    Toast.makeText(LoginCodeActivity.this, "等待服务器响应超时 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 服务器繁忙 302
                                case 302:
                                    Toast.makeText(LoginCodeActivity.this, "服务器繁忙 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 未知的服务器异常 303
                                case 303:
                                    Toast.makeText(LoginCodeActivity.this, "未知的服务器异常 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // Codes not listed above fall back to a generic text.
                                default:
                                    Toast.makeText(LoginCodeActivity.this, "ml_sign_in_failed code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }
                    });
                }
            });
        } else {
            // Reached when the credentials were not set before the call.
            Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_LONG).show();
        }
    }
}
