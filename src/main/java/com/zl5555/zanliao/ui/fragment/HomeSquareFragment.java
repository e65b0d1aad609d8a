/*
 * Shows a square feed with two pages, both built from HomeSquareSecondFragment with the parameter
 * "square" or "attention", and switched by a tab strip over a ViewPager. The views are set up
 * lazily: onLazyLoad calls initView, which builds the labels, the tab adapter and the pager and
 * links them in both directions. The icon button opens a pop-up anchored at the bottom view that
 * offers image or video publishing.
 */
package com.zl5555.zanliao.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.john.library.PopWindowHome;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseLazyFragment;
import com.zl5555.zanliao.ui.community.BundleUtils;
import com.zl5555.zanliao.ui.community.adapter.TabFragmentAdapter;
import com.zl5555.zanliao.ui.fragment.adapter.HomePagerTopAdapter;
import com.zl5555.zanliao.ui.fragment.fragment.HomeSquareSecondFragment;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoReleaseSquareActivity;
import com.zl5555.zanliao.ui.lisoSquare.ui.ReleaseSquareVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareFragment extends BaseLazyFragment {
    @Bind(R.id.rv_home_near_fragment_middle)
    RecyclerView rv_home_near_fragment_middle;
    @Bind(R.id.view_home_near_pager)
    ViewPager view_home_near_pager;
    @Bind(R.id.iv_home_near_phone)
    ImageView iv_home_near_phone;
    @Bind(R.id.view_bottom)
    View view_bottom;

    HomePagerTopAdapter homePagerTopAdapter;
    /**
     * Tab labels in page order, filled by initView.
     */
    List<String> arr_string = new ArrayList<>();
    private int lastLabelIndex = 0; // 记录上一次点的位置
    /**
     * Kept in a field so that the pop-up's own buttons can dismiss it.
     */
    PopWindowHome popWindowHome;
    @Override
    protected int getLayoutResource() {
        return R.layout.layout_home_suqare_fragment_new;
    }

    private void initView() {
        arr_string.add(" 广场 ");
        arr_string.add(" 关注 ");

        homePagerTopAdapter = new HomePagerTopAdapter(getActivity(), R.layout.item_home_page_top_list, arr_string);
        // Three columns with two labels leave the third cell of the row empty.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rv_home_near_fragment_middle.setLayoutManager(manager);
        rv_home_near_fragment_middle.setAdapter(homePagerTopAdapter);
        rv_home_near_fragment_middle.setNestedScrollingEnabled(false);
        homePagerTopAdapter.setFalse();
        homePagerTopAdapter.choiceState(0);
        // A tab click only moves the pager; onPageSelected then updates the highlight and type.
        homePagerTopAdapter.setOnItemClickListener((adapter, view, position) -> view_home_near_pager.setCurrentItem(position));

        //fragment pager
        TabFragmentAdapter mPageAdapter = new TabFragmentAdapter(getContext(), getChildFragmentManager());
        // Both pages use the same fragment class; only the bundle argument tells the square feed
        // from the followed feed.
        mPageAdapter.addFragment(HomeSquareSecondFragment.class, BundleUtils.buildParams("square"));//广场
        mPageAdapter.addFragment(HomeSquareSecondFragment.class, BundleUtils.buildParams("attention"));//关注
        view_home_near_pager.setAdapter(mPageAdapter);
        view_home_near_pager.setCurrentItem(0);
        view_home_near_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                view_home_near_pager.setCurrentItem(position);
                // The tab strip is redrawn only when the selected page differs from the last one
                // recorded.
                if (position != lastLabelIndex) {
                    homePagerTopAdapter.setFalse();
                    homePagerTopAdapter.choiceState(position);
                }
                lastLabelIndex = position;
                type = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


    }

    /**
     * Index of the selected page, written by onPageSelected; 0 is the square page.
     */
    int type = 0;

    @Override
    protected void onLazyLoad() {
        initView();
    }

    @OnClick(R.id.iv_home_near_phone)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_near_phone:
                View vieww = View.inflate(getActivity(), R.layout.square_jubao_dialog, null);
                // The pop-up uses the PopUp style and is anchored at view_bottom; its row texts
                // and listeners are set after it is shown.
                popWindowHome = new PopWindowHome.Builder(getActivity())
                        .setStyle(PopWindowHome.PopWindowStyle.PopUp)
                        .setView(vieww)
                        .show(view_bottom);
                TextView tv_mine_main_share = (TextView) vieww.findViewById(R.id.tv_mine_main_share);
                // The shared dialog layout is relabelled: the share row becomes image publishing
                // and the other row becomes video publishing.
                tv_mine_main_share.setText("发布图片");
                TextView tv_mine_main_fale = (TextView) vieww.findViewById(R.id.tv_mine_main_fale);
                tv_mine_main_fale.setText("发布视频");
                TextView tv_mine_main_cancel = (TextView) vieww.findViewById(R.id.tv_mine_main_cancel);
                tv_mine_main_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowHome.dismiss();
                    }
                });
                tv_mine_main_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row dismisses the pop-up before opening its screen, so the pop-up
                        // is gone when the user comes back.
                        popWindowHome.dismiss();
                        startActivity(new Intent(getActivity(), LiaoReleaseSquareActivity.class));
                    }
                });
                tv_mine_main_fale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowHome.dismiss();
                        startActivity(new Intent(getActivity(), ReleaseSquareVideoActivity.class));
                    }
                });
                break;

        }
    }
}
