/*
 * Shows a community's feed in one fragment container and lets the user open the picture or video
 * publishing screen from the toolbar menu. initView passes the intent's "_id" extra to a
 * CommunityDynamicFragment, or reuses one the container already holds. The menu opens
 * ConditionSelectDialogFragment with two entries, and the chosen index comes back through
 * onClickCondition.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.dialog.ConditionSelectDialogFragment;
import com.zl5555.zanliao.ui.community.fragment.CommunityDynamicFragment;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoReleaseSquareActivity;
import com.zl5555.zanliao.ui.lisoSquare.ui.ReleaseSquareVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区动态
 */
public class CommunityDynamicActivity extends BaseToolbarActivity implements
        ConditionSelectDialogFragment.OnConditionClickListener {
    // 发布动态数据
    private List<String> mConditionData;
    private CommunityDynamicFragment mDynamicFragment;

    @Override
    protected void initView() {
        super.initView();
        setTitleName("社区动态");
        setTopMenuIcon(R.drawable.icon_home_square_release);
        // 增加条件数据
        mConditionData = new ArrayList<>();
        mConditionData.add("发布图片");
        mConditionData.add("发布视频");

        // A new dialog is built on every tap, and each one is given the same mConditionData list.
        mBtnMenu.setOnClickListener(view -> {
            ConditionSelectDialogFragment dialogFragment = new ConditionSelectDialogFragment();
            dialogFragment.setConditionData(mConditionData);
            dialogFragment.showFragment(getSupportFragmentManager());
        });

        // communityUuid is null when the extra is absent, and it is still put into the fragment's
        // arguments as null.
        String communityUuid = getIntent().getStringExtra("_id");
        FragmentManager manager = getSupportFragmentManager();
        // After a recreation such as rotation, the manager has already restored a fragment here,
        // so returning early keeps a second copy from being stacked over it.
        mDynamicFragment = (CommunityDynamicFragment) manager.findFragmentById(R.id.layout_community_dynamic_state_container);
        if (mDynamicFragment != null) {
            return;
        }
        mDynamicFragment = new CommunityDynamicFragment();
        Bundle args = new Bundle();
        args.putString("_id", communityUuid);
        mDynamicFragment.setArguments(args);
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added only when the container does not already hold one restored by
        // the fragment manager.
        transaction.add(R.id.layout_community_dynamic_state_container, mDynamicFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_dynamic_state;
    }

    @Override
    public void onClickCondition(int position) {
        // 广场发布图片
        if(position == 0) {
            startActivity(new Intent(this, LiaoReleaseSquareActivity.class));
        }
        // 广场发布视频
        else if(position == 1) {
            startActivity(new Intent(this, ReleaseSquareVideoActivity.class));
        }
    }
}
