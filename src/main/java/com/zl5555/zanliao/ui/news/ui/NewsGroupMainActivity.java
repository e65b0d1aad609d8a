/*
 * Group home page. It reads "groupId" and "isType" from the intent and hides the add and next
 * views. The edit icon is shown only when isType is "0" or "1". Each onResume posts request code 8
 * with the group id and the saved token. onSuccess parses a GroupDetailBean and fills the cover,
 * name, tags, description, creation day and member avatars, or shows the server message. Back
 * closes the page, and edit opens the editor with the group id. Returning from the editor triggers
 * onResume again and reloads the data.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.homepage.adapter.GroupMainPeopleAdapter;
import com.zl5555.zanliao.ui.homepage.adapter.GroupMianSignAdapter;
import com.zl5555.zanliao.ui.homepage.bean.GroupDetailBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * @description 群主页
 */
public class NewsGroupMainActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.tv_group_home_add)
    TextView tv_group_home_add;
    @Bind(R.id.iv_group_main_cover)
    ImageView iv_group_main_cover;
    @Bind(R.id.iv_group_home_edit)
    ImageView iv_group_home_edit;
    @Bind(R.id.tv_group_home_qunhao)
    TextView tv_group_home_qunhao;
    @Bind(R.id.iv_group_next)
    ImageView iv_group_next;
    @Bind(R.id.rv_group_home_sign)
    RecyclerView rv_group_home_sign;
    @Bind(R.id.tv_group_home_content)
    TextView tv_group_home_content;
    @Bind(R.id.tv_group_home_time)
    TextView tv_group_home_time;
    @Bind(R.id.rv_group_home_people)
    RecyclerView rv_group_home_people;
    GroupMainPeopleAdapter groupMainPeopleAdapter;
    GroupMianSignAdapter groupMianSignAdapter;
    /**
     * Replaced in initView by the intent extra and sent as "groupId" in every request.
     */
    String groupId = "";
    String isType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_group_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, not in initView, reloads the page each time it becomes visible again.
        getGroupDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        groupId = getIntent().getStringExtra("groupId");
        isType = getIntent().getStringExtra("isType");
        tv_group_home_add.setVisibility(View.GONE);
        iv_group_next.setVisibility(View.GONE);
        // The "isType" extra must be present, since equals is called on it directly.
        if (isType.equals("0") || isType.equals("1")) {
            iv_group_home_edit.setVisibility(View.VISIBLE);
        } else {
            iv_group_home_edit.setVisibility(View.GONE);
        }
    }

    private void getGroupDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId + "");
        params.put("token", SP.get(this, SpContent.userToken, "") + "");
        // Code 8 is the tag onSuccess checks. With OkGo's REQUEST_FAILED_READ_CACHE, a failed
        // network call falls back to a cached response.
        HttpUtils.doPost(this, 8, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Responses with any other request code are ignored.
        if (requestCode == 8) {
            GroupDetailBean groupDetailBean = GsonUtil.toObj(response, GroupDetailBean.class);
            // An error code of "0" means success; any other code shows the server's message.
            if (groupDetailBean.getErrorCode().equals("0")) {
                Glide.with(this).load(groupDetailBean.getBody().getGroups().getCover()).into(iv_group_main_cover);
                tv_group_home_qunhao.setText("群昵称：" + groupDetailBean.getBody().getGroups().getName());
                groupMianSignAdapter = new GroupMianSignAdapter(this, R.layout.item_active_detail_sign_list, groupDetailBean.getBody().getGroups().getTags());
                // Tags flow left to right and wrap onto new rows. Vertical scrolling is turned off
                // so the list does not scroll on its own inside the page.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rv_group_home_sign.setLayoutManager(flexboxLayoutManager);
                rv_group_home_sign.setAdapter(groupMianSignAdapter);
                rv_group_home_sign.setNestedScrollingEnabled(false);

                tv_group_home_content.setText(groupDetailBean.getBody().getGroups().getDescription());
                // createDate is read as epoch milliseconds and shown only as a day.
                long mseconts = groupDetailBean.getBody().getGroups().getCreateDate();
                tv_group_home_time.setText(ms2DateOnlyDay(mseconts));

                // Adapters and layout managers are recreated on every successful load, that is, on
                // every resume.
                groupMainPeopleAdapter = new GroupMainPeopleAdapter(this, R.layout.item_group_main_people_list, groupDetailBean.getBody().getGroups().getUserHeadPic());
                rv_group_home_people.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

                rv_group_home_people.setAdapter(groupMainPeopleAdapter);
                rv_group_home_people.setNestedScrollingEnabled(false);
            } else {
                T.show(groupDetailBean.getMsg());
            }
        }

    }

    @OnClick({R.id.iv_group_home_back, R.id.iv_group_home_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_group_home_back:
                finish();
                break;
            case R.id.iv_group_home_edit:
                startActivity(new Intent(this, EditTextGroupDataActivity.class).putExtra("groupId", groupId));
                break;
        }
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd" in the default time zone. For example, 86400000
     * gives "1970-01-02" when that zone is UTC. A new formatter is made per call, so nothing is
     * shared between calls.
     */
    public static String ms2DateOnlyDay(long ms) {
        Date date = new Date(ms);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return sdf.format(date);
    }

    /**
     * Loading and error callbacks are empty, so this screen shows no spinner and no failure
     * message of its own.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }
}
