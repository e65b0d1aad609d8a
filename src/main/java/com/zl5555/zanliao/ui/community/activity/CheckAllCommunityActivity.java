/*
 * Lists every community in a chosen city. The region tree loads in the background while the layout
 * is set up. initView shows the stored city and asks the presenter for that city's communities.
 * Picking a region in the wheel dialog triggers a new request. Each reply arrives in
 * onAllCommunityDataList, which refills the list shown by the adapter.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.adapter.CommunityListItemAdapter;
import com.zl5555.zanliao.ui.community.dialog.WheelViewRegionDialogFragment;
import com.zl5555.zanliao.ui.community.model.CommunityInfoData;
import com.zl5555.zanliao.ui.community.model.RegionData;
import com.zl5555.zanliao.ui.community.presenter.CheckAllCommunityPresenter;
import com.zl5555.zanliao.ui.community.view.CheckAllCommunityTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @功能描述 全部社区页
 */

public class CheckAllCommunityActivity extends BaseToolbarActivity implements CheckAllCommunityTask, WheelViewRegionDialogFragment.OnItemChangedListener {
    @Bind(R.id.btn_check_all_community_city_select)
    TextView tv_city_select;
    @Bind(R.id.recyclerView_check_all_community)
    RecyclerView mRecyclerView;

    /**
     * Created in initView and reused by both the first load and every later region choice.
     */
    private CheckAllCommunityPresenter mPresenter;

    /**
     * Filled by the background thread started in onCreate; it stays null until that read finishes.
     */
    private List<RegionData> mRegionDataList;
    /**
     * Owned by this activity and shared with mItemAdapter, so it is cleared and refilled in place
     * instead of being replaced.
     */
    private List<CommunityInfoData> mDataList;
    private CommunityListItemAdapter mItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the region data off the main thread keeps startup responsive; the click handler
        // below tolerates the list not being ready yet.
        new Thread(()->{
            mRegionDataList = RegionData.readAssetsRegionData(this);
        }).start();
    }

    @OnClick(R.id.btn_check_all_community_city_select)
    public void onClickEvent(View view) {
        // Until the background read has set the list, tapping the selector does nothing rather
        // than opening an empty dialog.
        if (mRegionDataList != null) {
            WheelViewRegionDialogFragment dialog = new WheelViewRegionDialogFragment();
            dialog.setDataList(mRegionDataList);
            dialog.showFragment(getSupportFragmentManager());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("全部社区");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mDataList = new ArrayList<>();
        mItemAdapter = new CommunityListItemAdapter(R.layout.adapter_community_list_item, mDataList);
        mRecyclerView.setAdapter(mItemAdapter);

        String city = (String) SP.get(this,SpContent.userCity,"");
        // An empty or missing stored city shows the placeholder text instead of a blank selector.
        if (city == null || city.isEmpty()) city = "未知";
        tv_city_select.setText(city);

        // With no stored code, no request is made and the list stays empty until the user picks a
        // region.
        String regionCode = (String) SP.get(this,SpContent.userCityCode,"");
        mPresenter = new CheckAllCommunityPresenter(this, this);
        if (regionCode != null && regionCode.length() > 0) {
            //将区的代号置零
            regionCode = regionCode.substring(0, regionCode.length() - 2) + "00";
            mPresenter.obtainAllCommunityDatas(regionCode);
        }
    }

    @Override
    public void onItemChanged(RegionData provinceData, RegionData cityData, RegionData countyData) {
        // Only the city level drives the query; a selection with no city leaves the label and the
        // list unchanged.
        if (cityData != null) {
            tv_city_select.setText(cityData.getLabel());
            mPresenter.obtainAllCommunityDatas(cityData.getValue());
        }
    }

    @Override
    public void onAllCommunityDataList(String json) {
        // The list is cleared first, so a null or empty reply shows an empty list instead of the
        // previous city's communities.
        mDataList.clear();
        if (json != null && json.length() > 0) {
            JSONObject jsonObject = JSON.parseObject(json);
            // Each key/value pair of the "community" object becomes one entry, with the key as the
            // first argument and the value cast to String, e.g. {"a1":"North"} yields one item
            // built from "a1" and "North".
            for (Map.Entry<String, Object> entry : jsonObject.getJSONObject("community").entrySet()) {
                CommunityInfoData infoData = new CommunityInfoData(entry.getKey(), (String) entry.getValue());
                mDataList.add(infoData);
            }
        }
        // Notifying after every reply, even an empty one, keeps the RecyclerView in step with the
        // cleared list.
        mItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_all_community;
    }
}
