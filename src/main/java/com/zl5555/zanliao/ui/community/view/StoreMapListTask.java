package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.StoreMapData;

import java.util.List;

/**
 * View callback that receives the list of store beans shown on the store map screen.
 */
public interface StoreMapListTask extends BaseView {
    // 地图数据列表
    void onStoreMapList(List<StoreMapData.StoreMapBean> storeLists);
}
