/*
 * Lets the user pick friends and invite them into a group chat. `initView` reads the intent extras
 * and requests the friend list under code 55. `onSuccess` answers that request by building the
 * selectable adapter, which shares `check_list` with this activity. Tapping save maps the selected
 * positions through `firendList` to friend ids, then posts them under code 81. A success reply to
 * that post closes the screen.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.mine.bean.MineFriendListBean;
import com.zl5555.zanliao.ui.news.adapter.GroupAddFriendAdapter;
import com.zl5555.zanliao.ui.news.bean.GroupFriendsBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 这是群聊，添加好友的界面
 */
public class GroupAddFriendsActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;
    @Bind(R.id.rv_group_friend_list)
    RecyclerView rv_group_friend_list;
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;

    /**
     * Both values come from intent extras, but `upLoadUsers` sends `id`, not `groupId`, as the
     * group key.
     */
    String groupId = "";
    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_add_friends;
    }


    GroupAddFriendAdapter groupAddFriendAdapter;
    int pageNumber = 1;
    int pageIndex = 0;
    public List<Integer> check_list = new ArrayList<>();
    List<String> usernames = new ArrayList<>();
    /**
     * Filled from the same response body as the adapter's data, so adapter positions index
     * straight into it.
     */
    List<MineFriendListBean.BodyBean.ListBean> firendList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        groupId = getIntent().getStringExtra("groupId");
        id = getIntent().getStringExtra("id");
        tv_edit_pet_save.setVisibility(View.VISIBLE);
        tv_edit_pet_save.setText("确定");
        tv_edit_pet_middle.setText("选择好友");
        getMineFriends();

    }

    private void getMineFriends() {
        HashMap<String, String> map = new HashMap<>();
        // `pageNumber` is never changed here, so only the first page is fetched: at most 100
        // friends.
        map.put("pageNum", pageNumber + "");
        map.put("pageSize", "100");


        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        // The request code 55 comes back as `requestCode` in `onSuccess` and selects the
        // friend-list branch.
        HttpUtils.doPost(this, 55, map,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

    }

    private void upLoadUsers() {
        HashMap<String, Object> map = new HashMap<>();
        // The names go as a list, which is why this map holds `Object` values and is sent with
        // `doPost1`.
        map.put("usernames", usernames);
        map.put("groupId", id);

        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        HttpUtils.doPost1(this, 81, map,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            // friend list
            case 55:

                L.e("?????????   res   " + response);
                MineFriendListBean bean2 = GsonUtil.toObj(response, MineFriendListBean.class);
                // An error code of "0" counts as success; anything else shows the server's message
                // and builds no adapter.
                if (bean2.getErrorCode().equals("0")) {

                    firendList = bean2.getBody().getList();
                    // A new adapter is built on every successful response, using `check_list` for
                    // its selection state.
                    groupAddFriendAdapter = new GroupAddFriendAdapter(this, R.layout.item_group_frineds_list, bean2.getBody().getList(), check_list);
                    rv_group_friend_list.setLayoutManager(new LinearLayoutManager(GroupAddFriendsActivity.this, LinearLayoutManager.VERTICAL, false));
                    rv_group_friend_list.setAdapter(groupAddFriendAdapter);
                    rv_group_friend_list.setNestedScrollingEnabled(false);
                    groupAddFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Selection is kept by the adapter; the click only passes the tapped
                            // position to it.
                            groupAddFriendAdapter.choiceState(position);
                        }
                    });

                } else {
                    T.show(bean2.getMsg());
                }
                break;
            // group invitation
            case 81:
                L.e("????????   邀请  " + response);
                GroupFriendsBean bean3 = GsonUtil.toObj(response, GroupFriendsBean.class);
                if (bean3.getErrorCode().equals("0")) {
                    T.show("邀请成功");
                    // Closing right after a successful invitation keeps the same selection from
                    // being sent twice.
                    finish();

                } else {
                    T.show(bean3.getMsg());

                }

                break;

        }
    }

    @Override
    public void showErrorMessage(String message) {
    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
            case R.id.tv_edit_pet_save:
                // The adapter is null until the friend list has loaded, so save is refused before
                // then as well as with nothing selected.
                if (groupAddFriendAdapter == null || groupAddFriendAdapter.getMoreChoice().size() == 0) {
                    T.show("请选择邀请进群的好友");
                } else {
                    // Cleared first so that a retry after a failed invite does not resend earlier
                    // names.
                    usernames.clear();
                    for (int i = 0; i < groupAddFriendAdapter.getMoreChoice().size(); i++) {
                        // Each selected position is mapped to a friend id. For example, selections
                        // [0, 2] send the `getFriendId()` of `firendList` items 0 and 2.
                        usernames.add(firendList.get(groupAddFriendAdapter.getMoreChoice().get(i)).getFriendId());
                    }
                    upLoadUsers();

                }

                break;
        }
    }
}
