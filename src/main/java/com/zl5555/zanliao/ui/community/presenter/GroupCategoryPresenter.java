/*
 * Loads the group types for the group category screen with one call that takes no arguments, then
 * hands the type list from the ok response to the view.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.GroupCategoryData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.view.GroupCategoryTask;

/**
 * 社群分类
 */

public class GroupCategoryPresenter extends ManagePresenter<GroupCategoryTask> {

    public GroupCategoryPresenter(Context mContext, GroupCategoryTask baseView) {
        super(mContext, baseView);
    }

    private static final String GET_GROUP_CATEGORY = "groupCategory";

    /**
     * 查询社群列表和分类
     */
    public void obtainGroupCategoryDatas(){
        // Unlike the other requests here, no RequestParams or token is built; this API call takes
        // no body.
        executeTask(mApiService.queryGroupCategory(),GET_GROUP_CATEGORY);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(GET_GROUP_CATEGORY)){
            GroupCategoryData groupCategoryData = (GroupCategoryData) result.getBody();
            // Only getGrouptype() from the wrapper reaches the view.
            mBaseView.onGroupCategoryDatas(groupCategoryData.getGrouptype());
        }
    }
}
