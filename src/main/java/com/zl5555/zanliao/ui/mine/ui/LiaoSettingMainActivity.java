package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.dialog.ConditionSelectDialogFragment;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.login.LoginPhoneActivity;
import com.zl5555.zanliao.ui.mine.bean.LoginOutBean;
import com.zl5555.zanliao.ui.mine.bean.SettingVisibleBean;
import com.zl5555.zanliao.ui.mine.util.DataCleanManager;
import com.zl5555.zanliao.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiaoSettingMainActivity extends BaseToolbarActivity implements HttpCallBack, ConditionSelectDialogFragment.OnConditionClickListener {

    @Bind(R.id.tv_setting_main_huancun)
    TextView tv_setting_main_huancun;
    @Bind(R.id.iv_setting_main_tuisong)
    ImageView iv_setting_main_tuisong;
    @Bind(R.id.iv_setting_man_yinshen)
    ImageView iv_setting_man_yinshen;
    @Bind(R.id.tv_setting_main_copyright)
    TextView tv_copyright;

    /**
     * Options for the logout dialog. onClickCondition acts only on index 0, which is the single
     * entry added in initView.
     */
    private List<String> mConditionDataList;

    private String push = "0";
    /**
     * Expected to hold "1" or "2". initData loads it with "2" as the default, and any value other
     * than "2" shows the switch as on. The click handler treats only "1" as on, so any other
     * stored value flips to "1".
     */
    private String visible = "2";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liao_setting_main;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("设置");

        mConditionDataList = new ArrayList<>();
        mConditionDataList.add("退出登录");

        tv_copyright.setText("Copyright © 2019-2020\n示例科技sample.example版权所有");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume, so the icon and the stored flag follow changes the user
        // made on the system page opened from onClick.
        if (isNotificationEnabled()) {
            SP.put(this, SpContent.userPush, "1");
            iv_setting_main_tuisong.setImageResource(R.drawable.icon_group_manager_switch);
        } else {
            SP.put(this, SpContent.userPush, "0");
            iv_setting_main_tuisong.setImageResource(R.drawable.icon_group_manager_switch_no);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        try {
            // Measuring the cache size can throw. If it does, the label keeps its previous text.
            tv_setting_main_huancun.setText(DataCleanManager.getTotalCacheSize(this) + "MB");
        } catch (Exception e) {
            e.printStackTrace();
        }

        visible = SP.get(this, SpContent.userVisible, "2") + "";
        if (visible.equals("2")) {
            iv_setting_man_yinshen.setImageResource(R.drawable.icon_group_manager_switch_no);
        } else {
            iv_setting_man_yinshen.setImageResource(R.drawable.icon_group_manager_switch);
        }
    }

    /*
     * 判断本地消息通知是否打开
     * */
    private boolean isNotificationEnabled() {
        // Any exception from NotificationManagerCompat is reported as notifications being off.
        // onResume then shows the off icon and stores "0".
        boolean isSucess;
        try {
            NotificationManagerCompat notification = NotificationManagerCompat.from(this);
            isSucess = notification.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            isSucess = false;
        }

        return isSucess;
    }

    @OnClick({R.id.rl_setting_main_manager, R.id.iv_setting_main_tuisong,
            R.id.rl_setting_main_black, R.id.rl_setting_main_update,
            R.id.rl_setting_main_about, R.id.rl_setting_main_clean,
            R.id.iv_setting_man_yinshen, R.id.rl_setting_main_out, R.id.rl_setting_main_tuisong})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_main_manager:
                startActivity(new Intent(this, ManagerCodeActivity.class));
                break;
            case R.id.iv_setting_main_tuisong://打开消息通知设置
                Intent intent = new Intent();
                // The intent depends on the API level. Level 26 and up pass the package through
                // Settings.EXTRA_APP_PACKAGE. Levels 21 to 25 use the same action with app_package
                // and app_uid extras. Older versions open this app's details page.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    //8.0及以上
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else if (Build.VERSION.SDK_INT >= 21) {
                    //5.0及以上
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else {
                    //其它
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                // When the user returns from the settings page, onResume refreshes the switch to
                // match the choice made there.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rl_setting_main_tuisong:
                break;
            case R.id.rl_setting_main_black://黑名单
                startActivity(new Intent(this, LiaoMineBlackActivity.class));
                break;
            case R.id.rl_setting_main_update://检查更新
                break;
            case R.id.rl_setting_main_clean://清除缓存
                // The label is set to 0MB straight away instead of measuring the cache again.
                DataCleanManager.clearAllCache(this);
                tv_setting_main_huancun.setText("0MB");
                break;
            case R.id.rl_setting_main_about://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_setting_main_out://退出登录
                // This click only shows the dialog with mConditionDataList. onClickCondition,
                // which this activity implements as the dialog's listener, handles the choice.
                ConditionSelectDialogFragment conditionSelectDialogFragment = new ConditionSelectDialogFragment();
                conditionSelectDialogFragment.setConditionData(mConditionDataList);
                conditionSelectDialogFragment.showFragment(getSupportFragmentManager());

                break;
            case R.id.iv_setting_man_yinshen:
                // Example: "1" becomes "2" with the off icon, and any other value becomes "1" with
                // the on icon. The new value is stored before the request is sent, so it stays
                // changed even when the reply carries an error code.
                if (visible.equals("1")) {
                    visible = "2";
                    SP.put(this, SpContent.userVisible, visible);
                    iv_setting_man_yinshen.setImageResource(R.drawable.icon_group_manager_switch_no);
                } else {
                    visible = "1";
                    SP.put(this, SpContent.userVisible, visible);
                    iv_setting_man_yinshen.setImageResource(R.drawable.icon_group_manager_switch);
                }
                setAppVisible(visible);
                break;


        }
    }

    /*
     * 设置是否显示
     */
    private void setAppVisible(String type) {
        // Sends the new value under invisibility with code 112. onSuccess reacts to that reply
        // only when errorCode is not "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("invisibility", type);
        map.put("token", SP.get(LiaoSettingMainActivity.this, SpContent.userToken, "") + "");
        HttpUtils.doPost(LiaoSettingMainActivity.this, 112, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, LiaoSettingMainActivity.this);
    }

    /*
     * 退出登录
     */
    private void loginOutData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SP.get(this, SpContent.userId, "") + "");
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        // Code 6 sends the reply to the logout branch of onSuccess.
        HttpUtils.doPost(this, 6, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }


    /*
    * 成功回调
    */
    @Override
    public void onSuccess(int requestCode, String returnJson) {
        switch (requestCode) {

            case 6:
                LoginOutBean loginOutBean = GsonUtil.toObj(returnJson, LoginOutBean.class);
                // The local session is cleared only when the server answers with errorCode "0".
                // Otherwise the user stays on this screen.
                if (loginOutBean.getErrorCode().equals("0")) {
                    exitLogin();
                } else {
                    com.zl5555.zanliao.util.T.show(loginOutBean.getMsg());
                }

                break;
            case 112:
                SettingVisibleBean visibleBean = GsonUtil.toObj(returnJson, SettingVisibleBean.class);
                if (!visibleBean.getErrorCode().equals("0")) {
                    com.zl5555.zanliao.util.T.show(visibleBean.getMsg());
                }
                break;

        }
    }

    /**
     * Writes empty values for the token and user id and "0" for the login flag through SP.put,
     * then runs ApplicationModule's logoutUserTask. It then opens LoginPhoneActivity and finishes
     * this screen. The userLogout EventData is posted to EventBus last, after finish has been
     * called.
     */
    private void exitLogin() {
        SP.put(this, SpContent.userToken, "");
        SP.put(this, SpContent.userId, "");
        SP.put(this, SpContent.isLogin, "0");

        ApplicationModule.getInstance().logoutUserTask();


        Intent intent = new Intent(this, LoginPhoneActivity.class);
        startActivity(intent);
        finish();

        EventBus.getDefault().post(new EventData("userLogout"));
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {
        exitLogin();
    }

    /*
    * 退出登录
    * @param: index
    */
    @Override
    public void onClickCondition(int index) {
        // Only index 0 acts. Both onSuccess and onError of the EMClient logout call loginOutData,
        // so the server logout request is sent whether or not the chat logout succeeded.
        if (index == 0) {
            //执行环信的logout方法
            EMClient.getInstance().logout(false, new EMCallBack() {

                @Override
                public void onSuccess() {
                    //退出成功，调用我们自己的退出服务器方法
                    loginOutData();
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    loginOutData();
                }
            });
        }
    }
}
