/*
 * Runs the message tab. On setup it sets the title and, on API 23 and later, asks for permissions
 * when any of three is missing. It then embeds a ConversationListFragment in the container and
 * posts request 67, whose reply fills the group-notice line. A static instance field holds the
 * current fragment from layout inflation until onDestroy. Taps on the interaction row and the
 * right icon open the group notice and group friend screens.
 */
package com.zl5555.zanliao.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.fragment.bean.HomeNewsBean;
import com.zl5555.zanliao.ui.fragment.fragment.ConversationListFragment;
import com.zl5555.zanliao.ui.news.ui.GroupNoticeMainActivity;
import com.zl5555.zanliao.ui.news.ui.MineGroupFriendActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;
import java.util.Map;

public class HomeNewsFragment extends BaseFragment implements HttpCallBack {
    /**
     * Request code sent with the permission request, with the name used as it stands.
     */
    private static final int SEND_SMS_REQUEST_CODE = 0;
    @Bind(R.id.tv_home_fragment_news)
    TextView tv_home_fragment_news;
    @Bind(R.id.chat_fragment_container)
    FrameLayout chat_fragment_container;
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;

    public static HomeNewsFragment instance;

    @Override
    protected int getLayoutResource() {
        // The static handle is set when the base class asks for the layout and cleared in
        // onDestroy.
        instance = this;
        return R.layout.layout_home_fragment_news;
    }

    @Override
    protected void doFitsrData() {

    }

    @Override
    protected void initView() {
        // The title is set here because the bound views are only available once initView runs.
        tv_edit_pet_middle.setText("消息");
        if (Build.VERSION.SDK_INT >= 23) {
            // The check covers location, audio and camera only. READ_PHONE_STATE is asked for in
            // the same request but never checked, so it is requested only when one of the other
            // three is missing.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)

            {
                String[] reqPermission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,};

                int requestCode = SEND_SMS_REQUEST_CODE;   //自定义的code
                // Requesting through the activity sends the result to the activity's permission
                // callback, not to this fragment.
                ActivityCompat.requestPermissions(getActivity(), reqPermission, requestCode);
            }
        }


        // The chat list is added before the group-notice request is sent, so it shows without
        // waiting for the reply.
        getNews();
        getHomeNewsData();
    }

    private void getHomeNewsData() {
        Map<String, String> params = new HashMap();
        params.put("token", SP.get(getActivity(), SpContent.userToken, "") + "");
        // Request id 67 is what onSuccess matches. On network failure the cached reply is used.
        HttpUtils.doPost(getActivity(), 67, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    public void getNews() {
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // at the cost of losing that change on restore.
        getChildFragmentManager().beginTransaction().add(R.id.chat_fragment_container, new ConversationListFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(int requestId, String body) {
        if (requestId == 67) {
            HomeNewsBean homeNewsBean = GsonUtil.toObj(body, HomeNewsBean.class);
            if (homeNewsBean.getErrorCode().equals("0")) {
                // Only the first group's value is shown. An empty list shows the placeholder text
                // instead.
                if (homeNewsBean.getBody().getGroups().size() > 0) {
                    tv_home_fragment_news.setText(homeNewsBean.getBody().getGroups().get(0).getValue());
                } else {
                    tv_home_fragment_news.setText("暂无群通知");
                }
            } else {
                // Any errorCode other than "0" passes the reply's msg to T.show.
                T.show(homeNewsBean.getMsg());
            }
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }

    @OnClick({R.id.li_home_fragment_interact, R.id.iv_home_news_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both targets open without any login check.
            case R.id.li_home_fragment_interact:
                startActivity(new Intent(getActivity(), GroupNoticeMainActivity.class));
                break;
            case R.id.iv_home_news_right:
                startActivity(new Intent(getActivity(), MineGroupFriendActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field keeps it from pointing at a destroyed fragment.
        instance = null;
    }
}
