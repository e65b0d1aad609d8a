/*
 * Renders a row of tab titles. Each entry's selected flag, kept in isCheck by position, chooses
 * either an underlined, large, bold style or a plain, smaller one. setFalse sizes that array to
 * the data and clears it; choiceState flips one flag and redraws.
 */
package com.zl5555.zanliao.ui.fragment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

public class HomePagerTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> data = new ArrayList<>();
    Context context;
    /**
     * Indexed by layout position and created only in setFalse when the data is non-empty. setFalse
     * must therefore run after data is set and before rows bind.
     */
    public boolean isCheck[];
    public static boolean beCheck = false;

    public HomePagerTopAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView topText = helper.getView(R.id.tv_home_page_top);
        topText.setText(item);

        View viewUnderLine = helper.getView(R.id.view_home_page_top);
        if (isCheck[helper.getLayoutPosition()]) {
            viewUnderLine.setVisibility(View.VISIBLE);
            topText.setTextColor(context.getResources().getColor(R.color.home_search_top));
            // Both states use the same color; only underline visibility, text size (18 versus 14)
            // and weight differ.
            topText.setTextSize(18);
            topText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewUnderLine.setVisibility(View.INVISIBLE);
            topText.setTextColor(context.getResources().getColor(R.color.home_search_top));
            topText.setTextSize(14);
            topText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 设置选择样式
     *
     * @param choice
     */
    public void choiceState(int choice) {
        // Toggles rather than sets, so calling it twice on the same index deselects. To end with
        // exactly one marked tab, call setFalse first.
        isCheck[choice] = !isCheck[choice];
        notifyDataSetChanged();
    }

    public void setFalse() {
        if (data.size() > 0) {
            isCheck = new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i] = false;
            }
        }
        notifyDataSetChanged();
    }

    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * isCheck keeps its old size here; setFalse rebuilds it for the new list.
     */
    public void setmDate(List<String> data) {
        this.data = data;
        setNewData(data);
    }
}
