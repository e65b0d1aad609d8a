/*
 * Drives a ViewPager from a list of tab descriptions, each holding a fragment class, optional
 * arguments and an optional title. getItem builds a fresh fragment from the class and arguments.
 * instantiateItem and destroyItem keep a map from position to each live page, so getFragment can
 * return it. Because getItemPosition always answers POSITION_NONE, every notifyDataSetChanged from
 * addFragment or clearFragments makes the pager destroy and rebuild its pages.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * tab fragment adapter
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private final List<TabInfo> mFragments;
    /**
     * Holds only pages between instantiateItem and destroyItem, so getFragment returns null for a
     * page the pager has not created or has already destroyed.
     */
    private final SparseArray<Fragment> registerFragments;

    public TabFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.mContext = context;
        this.mFragments = new ArrayList<>();
        this.registerFragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = mFragments.get(position);
        // Fragment.instantiate builds the fragment by class name through its no-argument
        // constructor and attaches args, so the fragment class needs a public no-argument
        // constructor.
        return Fragment.instantiate(mContext, info.clazz.getName(), info.args);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null for tabs added without a title.
        return mFragments.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Registers the fragment shown at this position, whether getItem made it or the manager
        // restored it.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registerFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass detaches the page, so getFragment stops returning it once
        // it is gone.
        registerFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * 清除所有的fragment
     */
    public void clearFragments() {
        // The map is cleared too; the pager then destroys the old pages because getItemPosition
        // reports every page as gone.
        mFragments.clear();
        registerFragments.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取指定位置的Fragment
     */
    public Fragment getFragment(int position) {
        return registerFragments.get(position);
    }

    /**
     * Add fragment to adapter
     */
    public void addFragment(Class<? extends Fragment> fragmentClazz, @Nullable Bundle bundle) {
        // Tabs keep insertion order, so the new tab takes the next position.
        mFragments.add(new TabInfo(fragmentClazz, bundle));
        notifyDataSetChanged();
    }

    /**
     * Add fragment to adapter
     */
    public void addFragment(String title, Class<? extends Fragment> fragmentClazz, @Nullable Bundle bundle) {
        mFragments.add(new TabInfo(title, fragmentClazz, bundle));
        notifyDataSetChanged();
    }

    /**
     * 实现手动刷新notifyDataSetChanged()页面不刷新的方法
     * 刷新页面时先destroyItem删去原视图，再重新instantiateItem添加新视图
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    private static class TabInfo {

        Class<?> clazz;
        Bundle args;
        String title;

        TabInfo(Class<?> c, @Nullable Bundle bundle) {
            clazz = c;
            args = bundle;
        }

        TabInfo(String title, Class<?> clazz, @Nullable Bundle bundle) {
            this.title = title;
            this.clazz = clazz;
            this.args = bundle;
        }
    }
}
