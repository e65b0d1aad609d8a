/*
 * Shows the people of one group chat: a header for the person returned by getGroups, then two
 * lists for admins and members. It also lets the current user act on them according to their role.
 * initView reads the group id and the signed-in user id and requests the data as type 9; onSuccess
 * fills the screen from that reply and works out the user's role in isType. Tapping a row records
 * its user id in delete_id and, for an allowed role, opens a pop-up whose entries lead to confirm
 * dialogs. Each confirmed action posts its own request, and a successful reply triggers another
 * type 9 load.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.john.library.PopWindowHome;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.homepage.adapter.GroupPeopleListAdapter;
import com.zl5555.zanliao.ui.homepage.adapter.GroupPeopleMemberAdapter;
import com.zl5555.zanliao.ui.homepage.bean.GroupPeopleBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

/**
 * 群聊-成员列表
 */

public class GroupPeopleManagerActivity extends BaseActivity implements HttpCallBack {

    /**
     * rv_group_people_chengyuan lists ordinary members and rv_group_people_manager lists admins.
     * Each is hidden in favour of its placeholder text view when its list is empty.
     */
    @Bind(R.id.rv_group_people_chengyuan)
    RecyclerView rv_group_people_chengyuan;

    @Bind(R.id.rv_group_people_manager)
    RecyclerView rv_group_people_manager;

    @Bind(R.id.iv_home_near_people_head)
    RoundedImageView iv_home_near_people_head;

    @Bind(R.id.tv_group_people_nick_name)
    TextView tv_group_people_nick_name;

    @Bind(R.id.tv_group_people_age)
    TextView tv_group_people_age;

    @Bind(R.id.rl_group_people_sex)
    RelativeLayout rl_group_people_sex;

    @Bind(R.id.tv_group_list_manager)
    TextView tv_group_list_manager;

    @Bind(R.id.tv_group_list_member)
    TextView tv_group_list_member;

    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;

    @Bind(R.id.view_bottom)
    View view_bottom;

    /**
     * Both adapters are rebuilt on every type 9 reply, so each reload replaces the previous
     * adapter and its row click listener.
     */
    GroupPeopleListAdapter groupPeopleListAdapter;
    GroupPeopleMemberAdapter groupPeopleMemberAdapter;

    /**
     * Group id taken from the launching intent. It is sent as id in request 9 and as groupId in
     * the removal, transfer and admin requests.
     */
    String id = "";
    /**
     * Signed-in user's id read from SP. It is compared with the header person and with each admin
     * and member id to derive isType.
     */
    String useId = "";
    /**
     * Role codes set in onSuccess: "0" when the user is the header person, "1" when among admins,
     * "2" when among members. A later check overwrites an earlier one, and the field starts as "".
     */
    String isType = "";  //获取是否是身份
    /**
     * Holds the pop-up most recently opened by a row tap; each new tap replaces the reference.
     */
    PopWindowHome popWindowHomes;
    /**
     * Id of the last tapped row. Removal (96), owner transfer (97) and the admin role (53) send
     * it, so a tap must set it before any dialog is confirmed.
     */
    String delete_id = "";
    String usersId="";

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        // Appending "" turns whatever SP returns into a String, so useId can be compared with
        // equals later.
        useId = SP.get(this, SpContent.userId, "") + "";
        // Data is loaded once here; later reloads come from onSuccess after a successful action.
        getGroupPeopleData();

    }

    /**
     * 获取群聊-成员接口
     *
     */
    private void getGroupPeopleData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Type 9 tells onSuccess how to handle the reply. REQUEST_FAILED_READ_CACHE makes OkGo
        // fall back to a cached reply when the network request fails, so an older list may be
        // shown offline.
        HttpUtils.doPost(this, 9, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

    }

    private void deleteUser() {

        HashMap<String, String> map = new HashMap<>();
        // Unlike the transfer and admin requests, removal sends no token.
        map.put("userId", delete_id);
        map.put("groupId", id);
        HttpUtils.doPost(this, 96, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

    }

    /**
     * 转让群主接口
     */
    private void geiGroup() {

        HashMap<String, String> maps = new HashMap<>();
        // The key here is usersId, not userId as in the removal and admin requests.
        maps.put("usersId", delete_id);
        maps.put("groupId", id);
        maps.put("token", SP.get(this, SpContent.userToken, "") + "");
        HttpUtils.doPost(this, 97, maps, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_people_manager;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    /**
     * Dispatches on the request type passed to doPost: 9 fills the screen, while 96, 97 and 53
     * only reload it.
     */
    @Override
    public void onSuccess(int type, String responseInfo) {

        // type matches the number given to HttpUtils.doPost; any type not listed here is ignored.
        switch (type) {
            case 9:
                L.e("??????????????    群成员   " + responseInfo);
                // The reply is parsed into a final local so the row listeners below read the lists
                // of this very reply. A tapped position therefore indexes the same list its
                // adapter shows.
                final GroupPeopleBean groupPeopleBean = GsonUtil.toObj(responseInfo, GroupPeopleBean.class);
                // Any errorCode other than "0" skips every view update and shows the server's msg
                // instead.
                if (groupPeopleBean.getErrorCode().equals("0")) {
                    Glide.with(this).load(groupPeopleBean.getBody().getGroups().getHeadPic()).into(iv_home_near_people_head);
                    tv_group_people_nick_name.setText(groupPeopleBean.getBody().getGroups().getNickName());
                    // Appending "" makes the argument a String, so setText never treats the age as
                    // a string resource id.
                    tv_group_people_age.setText(groupPeopleBean.getBody().getGroups().getAge() + "");
                    // Sex "1" picks the male badge background; every other value, including an
                    // unexpected one or none, gets the default badge.
                    if ("1".equals(groupPeopleBean.getBody().getGroups().getSex())) {
                        rl_group_people_sex.setBackgroundResource(R.drawable.icon_square_item_age_man);
                    } else {
                        rl_group_people_sex.setBackgroundResource(R.drawable.icon_square_item_age);
                    }

                    // Order matters in the role check. This step sets "0", the admin loop may
                    // change it to "1" and the member loop to "2", so the last list containing
                    // useId wins.
                    if (useId.equals(groupPeopleBean.getBody().getGroups().getId())) {
                        isType = "0";
                    }

                    if (groupPeopleBean.getBody().getAdmins().size() == 0) {
                        tv_group_list_manager.setVisibility(View.VISIBLE);
                        rv_group_people_manager.setVisibility(View.GONE);
                    } else {
                        tv_group_list_manager.setVisibility(View.GONE);
                        rv_group_people_manager.setVisibility(View.VISIBLE);
                        groupPeopleListAdapter = new GroupPeopleListAdapter(GroupPeopleManagerActivity.this, R.layout.item_group_people_list, groupPeopleBean.getBody().getAdmins());
                        rv_group_people_manager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        rv_group_people_manager.setAdapter(groupPeopleListAdapter);
                        // With nested scrolling off, the list scrolls together with its parent
                        // rather than on its own.
                        rv_group_people_manager.setNestedScrollingEnabled(false);

                        // This loop runs only when admins exist. A match makes the user an admin,
                        // overriding the "0" set above if the same id appears in both places.
                        for (int i = 0; i < groupPeopleBean.getBody().getAdmins().size(); i++) {
                            if (groupPeopleBean.getBody().getAdmins().get(i).getId().equals(useId)) {
                                isType = "1";
                            }
                        }
                        groupPeopleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // delete_id is saved before the role check, so even a tap that
                                // opens nothing overwrites the id an earlier dialog would act on.
                                delete_id = groupPeopleBean.getBody().getAdmins().get(position).getId();
                                // Only role "0" may act on admins. The pop-up's delete entry
                                // removes them from the group, the cancel entry removes the admin
                                // role and the give entry transfers the group.
                                if (isType.equals("0")) {
                                    View popView = View.inflate(GroupPeopleManagerActivity.this, R.layout.item_people_manager_cancel, null);
                                    // show(view_bottom) anchors the pop-up at the bottom view.
                                    popWindowHomes = new PopWindowHome.Builder(GroupPeopleManagerActivity.this).setStyle(PopWindowHome.PopWindowStyle.PopUp)
                                            .setView(popView).show(view_bottom);
                                    LinearLayout li_people_manager_delete = (LinearLayout) popView.findViewById(R.id.li_people_manager_delete);
                                    LinearLayout li_people_manager_cancel = (LinearLayout) popView.findViewById(R.id.li_people_manager_cancel);
                                    LinearLayout li_people_manager_give = (LinearLayout) popView.findViewById(R.id.li_people_manager_give);
                                    // Each entry only opens a confirm dialog; the request goes out
                                    // when 确定 is pressed.
                                    li_people_manager_delete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showDialog();
                                        }
                                    });
                                    li_people_manager_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            cancelDialog();
                                        }
                                    });
                                    li_people_manager_give.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            changeDialog();
                                        }
                                    });
                                }
                            }
                        });


                    }

                    // Members get the same treatment as admins: an empty list shows the
                    // placeholder text and hides the list.
                    if (groupPeopleBean.getBody().getMembers().size() == 0) {
                        tv_group_list_member.setVisibility(View.VISIBLE);
                        rv_group_people_chengyuan.setVisibility(View.GONE);
                    } else {
                        tv_group_list_member.setVisibility(View.GONE);
                        rv_group_people_chengyuan.setVisibility(View.VISIBLE);
                        groupPeopleMemberAdapter = new GroupPeopleMemberAdapter(GroupPeopleManagerActivity.this, R.layout.item_group_people_list, groupPeopleBean.getBody().getMembers());
                        rv_group_people_chengyuan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        rv_group_people_chengyuan.setAdapter(groupPeopleMemberAdapter);
                        rv_group_people_chengyuan.setNestedScrollingEnabled(false);

                        // A match sets role "2", overriding a "0" or "1" from the earlier checks.
                        for (int i = 0; i < groupPeopleBean.getBody().getMembers().size(); i++) {
                            if (groupPeopleBean.getBody().getMembers().get(i).getId().equals(useId)) {
                                isType = "2";
                            }
                        }

                        groupPeopleMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                delete_id = groupPeopleBean.getBody().getMembers().get(position).getId();

                                // Owner role "0" and admin role "1" may act on members; role "2"
                                // or no role gets no pop-up.
                                if (isType.equals("0") || isType.equals("1")) {
                                    View popView = View.inflate(GroupPeopleManagerActivity.this, R.layout.item_people_manager_cancel, null);
                                    popWindowHomes = new PopWindowHome.Builder(GroupPeopleManagerActivity.this).setStyle(PopWindowHome.PopWindowStyle.PopUp)
                                            .setView(popView).show(view_bottom);
                                    LinearLayout li_people_manager_delete = (LinearLayout) popView.findViewById(R.id.li_people_manager_delete);
                                    LinearLayout li_people_manager_cancel = (LinearLayout) popView.findViewById(R.id.li_people_manager_cancel);
                                    LinearLayout li_people_manager_give = (LinearLayout) popView.findViewById(R.id.li_people_manager_give);
                                    // The admin pop-up layout is reused here. Its cancel row is
                                    // relabelled to promote the member and its transfer row is
                                    // hidden, so a member cannot be handed the group from this
                                    // list.
                                    TextView tv_people_group_cancel=(TextView) popView.findViewById(R.id.tv_people_group_cancel);
                                    tv_people_group_cancel.setText("设为管理员");
                                    li_people_manager_give.setVisibility(View.GONE);
                                    li_people_manager_delete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showDialog();

                                        }
                                    });
                                    li_people_manager_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // From the member list the relabelled row confirms
                                            // promotion, which sends isAdmin "1".
                                            setDialog();
                                        }
                                    });

                                }
                            }
                        });

                    }

                    // The + 1 counts the header person, who is in neither list. For example, 2
                    // admins and 5 members show 群成员（8).
                    int all = groupPeopleBean.getBody().getAdmins().size() + 1 + groupPeopleBean.getBody().getMembers().size();
                    tv_edit_pet_middle.setText("群成员（" + all + ")");

                } else {
                    T.show(groupPeopleBean.getMsg());
                }
                break;

            // The reply body is only logged. Each reply reloads through request 9 so the lists
            // match the server.
            case 96:
                L.e("????????? 群成员     " + responseInfo);
                getGroupPeopleData();
                break;

            case 97:
                L.e("????????? 转让群主     " + responseInfo);
                getGroupPeopleData();
                break;

            case 53:
                L.e("????????? 管理员     " + responseInfo);
                getGroupPeopleData();
                break;
        }


    }

    @OnClick({R.id.iv_edit_pet_back})
    public void onClick(View v) {
        // The back button is the only view that routes to this method.
        switch (v.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;

        }
    }

    /**
     * 设置管理员弹框
     */

    private void setDialog() {

        // Promotion is sent only from the positive button. 取消 has no listener, so it just closes
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示").setMessage("确定将该成员设为管理员？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        settingGroup();
                    }
                }).setNegativeButton("取消", null);

        builder.create().show();
    }

    /**
     * 转让群主提醒弹框
     */

    private void changeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Confirming sends request 97 with delete_id as the user the group is transferred to.
        builder.setTitle("友情提示").setMessage("确定将群转让给管理员昵称？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        geiGroup();
                    }
                }).setNegativeButton("取消", null);
        builder.create().show();

    }

    /**
     * 取消管理员弹框
     */

    private void cancelDialog() {
        // Confirming demotes the admin in delete_id through adminUser("0").
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示").setMessage("确定取消该管理员的职位吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelManager();
                    }
                }).setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 设置管理员
     */
    private void settingGroup() {
        // Shares adminUser with cancelManager; only the isAdmin flag differs.
        adminUser("1");
    }

    /**
     * 取消管理员
     */
    private void cancelManager() {
        adminUser("0");
    }

    /**
     * 设置或取消管理员接口：isAdmin "1" 设为管理员，"0" 取消
     */
    private void adminUser(String isAdmin) {
        // Promotion and demotion both go out as type 53, with delete_id as the target user.
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", id);
        map.put("userId", delete_id);
        map.put("isAdmin", isAdmin);
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        HttpUtils.doPost(this, 53, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * 提示框 确定
     **/
    private void showDialog() {
        // This dialog is used from both pop-ups, so the removal target is whichever row set
        // delete_id last.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示").setMessage("确定将该成员从群中删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteUser();
                    }
                }).setNegativeButton("取消", null);
        builder.create().show();
    }
}
