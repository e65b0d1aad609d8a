/*
 * Connects the region picker dialog's views to its fields and sends clicks on the province, city
 * and area labels to onClickEvent. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target, adding a click listener only for the three label
 * TextViews. Every lookup uses findRequiredView, which throws if the layout lacks that id, so a
 * missing view fails at bind time instead of leaving a null field. unbind clears the same ten
 * fields, after which the dialog must not touch them.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class PickerRegionDialogFragment$$ViewBinder<T extends PickerRegionDialogFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup; the listeners capture the final target, not
        // this local, so reassigning it is harmless.
        View view;
        view = finder.findRequiredView(source, R.id.tv_picker_region_province, "field 'mTvProvince' and method 'onClickEvent'");
        target.mTvProvince = finder.castView(view, R.id.tv_picker_region_province, "field 'mTvProvince'");
        // The debouncing listener drops rapid repeat clicks before they reach onClickEvent, which
        // the dialog uses to reset labels and switch tabs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });

        // Indicator images, groups and the pager are stored without listeners; the dialog changes
        // them only from code.
        view = finder.findRequiredView(source, R.id.tab_index_picker_region_province, "field 'mTabIndexProvince'");
        target.mTabIndexProvince = finder.castView(view, R.id.tab_index_picker_region_province, "field 'mTabIndexProvince'");

        view = finder.findRequiredView(source, R.id.group_picker_region_province, "field 'mGroupProvince'");
        target.mGroupProvince = finder.castView(view, R.id.group_picker_region_province, "field 'mGroupProvince'");

        view = finder.findRequiredView(source, R.id.tv_picker_region_city, "field 'mTvCity' and method 'onClickEvent'");
        target.mTvCity = finder.castView(view, R.id.tv_picker_region_city, "field 'mTvCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tab_index_picker_region_city, "field 'mTabIndexCity'");
        target.mTabIndexCity = finder.castView(view, R.id.tab_index_picker_region_city, "field 'mTabIndexCity'");

        view = finder.findRequiredView(source, R.id.group_picker_region_city, "field 'mGroupCity'");
        target.mGroupCity = finder.castView(view, R.id.group_picker_region_city, "field 'mGroupCity'");

        view = finder.findRequiredView(source, R.id.tv_picker_region_area, "field 'mTvArea' and method 'onClickEvent'");
        target.mTvArea = finder.castView(view, R.id.tv_picker_region_area, "field 'mTvArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tab_index_picker_region_area, "field 'mTabIndexArea'");
        target.mTabIndexArea = finder.castView(view, R.id.tab_index_picker_region_area, "field 'mTabIndexArea'");

        view = finder.findRequiredView(source, R.id.group_picker_region_area, "field 'mGroupArea'");
        target.mGroupArea = finder.castView(view, R.id.group_picker_region_area, "field 'mGroupArea'");

        // The pager is looked up last but is needed by the dialog's onViewCreated, which runs
        // after binding has stored it.
        view = finder.findRequiredView(source, R.id.viewPager_picker_region_container, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager_picker_region_container, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTvProvince = null;
        target.mTabIndexProvince = null;
        target.mGroupProvince = null;
        target.mTvCity = null;
        target.mTabIndexCity = null;
        target.mGroupCity = null;
        target.mTvArea = null;
        target.mTabIndexArea = null;
        target.mGroupArea = null;
        target.mViewPager = null;
    }
}
