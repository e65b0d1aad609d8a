/*
 * Shows the signed-in user's profile card and sends taps on its menu entries to other screens. On
 * the first lazy load it posts request 65 with the stored token and registers with EventBus. When
 * the reply has errorCode "0", it fills in the nickname, an "ID：uid" line and the avatar. An
 * EventData keyed "updateUserInfo" reissues the same request, and onDestroy unregisters.
 * onClickEvent puts its fifteen targets behind the login flag stored in SP, while onClickResEvent
 * opens settings and help for anyone.
 */
package com.zl5555.zanliao.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseLazyFragment;
import com.zl5555.zanliao.ui.community.activity.AddressManageActivity;
import com.zl5555.zanliao.ui.community.activity.InvitationFriendActivity;
import com.zl5555.zanliao.ui.community.activity.OrderListActivity;
import com.zl5555.zanliao.ui.community.activity.OrderRefundListActivity;
import com.zl5555.zanliao.ui.community.activity.SystemNoticeActivity;
import com.zl5555.zanliao.ui.community.activity.WalletActivity;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.fragment.bean.GetMineDataFragmentBean;
import com.zl5555.zanliao.ui.homepage.ui.GdMapSearchActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.login.LoginPhoneActivity;
import com.zl5555.zanliao.ui.mine.ui.LiaoSettingMainActivity;
import com.zl5555.zanliao.ui.mine.ui.MineCommentActivity;
import com.zl5555.zanliao.ui.mine.ui.MineFeedBackActivity;
import com.zl5555.zanliao.ui.mine.ui.MineQrCodeActivity;
import com.zl5555.zanliao.ui.mine.ui.MineSquareActivity;
import com.zl5555.zanliao.ui.mine.ui.MineZanActivity;
import com.zl5555.zanliao.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class HomeMineRecFragment extends BaseLazyFragment implements HttpCallBack {


    /**
     * Read from SP at each tap in onClickEvent, which opens the login screen when it is not "1".
     */
    String isLogin = "1";//用户未登录:0;登录:1

    /**
     * These three views are filled by the binder on bind and set to null on unbind, and onSuccess
     * writes into them.
     */
    @Bind(R.id.img_home_mine_avatar)
    RoundedImageView mImgAvatar;//头像
    @Bind(R.id.tv_home_mine_nick)
    TextView mTvNick;//昵称
    @Bind(R.id.tv_home_mine_userid)
    TextView mTvUserid;//用户id

    @Override
    protected int getLayoutResource() {
        // The layout must contain every id named in the @Bind and @OnClick annotations, or binding
        // fails.
        return R.layout.fragment_home_mine;
    }

    @Override
    protected void onLazyLoad() {
        // The request is sent before registering, and both calls happen on each onLazyLoad.
        getMineData();
        // Registering lets EventBus deliver EventData to onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.btn_home_mine_notice, R.id.layout_home_mine_user_info, R.id.btn_home_mine_check_orders,
            R.id.btn_home_mine_wait_pay, R.id.btn_home_mine_wait_send, R.id.btn_home_mine_wait_receive, R.id.btn_home_mine_after_sale,
            R.id.btn_home_mine_my_praise, R.id.btn_home_mine_my_comment, R.id.btn_home_mine_switch_community,
            R.id.btn_home_mine_wallet, R.id.btn_home_mine_generalize, R.id.btn_home_mine_receive_address, R.id.btn_home_mine_my_QRCode, R.id.btn_home_mine_my_release})
    public void onClickEvent(View view) {
        // When not logged in only the login screen is opened, not the tapped screen.
        isLogin = "" + SP.get(getContext(), SpContent.isLogin, "0");
        // The flag is reread on every tap. When nothing is stored, the default "0" applies, so a
        // fresh install goes to the login screen. Only "1" in any letter case passes.
        if (!isLogin.equalsIgnoreCase("1")) {
            startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.btn_home_mine_notice://系统消息
                startActivity(new Intent(getActivity(), SystemNoticeActivity.class));
                break;
            case R.id.layout_home_mine_user_info://查看用户信息
                // The profile screen gets the stored userId, or "" if none is stored, plus type
                // "self" to show the user's own page.
                Intent intent=new Intent(getActivity(),PeopleMainActivity.class);
                intent.putExtra("userId",""+SP.get(getContext(),SpContent.userId,""));
                intent.putExtra("type","self");
                startActivity(intent);
                break;
            case R.id.btn_home_mine_check_orders://订单记录
                // The order list index follows the tapped button: check_orders 0, wait_pay 1,
                // wait_send 2, wait_receive 3.
                checkOrderList(0);
                break;
            case R.id.btn_home_mine_wait_pay://  待支付
                checkOrderList(1);
                break;
            case R.id.btn_home_mine_wait_send://待发货
                checkOrderList(2);
                break;
            case R.id.btn_home_mine_wait_receive://待收货
                checkOrderList(3);
                break;
            case R.id.btn_home_mine_after_sale://退款/售后
                startActivity(new Intent(getActivity(), OrderRefundListActivity.class));
                break;
            case R.id.btn_home_mine_my_praise://我的赞
                startActivity(new Intent(getActivity(), MineZanActivity.class));
                break;
            case R.id.btn_home_mine_my_comment://我的评论
                startActivity(new Intent(getActivity(), MineCommentActivity.class));
                break;
            case R.id.btn_home_mine_switch_community://切换小区
                Intent home_mine_switch_community = new Intent(getActivity(), GdMapSearchActivity.class);
                // The map search screen is told by the String extra "_type" = "findCommunity"
                // which mode to open in.
                home_mine_switch_community.putExtra("_type", "findCommunity");
                startActivity(home_mine_switch_community);
                break;
            case R.id.btn_home_mine_wallet://钱袋子
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.btn_home_mine_generalize://推广
                startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                break;
            case R.id.btn_home_mine_receive_address://收货地址
                startActivity(new Intent(getActivity(), AddressManageActivity.class));
                break;
            case R.id.btn_home_mine_my_QRCode://我的二维码
                startActivity(new Intent(getActivity(), MineQrCodeActivity.class));
                break;
            case R.id.btn_home_mine_my_release://我的发布
                startActivity(new Intent(getActivity(), MineSquareActivity.class));
                break;
        }
    }

    /**
     * 订单记录
     */
    private void checkOrderList(int position) {

        // The index goes under "_type" as an int, unlike the String value used for the same key in
        // the community switch.
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("_type",position);
        startActivity(intent);
    }

    /**
     * This handler has no login check, so settings and help open even when logged out.
     */
    @OnClick({R.id.btn_home_mine_setting, R.id.btn_home_mine_system_setting, R.id.btn_home_mine_help_center})
    public void onClickResEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_home_mine_setting://设置
                startActivity(new Intent(getActivity(), LiaoSettingMainActivity.class));
                break;
            case R.id.btn_home_mine_system_setting://系统通知设置
                // The system notification setting entry opens the same LiaoSettingMainActivity as
                // the settings entry.
                startActivity(new Intent(getActivity(), LiaoSettingMainActivity.class));
                break;
            case R.id.btn_home_mine_help_center://帮助与反馈
                startActivity(new Intent(getActivity(), MineFeedBackActivity.class));
                break;
        }
    }

    private void getMineData() {
        Map<String, String> params = new HashMap();
        // The token comes from SP. When none is stored the default "" is sent, and "" + turns the
        // stored value into a String.
        params.put("token", SP.get(getActivity(), SpContent.userToken, "") + "");
        // 65 is the request id that onSuccess matches. REQUEST_FAILED_READ_CACHE tries the network
        // first and falls back to the cached reply if the request fails.
        HttpUtils.doPost(getActivity(), 65, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestId, String body) {
        // Replies to any other request id are ignored.
        if (requestId == 65) {
            GetMineDataFragmentBean getMineDataActivityBean = GsonUtil.toObj(body, GetMineDataFragmentBean.class);
            // Any errorCode other than "0" leaves the card as it was, with no message shown.
            if (getMineDataActivityBean.getErrorCode().equals("0")) {
                mTvNick.setText(getMineDataActivityBean.getBody().getUser().getNickName());
                String uid=getMineDataActivityBean.getBody().getUser().getUid();
                // The uid is shown after a full-width colon, so uid "1024" becomes "ID：1024".
                mTvUserid.setText(String.format("ID：%s",uid));
                // Glide loads the headPic address into the round avatar view.
                Glide.with(getActivity()).load(getMineDataActivityBean.getBody().getUser().getHeadPic()).into(mImgAvatar);
            }
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The method name follows EventBus's main-thread delivery convention. Keys other than
     * "updateUserInfo" (in any letter case) are ignored, and a match refetches the profile.
     */
    public void onEventMainThread(EventData loadTime) {
        if (loadTime.getKey().equalsIgnoreCase("updateUserInfo")) {
            getMineData();
        }
    }
}
