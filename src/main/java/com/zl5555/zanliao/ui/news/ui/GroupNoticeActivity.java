/*
 * Shows one group's announcement and lets group managers add or change it. initView reads the
 * group id and the caller's role code from the Intent. onResume then resets the screen to its
 * empty state and posts request 56, so returning from the add or change screens reloads the
 * notice. onSuccess fills the content panel when the reply carries a non-empty message, and
 * onClick opens the add or change screen with the same groupId.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.news.bean.GroupNoticeListBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

//群公告
public class GroupNoticeActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;//标题
    @Bind(R.id.tv_group_notice_add)
    TextView tv_group_notice_add;//新增群公告
    @Bind(R.id.iv_edit_pet_edit)
    ImageView iv_edit_pet_edit;//群公告修改
    @Bind(R.id.li_group_notice_null)
    LinearLayout li_group_notice_null;//无公告
    @Bind(R.id.li_group_notice_content)
    LinearLayout li_group_notice_content;//群公告内容
    @Bind(R.id.tv_group_notice_content)
    TextView tv_group_notice_content;//群内容
    @Bind(R.id.rv_group_notice_head)
    RoundedImageView rv_group_notice_head;//头像
    @Bind(R.id.tv_group_notice_nick)
    TextView tv_group_notice_nick;//昵称
    @Bind(R.id.tv_group_notice_date)
    TextView tv_group_notice_date;//时间
    @Bind(R.id.tv_group_notice_red)
    TextView tv_group_notice_red;//已读人数

    /**
     * Both strings start empty and are replaced from the Intent in initView; isType is compared
     * with "0" and "1" to decide whether the add and edit controls appear.
     */
    String groupId = "";//组id
    String isType = "";//群管理和主管理显示修改图标

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_notice;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts from the empty state with the edit icon hidden, so if the reply has
        // an error code or no message, the empty view stays and no earlier notice remains on
        // screen.
        li_group_notice_null.setVisibility(View.VISIBLE);
        iv_edit_pet_edit.setVisibility(View.GONE);
        li_group_notice_content.setVisibility(View.GONE);
        // The add button shows only for role codes "0" and "1"; onSuccess hides it again once a
        // notice exists.
        if (isType.equals("0") || isType.equals("1")) {
            tv_group_notice_add.setVisibility(View.VISIBLE);
        } else {
            tv_group_notice_add.setVisibility(View.GONE);
        }
        getGroupNoticeData();//群公告
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("群公告");
        groupId = getIntent().getStringExtra("groupId");
        isType = getIntent().getStringExtra("isType");
    }

    //群公告请求
    private void getGroupNoticeData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", "" + groupId);
        // The token comes from shared preferences with an empty default, and the "" + turns both
        // values into text for the parameter map.
        map.put("token", "" + SP.get(this, SpContent.userToken, ""));
        // 56 is the request code passed back to onSuccess; REQUEST_FAILED_READ_CACHE asks OkGo for
        // the network first and a cached reply if that fails, so the screen may show the last
        // loaded notice when offline.
        HttpUtils.doPost(this,
                56,
                map,
                CacheMode.REQUEST_FAILED_READ_CACHE,
                true,
                this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            case 56://群公告
                L.e("??????????? 获取群公告     " + result);
                GroupNoticeListBean groupNoticeListBean = GsonUtil.toObj(result, GroupNoticeListBean.class);
                // "0" in errorCode marks success; any other code shows the server's msg through
                // T.show and leaves the empty state set in onResume.
                if (groupNoticeListBean.getErrorCode().equals("0")) {
                    // An empty message means the group has no notice, so the empty view stays;
                    // otherwise the content panel replaces it.
                    if (!groupNoticeListBean.getBody().getAnnouncement().getMessage().equals("")) {
                        li_group_notice_content.setVisibility(View.VISIBLE);
                        tv_group_notice_content.setText(groupNoticeListBean.getBody().getAnnouncement().getMessage());
                        Glide.with(this).load(groupNoticeListBean.getBody().getAnnouncement().getHeadPic()).into(rv_group_notice_head);
                        tv_group_notice_nick.setText(groupNoticeListBean.getBody().getAnnouncement().getNikeName());
                        tv_group_notice_date.setText(groupNoticeListBean.getBody().getAnnouncement().getDate());
                        // The read count comes first in the label, so a count of 5 shows as 5人已读.
                        tv_group_notice_red.setText(groupNoticeListBean.getBody().getAnnouncement().getNumber() + "人已读");
                        li_group_notice_null.setVisibility(View.GONE);
                        if (isType.equals("0") || isType.equals("1")) {
                            iv_edit_pet_edit.setVisibility(View.VISIBLE);
                        } else {
                            iv_edit_pet_edit.setVisibility(View.GONE);
                        }
                        // Once a notice exists the add button is hidden for every role, which
                        // leaves the edit icon as the only control for changing it.
                        tv_group_notice_add.setVisibility(View.GONE);
                    } else {
                        li_group_notice_null.setVisibility(View.VISIBLE);
                    }
                } else {
                    T.show(groupNoticeListBean.getMsg());
                }
                break;
        }
    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_group_notice_add, R.id.iv_edit_pet_edit})
    public void onClick(View view) {
        // Both editors receive only groupId; the role check already happened when the controls
        // were made visible.
        switch (view.getId()) {
            case R.id.iv_edit_pet_back://返回
                finish();
                break;
            case R.id.tv_group_notice_add://新增群公告
                startActivity(new Intent(this, EditGroupNoticeActivity.class)
                        .putExtra("groupId", groupId)
                );
                break;
            case R.id.iv_edit_pet_edit://群公告修改
                startActivity(new Intent(this, ChangeGroupNoticeActivity.class)
                        .putExtra("groupId", groupId)
                );
                break;
        }
    }
}
