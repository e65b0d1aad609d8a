/*
 * Hosts the main screen, where a bottom RadioGroup switches among four fragments inside one
 * content container, and a back press has to be repeated within two seconds to close the screen.
 * initView creates the four fragments once, removes any fragment already sitting in the container
 * and adds the home fragment as the current one. onCheckedChanged maps each button id to a
 * fragment, and switchFragment hides the current fragment, then adds or shows the new one while
 * keeping mFragment in step. The activity also stores itself in a static field and offers
 * selectRadio, which posts a UI runnable through the handler.
 */
package com.zl5555.zanliao.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.fragment.HomeMineRecFragment;
import com.zl5555.zanliao.ui.fragment.HomeNewsFragment;
import com.zl5555.zanliao.ui.fragment.HomePageFragment;
import com.zl5555.zanliao.ui.fragment.HomeSquareFragment;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private static final String TAG = "MainActivity";


    @Bind(R.id.home_rg_tab_bottom)
    RadioGroup homeRgTabBottom;
    @Bind(R.id.rb_order_process)
    RadioButton rbOrderProcess;
    @Bind(R.id.rb_order_query)
    RadioButton rbOrderQuery;
    @Bind(R.id.rb_store_manage)
    RadioButton rbStoreManage;
    @Bind(R.id.rb_order_release)
    RadioButton rb_order_release;

    // 返回键
    private long exitTime = 0;

    // 首页
    private HomePageFragment homeFragment;

    // 我的首页
    private HomeMineRecFragment homeMineFragment;

    // 消息
    private HomeNewsFragment homeNewsFragment;

    private HomeSquareFragment homeSquareFragment;


    /**
     * The fragment now visible in the content container; switchFragment compares against it and
     * hides it before showing another.
     */
    private Fragment mFragment;

    public static boolean isForeground = false;

    private NotificationManager mNotificationManager;

    private Notification mNotification;
    private PendingIntent mResultIntent;
    /**
     * Set in initView to the most recent MainActivity instance.
     */
    public static MainActivity instance;
    boolean isConflictDialogShow = false;
    private Handler handler = null;
    String home = "";
    String isLogin = "0";

    int SystemMsgNum = 0;
    int OrderMsgNum = 0;


    @Override
    protected void initView() {
        super.initView();
        instance = this;
        handler = new Handler();


        // 初始化fragment
        homeRgTabBottom.setOnCheckedChangeListener(this);
        homeFragment = new HomePageFragment();
        homeSquareFragment = new HomeSquareFragment();
        homeNewsFragment = new HomeNewsFragment();
        homeMineFragment = new HomeMineRecFragment();


        // 设置默认主页
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments the manager already holds in the content container are removed in the same
        // transaction that adds the home fragment, so the container never ends up with two
        // fragments stacked.
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null && restored.getId() == R.id.content_layout) {
                    transaction.remove(restored);
                }
            }
        }
        transaction.add(R.id.content_layout, homeFragment).commit();
        mFragment = homeFragment;


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Ids not listed here leave the shown fragment unchanged.
        switch (checkedId) {
            case R.id.rb_order_process:
                switchFragment(homeFragment);
                break;

            case R.id.rb_order_query:
                switchFragment(homeNewsFragment);
                break;


            case R.id.rb_store_manage:
                switchFragment(homeSquareFragment);
                break;
            case R.id.rb_order_release:
                switchFragment(homeMineFragment);
                break;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Choosing the fragment already shown does nothing. A fragment is added the first time it is
     * chosen and only hidden and shown after that, so its view stays alive between switches.
     */
    private void switchFragment(Fragment fragment) {
        if (mFragment != fragment) {
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.content_layout, fragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
            }
            mFragment = fragment;
        }
    }


    // 返回按钮点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at t=0 shows the toast and records 0; a press at t=1500 ms is within
        // 2000 and finishes; a press at t=2500 would instead show the toast again and restart the
        // window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }

            // Consuming the back key keeps super from finishing the activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {

            homeRgTabBottom.getCheckedRadioButtonId();

        }
    };


    /**
     * handler was created in initView, so the runnable runs on that thread's looper even though it
     * is posted from a new thread.
     */
    public void selectRadio() {
        new Thread() {
            @Override
            public void run() {
                handler.post(runnableUi);
            }
        }.start();
    }
}
