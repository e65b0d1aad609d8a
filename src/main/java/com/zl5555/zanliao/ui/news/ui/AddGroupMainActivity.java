/*
 * Shows the list of group categories that starts the group-creation flow. initView requests the
 * categories with request code 23 and registers on EventBus. onSuccess parses the JSON, fills the
 * recycler view and makes each item open AddGroupSecondActivity with that category's id. A
 * 'createGroup' event received while the screen is registered closes it, and onDestroy unregisters
 * it.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.news.adapter.AddGroupListAdapter;
import com.zl5555.zanliao.ui.news.bean.GetGroupTypeBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class AddGroupMainActivity extends BaseToolbarActivity implements HttpCallBack {

    @Bind(R.id.recyclerView_single_fragment_layout)
    RecyclerView recyclerView;
    /**
     * Stays null until the first successful category response creates it in onSuccess.
     */
    AddGroupListAdapter addGroupListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_recyclerview;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("选择群分类");
        getSelectType();
        // Pairs with the unregister in onDestroy; without this call onEventMainThread never
        // receives the 'createGroup' event.
        EventBus.getDefault().register(this);
    }

    private void getSelectType() {
        HashMap<String, String> parms = new HashMap<>();
        // Request code 23 is the value onSuccess switches on. The empty map sends no parameters,
        // and with this cache mode a cached response is used when the network request fails.
        HttpUtils.doGet(this, 23, parms, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String result) {
        switch (what) {
            case 23:
                GetGroupTypeBean getGroupTypeBean = GsonUtil.toObj(result, GetGroupTypeBean.class);
                // Only errorCode "0" builds the list; any other value shows the response's msg as
                // a toast, and the list stays empty.
                if (getGroupTypeBean.getErrorCode().equals("0")) {
                    addGroupListAdapter = new AddGroupListAdapter(this, R.layout.item_add_group_select_list, getGroupTypeBean.getBody().getGrouptype());
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(addGroupListAdapter);
                    recyclerView.setNestedScrollingEnabled(false);

                    addGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The id is read by position from the same parsed list the adapter
                            // shows. Prefixing it with "" turns it into a String, which
                            // AddGroupSecondActivity reads back with getStringExtra.
                            startActivity(new Intent(AddGroupMainActivity.this, AddGroupSecondActivity.class)
                                    .putExtra("categoryId", "" + getGroupTypeBean.getBody().getGrouptype().get(position).getId()));
                        }
                    });
                } else {
                    T.show(getGroupTypeBean.getMsg());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 响应接收到的事件
     */
    public void onEventMainThread(EventData data) {
        // The match ignores case, so "CreateGroup" also closes the screen; any other key is
        // ignored.
        if (data.getKey().equalsIgnoreCase("createGroup")) {
            finish();
        }
    }

    /**
     * Both remaining callbacks are empty, so this screen shows no loading dialog and no error text
     * of its own.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorMessage(String error) {
    }
}
