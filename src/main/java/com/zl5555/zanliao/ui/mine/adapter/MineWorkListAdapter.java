/*
 * Shows a list of jobs and tracks which are selected in a boolean array indexed by row position,
 * with a tick image marking the selected rows. The constructor pre-selects the positions it is
 * passed. choiceState() toggles one row and getMoreChoice() returns the selected positions.
 * setmDate() loads a new list and clears every selection through setFalse().
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.mine.bean.MineWorkListBean;

import java.util.ArrayList;
import java.util.List;

public class MineWorkListAdapter extends BaseQuickAdapter<MineWorkListBean.BodyBean.JobsBean,BaseViewHolder> {
    List<MineWorkListBean.BodyBean.JobsBean> data = new ArrayList<>();
    Context context;
    /**
     * There is one flag per job, in list order, and convert() and getMoreChoice() both read it by
     * position.
     */
    public boolean[] isCheck;
    public static boolean beCheck;
    public List<Integer> check_list=new ArrayList<>();

    public MineWorkListAdapter(Context context, int layoutResId, @Nullable List<MineWorkListBean.BodyBean.JobsBean>
            data,List<Integer> check_List) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
        this.check_list=check_List;

        // isCheck is sized from the list given here; setmDate resizes it through setFalse.
        if (data!=null)
        {
            isCheck=new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i]=false;
            }
        }

        if (check_List!=null && check_List.size()!=0)
        {
            for (int i = 0; i < check_List.size(); i++) {
                // Each entry is a position to pre-select. With 3 jobs and [0, 2], the array
                // becomes {true, false, true}. Entries must lie within 0 to size-1.
                isCheck[check_List.get(i)]=true;
            }
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, MineWorkListBean.BodyBean.JobsBean item) {
        helper.setText(R.id.tv_mine_work_name,item.getName());

        ImageView imageView=helper.getView(R.id.iv_mine_work_select);

        // The row's layout position indexes isCheck, so the array must be at least as long as the
        // list being shown.
        if (isCheck[helper.getLayoutPosition()])
        {
            imageView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the tick's space, so the name stays in place when
            // the tick toggles.
            imageView.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Toggles one flag and redraws every row, so only the tick at pos changes.
     */
    public void choiceState(int pos)
    {
        //改变选择状态
        isCheck[pos]=!isCheck[pos];
        //刷新列表
        notifyDataSetChanged();
    }

    //多选

    public List<Integer> getMoreChoice()
    {
        List<Integer> moreChoices=new ArrayList<>();
        // The loop goes in list order, so indices come back ascending. For example, {true, false,
        // true} returns [0, 2].
        for (int i = 0; i < data.size(); i++) {
            if (isCheck[i])
            {
                moreChoices.add(i);
            }
        }
        return moreChoices;
    }
    /**
     * 把数据都变为false
     */
    public void setFalse()
    {
        // For an empty list the previous array is kept and only the refresh runs.
        if (data.size()>0)
        {
            isCheck=new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i]=false;
            }
        }

        notifyDataSetChanged();
    }



    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<MineWorkListBean.BodyBean.JobsBean> data) {
        this.data = data;
        setNewData(data);
        // setFalse runs after setNewData so the flags are resized to the new list, with all of
        // them cleared.
        setFalse();
    }


}
