/*
 * View callback that receives the list of goods beans for a goods list screen.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.GoodsListData;

import java.util.List;

public interface GoodsListTask extends BaseView {
    // 商品列表信息展示
    void onGoodsDataList(List<GoodsListData.GoodsBean> goodsLists);
}
