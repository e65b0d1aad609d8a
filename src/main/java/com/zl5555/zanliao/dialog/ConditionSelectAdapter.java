/*
 * Binds a list of strings to the rows of a quick adapter. It can style the first row as a smaller
 * gray title and always hides the divider under the last row.
 */
package com.zl5555.zanliao.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;

import java.util.List;

public class ConditionSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private boolean hasTitle = false;


    public ConditionSelectAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
    }


    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final TextView conditionTextView = helper.getView(R.id.tv_condition_select_item_content);
        final int index = helper.getAdapterPosition();
        // With a title, position 0 is drawn as the header: its height shrinks by 20 pixels, since
        // layout params are in pixels, and its text is set to 12sp in a gray color.
        if (hasTitle && index == 0) {
            ViewGroup.LayoutParams params = conditionTextView.getLayoutParams();
            params.height -= 20;
            conditionTextView.setLayoutParams(params);
            conditionTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_gray));
            conditionTextView.setTextSize(12);
        }
        conditionTextView.setText(item);
        // The divider is hidden only on the final row, so with three items positions 0 and 1 show
        // it and position 2 does not.
        helper.getView(R.id.divide_line_condition_select_item).setVisibility((index == getItemCount() - 1) ? View.GONE : View.VISIBLE);
    }

}
