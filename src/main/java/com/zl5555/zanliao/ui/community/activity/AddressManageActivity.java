/*
 * Shows the user's delivery addresses, loaded through the presenter into mDataList and displayed
 * by the adapter. Tapping a row returns that address as the "_data" extra with RESULT_OK and
 * closes the screen. The row's edit button opens AddressEditActivity in edit mode, and the add
 * button opens it in create mode. When either returns RESULT_OK, the list reloads through
 * onRefresh. The isPullRefresh flag, set in onRefresh and cleared in onAddressListData, decides
 * whether old rows are cleared before new ones are added.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.adapter.AddressListItemAdapter;
import com.zl5555.zanliao.ui.community.model.AddressData;
import com.zl5555.zanliao.ui.community.presenter.AddressManagePresenter;
import com.zl5555.zanliao.ui.community.view.AddressManageTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理
 */
public class AddressManageActivity extends BaseToolbarActivity implements AddressManageTask, OnRefreshListener{

    @Bind(R.id.smartRef_address_manage)
    SmartRefreshLayout mSmartRef;
    @Bind(R.id.recyclerView_address_manage)
    RecyclerView mRecyclerView;

    /**
     * Used both for editing and for adding a new address, so onActivityResult handles both in one
     * case.
     */
    private static final int ADDRESS_EDIT_REQUEST_CODE = 101;

    private AddressManagePresenter mPresenter;

    private List<AddressData.AddressBean> mDataList;
    private AddressListItemAdapter mItemAdapter;

    /**
     * True from onRefresh until onAddressListData applies the reply.
     */
    private boolean isPullRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleName("地址管理");

        mSmartRef.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mDataList = new ArrayList<>();
        mItemAdapter = new AddressListItemAdapter(R.layout.adapter_address_list_item, mDataList);
        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddressData.AddressBean addressData = mDataList.get(position);
            Intent intent = new Intent();
            intent.putExtra("_data", addressData);
            setResult(RESULT_OK, intent);
            finish();
        });

        mItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Only the row's edit button is handled; other child views do nothing.
            if (view.getId() == R.id.btn_address_list_item_content_edit) {
                String addressId = mDataList.get(position).getId();
                accessAddressEditPage(addressId);
            }

        });

        mRecyclerView.setAdapter(mItemAdapter);


        mPresenter = new AddressManagePresenter(this, this);
        // The first load runs with isPullRefresh false, so the reply is added to the empty list.
        mPresenter.obtainAddressListData();

    }


    private void accessAddressEditPage(String addressId){
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("_type", AddressEditActivity.EDIT_TYPE);
        intent.putExtra("_id", addressId);
        accessNextPageResult(intent, ADDRESS_EDIT_REQUEST_CODE);
    }

    @OnClick(R.id.btn_address_manage_add_new)
    public void onClickEvent(View v){
        // Opened with the edit request code too, so the list reloads after a new address is saved.
        accessNextPageResult(AddressEditActivity.class, ADDRESS_EDIT_REQUEST_CODE);
    }



    @Override
    public void onAddressListData(List<AddressData.AddressBean> dataList) {
        int count = dataList.size();

        // An empty result empties the list after a pull refresh (the last address was deleted);
        // otherwise it leaves the list as it was.
        if (count > 0 || isPullRefresh) {
            if (isPullRefresh) {
                mDataList.clear();
            }

            isPullRefresh = false;

            mDataList.addAll(dataList);
            mItemAdapter.notifyDataSetChanged();
        }

        // Called for every reply, so the refresh indicator stops even when nothing changed.
        mSmartRef.finishRefresh();
    }

    /**
     * Part of the AddressManageTask interface and does nothing here.
     */
    @Override
    public void onDefaultAddress(AddressData.AddressBean addressData) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isPullRefresh = true;
        mPresenter.obtainAddressListData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;

        switch (requestCode){
            case ADDRESS_EDIT_REQUEST_CODE:
                // Reusing onRefresh sets isPullRefresh, so the reloaded list replaces the old rows
                // instead of being added after them.
                onRefresh(mSmartRef);
                break;
        }

    }
}
