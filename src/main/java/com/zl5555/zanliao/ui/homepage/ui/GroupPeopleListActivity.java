/*
 * Loads one group's roster by its id and shows the owner's picture, nickname, age and sex badge,
 * then the admin and member lists and a title with the head count. initView reads the "id" extra
 * and posts request 9. onSuccess parses the reply into a bean and fills the header. Each list then
 * shows either its placeholder text or a RecyclerView with a fresh adapter. The back arrow closes
 * the screen.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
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

public class GroupPeopleListActivity extends BaseActivity implements HttpCallBack {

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

    /**
     * Both adapters are built only when their list in a reply is non-empty; until then they stay
     * null.
     */
    GroupPeopleListAdapter groupPeopleListAdapter;
    GroupPeopleMemberAdapter groupPeopleMemberAdapter;
    /**
     * The "" start is replaced in initView by the intent extra, which is null when the caller
     * passed no "id".
     */
    String id="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_people_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // The id must be set before the request is built, because getGroupPeopleData reads this
        // field.
        id=getIntent().getStringExtra("id");
        getGroupPeopleData();
    }

    private void getGroupPeopleData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The group id is the only parameter sent; no token is added here.
        map.put("id", id);
        // Request code 9 is how onSuccess recognises this reply. With REQUEST_FAILED_READ_CACHE
        // the network is tried first, and a cached reply is used only if that fails.
        HttpUtils.doPost(this, 9, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Replies with any other request code are ignored.
        if (requestCode==9){
            L.e("??????????????    群成员   "+response);
            GroupPeopleBean groupPeopleBean= GsonUtil.toObj(response,GroupPeopleBean.class);
            // An error code of "0" means success; any other code shows the server's message
            // instead, and the screen keeps its layout defaults.
            if (groupPeopleBean.getErrorCode().equals("0")){
                Glide.with(this).load(groupPeopleBean.getBody().getGroups().getHeadPic()).into(iv_home_near_people_head);
                tv_group_people_nick_name.setText(groupPeopleBean.getBody().getGroups().getNickName());
                // Prefixing "" turns the age into a String, so a numeric age is shown as text
                // instead of being passed to setText(int) as a resource id.
                tv_group_people_age.setText(""+groupPeopleBean.getBody().getGroups().getAge());
                // Only the string "1" picks the male badge; any other value, including empty or
                // none, falls back to the other drawable.
                if ("1".equals(groupPeopleBean.getBody().getGroups().getSex())){
                    rl_group_people_sex.setBackgroundResource(R.drawable.icon_square_item_age_man);
                }else {
                    rl_group_people_sex.setBackgroundResource(R.drawable.icon_square_item_age);
                }

// An empty admin list shows the placeholder text and hides the list. A non-empty one hides the
// text and shows the list, so exactly one of the two is visible.
if (groupPeopleBean.getBody().getAdmins().size()==0){
    tv_group_list_manager.setVisibility(View.VISIBLE);
    rv_group_people_manager.setVisibility(View.GONE);
}else {
    tv_group_list_manager.setVisibility(View.GONE);
    rv_group_people_manager.setVisibility(View.VISIBLE);
    groupPeopleListAdapter=new GroupPeopleListAdapter(GroupPeopleListActivity.this,R.layout.item_group_people_list,groupPeopleBean.getBody().getAdmins());
    // The list is vertical and not reversed, so items appear in the order the server sent them.
    rv_group_people_manager.setLayoutManager(new LinearLayoutManager(GroupPeopleListActivity.this, LinearLayoutManager.VERTICAL, false));
    rv_group_people_manager.setAdapter(groupPeopleListAdapter);
    // With nested scrolling off, the list does not take part in nested scroll handling with its
    // parent.
    rv_group_people_manager.setNestedScrollingEnabled(false);

}

if (groupPeopleBean.getBody().getMembers().size()==0){
    tv_group_list_member.setVisibility(View.VISIBLE);
    rv_group_people_chengyuan.setVisibility(View.GONE);
}else {
    tv_group_list_member.setVisibility(View.GONE);
    rv_group_people_chengyuan.setVisibility(View.VISIBLE);
    // Members use the same row layout as admins, but a different adapter class.
    groupPeopleMemberAdapter=new GroupPeopleMemberAdapter(GroupPeopleListActivity.this,R.layout.item_group_people_list,groupPeopleBean.getBody().getMembers());
    rv_group_people_chengyuan.setLayoutManager(new LinearLayoutManager(GroupPeopleListActivity.this, LinearLayoutManager.VERTICAL, false));
    rv_group_people_chengyuan.setAdapter(groupPeopleMemberAdapter);
    rv_group_people_chengyuan.setNestedScrollingEnabled(false);

}
// admins + members + the group owner
int x=1+groupPeopleBean.getBody().getAdmins().size()+groupPeopleBean.getBody().getMembers().size();
                // For example, 2 admins and 5 members give x = 1 + 2 + 5 = 8, so the title reads
                // "群成员（8)".
                tv_edit_pet_middle.setText("群成员（"+x+")");

            }else {
                T.show(groupPeopleBean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_edit_pet_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                // Finishing just closes the screen; nothing is saved or returned to the caller.
                finish();
                break;

        }
    }
}
