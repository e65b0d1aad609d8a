/*
 * Runs a phone-number login screen that also offers Weibo and WeChat sign-in. Typing exactly 11
 * characters enables the submit button, which hands the number to LoginCodeActivity; the two
 * social buttons show a wait dialog and start authorization through OpenIdAuth. Weibo results come
 * back through the MyWbAuthListener callbacks and WeChat results through EventBus events, and both
 * end in an HTTP post whose reply reaches onSuccess. executeOpenIDLogin then stores the user data
 * in preferences and either opens PerfectInformationActivity or opens MainActivity and signs in to
 * the chat client, which finishes this screen on success.
 */
package com.zl5555.zanliao.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.fastlogin.MyWbAuthListener;
import com.zl5555.zanliao.fastlogin.OpenIdAuth;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.dialog.WaitDialog;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.model.HttpResultTimp;
import com.zl5555.zanliao.ui.login.bean.LoginSuccessBean;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class LoginPhoneActivity extends BaseActivity implements HttpCallBack, MyWbAuthListener {
    @Bind( R.id.et_login_phone_number )
    EditText et_login_phone_number;
    @Bind( R.id.tv_login_phone_submit )
    TextView tv_login_phone_submit;

    private OpenIdAuth mOpenIdAuth;
    private SsoHandler mSsoHandler;

    private String easemobUserName;
    private String easemobPassword;
    private WaitDialog mWaitDialog;

    @Override
    protected void initView() {
        super.initView();

        // Starts disabled because the watcher below only changes it when the text changes, and an
        // empty field never fires it.
        tv_login_phone_submit.setClickable(false);

        et_login_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length exactly 11 selects the active background and makes the button clickable;
                // 10 or 12 characters both fall to the else branch and disable it again.
                if (s.length() == 11){
                    tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_select);
                    tv_login_phone_submit.setClickable(true);
                }else {
                    tv_login_phone_submit.setBackgroundResource(R.drawable.group_add_not_select);
                    tv_login_phone_submit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The auth helper reports Weibo outcomes back to this activity through onWbAuthSuccess and
        // onWbAuthCancel.
        mOpenIdAuth = new OpenIdAuth(this);
        mOpenIdAuth.setMyWbAuthListener(this);

        mWaitDialog = new WaitDialog(this);

        // Paired with the unregister in onDestroy; it lets onEventMainThread receive login and
        // WeChat authorization events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }



    /**
     * Posts the Weibo id and token under request code 98; the reply goes to onSuccess, which
     * dismisses the wait dialog and parses it. The cache mode lets the HTTP helper fall back to a
     * cached reply when the request fails.
     */
    private void loginByWb(String wbId, String wbToken) {
        HashMap<String, String> body = new HashMap<>();
        body.put("wbId", wbId);
        body.put("wbToken", wbToken);
        HttpUtils.doPost(this, 98, body,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Same as loginByWb but for the WeChat authorization code, under request code 99; both codes
     * end in executeOpenIDLogin.
     */
    private void loginByWechat(String code) {
        HashMap<String, String> body = new HashMap<>();
        body.put("code", code);
        HttpUtils.doPost(this, 99, body,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestCode, String data) {
        // Only codes 98 and 99 are handled; any other request code is ignored and leaves the wait
        // dialog as it is.
        switch (requestCode) {
            case 98:
                mWaitDialog.dismiss();
                executeOpenIDLogin(data);
                break;
            case 99:
                mWaitDialog.dismiss();
                executeOpenIDLogin(data);
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }


    @OnClick( { R.id.iv_login_phone_weibo, R.id.iv_login_phone_wechat, R.id.tv_login_phone_submit } )
    public void onClick(View view) {
        // Social buttons show the wait dialog first; it is dismissed on a login reply, on
        // cancellation, or on a WeChat denial.
        switch (view.getId()) {
            case R.id.iv_login_phone_weibo:
                mWaitDialog.show();
                // The handler is kept so onActivityResult can forward the Weibo SSO result to it;
                // the WeChat path returns through EventBus instead.
                mSsoHandler = mOpenIdAuth.weiboAuth();
                break;
            case R.id.iv_login_phone_wechat:
                mWaitDialog.show();
                mOpenIdAuth.wechatAuth();
                break;
            case R.id.tv_login_phone_submit:
                // Passes the typed number under the extra key phone to the code-entry screen; this
                // activity is not finished here, and a userLogin event closes it later.
                startActivity(new Intent(this, LoginCodeActivity.class).putExtra("phone" , et_login_phone_number.getText().toString()));
                break;
        }
    }

    @Override
    public void onWbAuthSuccess(final String wbId, final String wbToken) {
        // The request is posted to the UI thread, because the callback may arrive on another
        // thread.
        runOnUiThread(() -> loginByWb(wbId, wbToken));
    }

    @Override
    public void onWbAuthCancel() {    // 取消微博授权
        mWaitDialog.dismiss();
    }

   
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        // 重要：发起 SSO 登录的 Activity 必须重写 onActivityResult
        if (mSsoHandler != null) {
            // Non-null only after the Weibo button was pressed; without this forwarding the Weibo
            // SSO flow would not report its result back.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press, so the user cannot leave this screen with back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus no longer holds this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus calls this on the main thread for each posted EventData; keys not listed here are
     * ignored.
     */
    public void onEventMainThread(EventData eventData){
        switch (eventData.getKey()){
            case "userLogin":
                finish();
                break;
            case "wechatLogin":
            // The event value is the WeChat authorization code and must be a String, or the cast
            // throws.
            loginByWechat((String) eventData.getValue());
                break;
            case "wechatCancel":
                T.show("授权取消");
                mWaitDialog.dismiss();
                break;
            case "wechatDenied":
                T.show("授权失败");
                mWaitDialog.dismiss();
            break;
        }
    }

    private void executeOpenIDLogin(String data) {

        // The reply is parsed twice: into LoginSuccessBean for the preference values and, when
        // errorCode is "0", through the generic container into UserLoginData for the app-wide
        // store. Any other errorCode does nothing further, so the wait dialog stays dismissed and
        // no screen opens.
        LoginSuccessBean loginSuccess = GsonUtil.toObj(data, LoginSuccessBean.class);
        if (loginSuccess.getErrorCode().equals("0")){
            // 存储用户的logibData
            HttpResultTimp<String> commonContainer = JSON.parseObject(data, HttpResultTimp.class);
            UserLoginData loginData = JSON.parseObject(commonContainer.getBody(), UserLoginData.class);
            ApplicationModule.getInstance().storeUserLoginData(loginData);

            SP.put(this, SpContent.userToken, loginSuccess.getBody().getToken());
            SP.put(this, SpContent.userId, loginSuccess.getBody().getUserId());
            SP.put(this, SpContent.userShowId, loginSuccess.getBody().getUser().getUid());
            SP.put(this, SpContent.userName, loginSuccess.getBody().getUser().getUserName());
            SP.put(this, SpContent.userNick, loginSuccess.getBody().getUser().getNickName());
            // The chat id stored is the same userId as the one stored above.
            SP.put(this, SpContent.userHxinid, loginSuccess.getBody().getUserId());
            SP.put(this, SpContent.userPic, loginSuccess.getBody().getUser().getHeadPic());
            SP.put(this, SpContent.userBirth, loginSuccess.getBody().getUser().getBirthday());

            // A missing signature is replaced by a default placeholder text, so the stored value
            // is not null.
            if (loginSuccess.getBody().getUser().getSign() == null){
                SP.put(this, SpContent.userSign, "他很懒，未进行签名");
            }else {
                SP.put(this, SpContent.userSign, loginSuccess.getBody().getUser().getSign());
            }

            // A user without community data is sent to complete their profile, and isLogin is not
            // set; otherwise the main screen opens and the chat sign-in starts.
            if (loginData.getCommunity() == null){
                startActivity(new Intent(this, PerfectInformationActivity.class)
                        .putExtra("userId" , loginSuccess.getBody().getUserId()).putExtra("type" , "wb"));
            }else {

                // The chat login uses the userId as both name and password; signIn reads these two
                // fields.
                easemobUserName = loginData.getUserId();
                easemobPassword = easemobUserName;

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("home" , "home");
                startActivity(intent);
                // isLogin is written here, before the chat sign-in result is known.
                SP.put(this, SpContent.isLogin, "1");
                signIn();
            }
        }
    }

    private void signIn() {
        // Both fields are set only in executeOpenIDLogin; if either is empty no login call is made
        // and only a toast appears.
        if (!TextUtils.isEmpty(easemobUserName) && !TextUtils.isEmpty(easemobPassword)) {
            // Both outcomes are posted with runOnUiThread so the toasts and finish run on the main
            // thread.
            EMClient.getInstance().login(easemobUserName, easemobPassword, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // 登录成功
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 加载所有会话到内存
                            EMClient.getInstance().chatManager().loadAllConversations();
                            // Conversations and groups are loaded into memory before this screen
                            // closes; MainActivity was already started in executeOpenIDLogin.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            // 登陆成功，关闭登陆页面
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
                            Log.d("jdoe42", "登录失败 Error code:" + code + ", message:" + message);
                            // Each listed chat error code picks its own toast text, e.g. code 2
                            // gives the network-error toast, while unlisted codes fall to the
                            // default text.
                            switch (code) {
                                // 网络异常 2
                                case 2:
                                    Toast.makeText(LoginPhoneActivity.this, "网络错误 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 无效的用户名 101
                                case 101:
                                    Toast.makeText(LoginPhoneActivity.this, "无效的用户名 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 无效的密码 102
                                case 102:
                                    Toast.makeText(LoginPhoneActivity.this, "无效的密码 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 用户认证失败，用户名或密码错误 202
                                case 202:
                                    Toast.makeText(LoginPhoneActivity.this, "用户认证失败，用户名或密码错误 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 用户不存在 204
                                case 204:
                                    Toast.makeText(LoginPhoneActivity.this, "用户不存在 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 无法访问到服务器 300
                                case 300:
                                    Toast.makeText(LoginPhoneActivity.this, "无法访问到服务器 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 等待服务器响应超时 301
                                case 301:
                                    Toast.makeText(LoginPhoneActivity.this, "等待服务器响应超时 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 服务器繁忙 302
                                case 302:
                                    Toast.makeText(LoginPhoneActivity.this, "服务器繁忙 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                // 未知的服务器异常 303
                                case 303:
                                    Toast.makeText(LoginPhoneActivity.this, "未知的服务器异常 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    Toast.makeText(LoginPhoneActivity.this, "ml_sign_in_failed code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }
                    });
                }
            });
        } else {
            Toast.makeText(this, "用户名和密码不能为空", 1).show();
        }
    }
}
