/*
 * Shows whether a phone number, wechat and weibo are bound to the account and lets the user change
 * each. initView registers with EventBus and calls getMineData, whose request-101 response sets
 * the three status strings and labels; onClick reads those strings to open ManagerPhoneActivity, a
 * confirm dialog or an OpenIdAuth flow. Weibo auth returns through onWbAuthSuccess, wechat auth
 * through onEventMainThread, and both end in a 103 or 104 post whose success calls getMineData
 * again so labels and strings follow the server.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.fastlogin.MyWbAuthListener;
import com.zl5555.zanliao.fastlogin.OpenIdAuth;
import com.zl5555.zanliao.ui.community.dialog.HintDialogFragment;
import com.zl5555.zanliao.ui.community.dialog.WaitDialog;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.mine.bean.ManagerCodeBean;
import com.zl5555.zanliao.ui.mine.bean.ManagerPhoneBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ManagerCodeActivity extends BaseToolbarActivity implements HttpCallBack,
        MyWbAuthListener, HintDialogFragment.OnHintClickConfirmListener {

    @Bind(R.id.tv_manager_code_phone)
    TextView tv_manager_code_phone;
    @Bind(R.id.tv_manager_code_wechat)
    TextView tv_manager_code_wechat;
    @Bind(R.id.tv_manager_code_weibo)
    TextView tv_manager_code_weibo;
    /**
     * Created in initView with this activity as its weibo listener; onClick and onHintClickConfirm
     * both dereference it.
     */
    private OpenIdAuth mOpenIdAuth;
    private WaitDialog mWaitDialog;
    /**
     * Handler of the weibo auth in progress, kept so onActivityResult can hand the auth activity's
     * result back to it; nulled when the phone page is opened.
     */
    private SsoHandler mSsoHandler;
    /**
     * Bind status strings, "1" meaning bound and "0" otherwise, as last set from getMineData's
     * response; the click handling branches on them.
     */
    private String mPhoneBindStatus = "0";
    private String mWeiboBindStatus = "0";
    private String mWechatBindStatus = "0";
    // 0: WeChat unbind hint, 1: Weibo unbind hint
    private int mHintType = 0;

    /**
     * Used both as the request code of the status query post and as the startActivityForResult
     * code for ManagerPhoneActivity; the two are told apart by path, onSuccess versus
     * onActivityResult.
     */
    private static final int BIND_PHONE_CODE = 101;


    @Override
    protected void initView() {
        super.initView();
        setTitleName("账号管理");
        mOpenIdAuth = new OpenIdAuth(this);
        mOpenIdAuth.setMyWbAuthListener(this);
        mWaitDialog = new WaitDialog(this);
        EventBus.getDefault().register(this);
        getMineData();
    }

    private void getMineData(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", SP.get(this, SpContent.userToken, "")+"");
       HttpUtils.doPost(this, BIND_PHONE_CODE, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_code;
    }

    @Override
    public void showLoadingDialog() {

    }

    private void changeBindByWb(String id, String wbToken) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", SP.get(this, SpContent.userToken, "")+"");
        // status carries the current local value, so a bound account sends "1" on the unbind path
        // and an unbound one sends "0".
        hashMap.put("status", mWeiboBindStatus);
        hashMap.put("wbId", id);
        hashMap.put("wbToken", wbToken);
        HttpUtils.doPost(this, 103, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void changeBindByWx(String code){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", SP.get(this, SpContent.userToken, "")+"");
        hashMap.put("status", mWechatBindStatus);
        hashMap.put("code", code);
        HttpUtils.doPost(this, 104, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode){
            case BIND_PHONE_CODE:
                ManagerCodeBean managerCodeBean = GsonUtil.toObj(response, ManagerCodeBean.class);
                // Labels and status strings change only when errorCode is "0"; on any other code
                // the previous values stay.
                if (managerCodeBean.getErrorCode().equals("0")){
                    if (managerCodeBean.getBody().getPhoneStatus().equals("1")){
                        tv_manager_code_phone.setText("已绑定");
                        mPhoneBindStatus = "1";
                    }else {
                        mPhoneBindStatus = "0";
                        tv_manager_code_phone.setText("未绑定");
                    }
                    if (managerCodeBean.getBody().getWbStatus().equals("1")){
                        mWeiboBindStatus = "1";
                        tv_manager_code_weibo.setText("已绑定");
                    }else {
                        mWeiboBindStatus = "0";
                        tv_manager_code_weibo.setText("未绑定");
                    }
                    if (managerCodeBean.getBody().getWxStatus().equals("1")){
                        tv_manager_code_wechat.setText("已绑定");
                        mWechatBindStatus = "1";
                    }else {
                        mWechatBindStatus = "0";
                        tv_manager_code_wechat.setText("未绑定");
                    }

                }
                break;
            case 103:
            case 104:
                ManagerPhoneBean managerPhoneBean = GsonUtil.toObj(response, ManagerPhoneBean.class);
                if (managerPhoneBean.getErrorCode().equals("0")){
                    // The status is read before getMineData refreshes it, so it still holds the
                    // pre-change value: if mWeiboBindStatus was "1", a successful 103 passes the
                    // unbind text to T.show, then the refresh sets it to "0".
                    String bindStatus = requestCode == 103 ? mWeiboBindStatus : mWechatBindStatus;
                    if (bindStatus.equals("1")){
                        T.show("取消绑定");
                    }else {
                        T.show("绑定成功");
                    }
                    getMineData();
                }else {
                    T.show(managerPhoneBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_manager_code_phone,R.id.rl_manager_code_wechat,R.id.rl_manager_code_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_manager_code_phone:
                if (mPhoneBindStatus.equals("1")){
                    T.show("手机号已绑定");
                }else {
                    // Cleared so a phone page result that is not RESULT_OK is not forwarded to an
                    // earlier weibo handler in onActivityResult.
                    mSsoHandler = null;
                    accessNextPageResult(ManagerPhoneActivity.class, BIND_PHONE_CODE);
                }
                break;
            case R.id.rl_manager_code_wechat:
                if (mWechatBindStatus.equalsIgnoreCase("1")) {
                    // The dialog's confirm callback takes no argument, so mHintType is what tells
                    // onHintClickConfirm which service to act on.
                    mHintType = 0;
                    unboundHitDialog("确定取消绑定微信吗？");
                } else {
                    mOpenIdAuth.wechatAuth();
                }
                break;
            case R.id.rl_manager_code_weibo:
                if (mWeiboBindStatus.equalsIgnoreCase("1")) {
                    mHintType = 1;
                    unboundHitDialog("确定取消绑定微博吗？");
                } else {
                    mSsoHandler = mOpenIdAuth.weiboAuth();
                }
                break;
            default:
                break;
        }
    }

    private void unboundHitDialog(String hitMessage) {
        HintDialogFragment hintDialogFragment = new HintDialogFragment();
        hintDialogFragment.setHintMessageContent(hitMessage);
        hintDialogFragment.showFragment(getSupportFragmentManager());

    }

    @Override
    public void onWbAuthSuccess(final String id,final String wbToken) {
        // Posted to the UI thread so changeBindByWb and the request it starts run there, whatever
        // thread delivered the callback.
        this.runOnUiThread(() -> {
            changeBindByWb(id, wbToken);
        });
    }


    @Override
    public void onWbAuthCancel() {
        mWaitDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from ManagerPhoneActivity refreshes the status; every other
        // result, including a cancelled phone page, goes to the weibo handler if one is held.
        if (resultCode == Activity.RESULT_OK && requestCode == BIND_PHONE_CODE){
            getMineData();
        }else {
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers EventData here on the main thread; under "wechatLogin" the value is cast
     * to String and posted as the code of request 104.
     */
    public void onEventMainThread(EventData eventData) {
        switch (eventData.getKey()) {
            case "wechatLogin":
                changeBindByWx((String) eventData.getValue());
                break;
            case "wechatDenied":
                T.show("授权失败");
                mWaitDialog.dismiss();
                break;

            case "wechatCancel":
                T.show("授权取消");
                mWaitDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHintClickConfirm() {
        // Re-runs the auth flow for the chosen service; because its status string is still "1",
        // the resulting 103 or 104 post carries status "1".
        if (mHintType == 0) {
            mOpenIdAuth.wechatAuth();
        } else if (mHintType == 1) {
            mSsoHandler = mOpenIdAuth.weiboAuth();
        }
    }
}
