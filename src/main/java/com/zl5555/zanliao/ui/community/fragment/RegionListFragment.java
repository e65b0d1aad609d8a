/*
 * Shows one level of a region picker inside a parent PickerRegionDialogFragment and reports taps
 * back to it. The level comes from the "_type" argument. The adapter and its backing list are
 * built in onCreate, before any view exists, so the parent can push rows through
 * changeRegionListData. onViewCreated attaches the adapter and fills it from the parent's lists. A
 * tap sends the row position and level to the parent's changeRegionListOption.
 */
package com.zl5555.zanliao.ui.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.community.adapter.RegionListAdapter;
import com.zl5555.zanliao.ui.community.dialog.PickerRegionDialogFragment;
import com.zl5555.zanliao.ui.community.model.RegionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区列表
 */
public class RegionListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView_single_fragment_layout)
    RecyclerView mRecyclerView;
    private RegionListAdapter mListAdapter;
    private List<RegionData> mRegionDataList;
    private int mTabMode;
    private PickerRegionDialogFragment mParentFragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_single_recyclerview;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void doFitsrData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // 0: 省, 1: 市, 2: 区
        mTabMode = bundle.getInt("_type" , 0);

        // Built here rather than in onViewCreated, so the adapter outlives view recreation and is
        // ready for the parent's calls.
        mRegionDataList = new ArrayList<>();
        mListAdapter = new RegionListAdapter(R.layout.adapter_region_list_item , mRegionDataList);
        mListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mListAdapter);

        //数据交互
        mParentFragment = (PickerRegionDialogFragment) getParentFragment();

        // Level 0 always loads provinces. Levels 1 and 2 load only when the parent's isResetRegion
        // is set; otherwise they start empty and wait for changeRegionListData.
        if (mTabMode == 0)
            changeRegionListData(mParentFragment.getProvinceDataList());
        else if (mParentFragment.isResetRegion && mTabMode == 1)
            changeRegionListData(mParentFragment.getCityDataList());
        else if (mParentFragment.isResetRegion && mTabMode == 2)
            changeRegionListData(mParentFragment.getAreaDataList());
    }

    public void changeRegionListData(List<RegionData> list) {
        // Skips calls that arrive before onCreate has built the adapter. The shown rows are
        // replaced, not merged.
        if (mListAdapter != null) {
            mRegionDataList.clear();
            mRegionDataList.addAll(list);
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the position and this level go to the parent, which decides what the tap selects.
        mParentFragment.changeRegionListOption(position, mTabMode);
    }
}
