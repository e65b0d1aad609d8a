/*
 * View callback that receives the group-buy category beans used to build the category list.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.GroupCategoryData;

import java.util.List;

public interface GroupCategoryTask extends BaseView {
    // 获取团购分类数据
    void onGroupCategoryDatas(List<GroupCategoryData.GroupCategoryBean> groupCategoryLists);
}
