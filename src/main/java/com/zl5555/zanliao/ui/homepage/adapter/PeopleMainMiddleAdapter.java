/*
 * Renders a row of text menu items whose look follows a parallel boolean array. A selected item
 * shows its indicator view with 18sp bold text, and the others hide the indicator and use 14sp
 * normal text. setFalse must size isCheck to the list before rows bind, because convert indexes it
 * by layout position. choiceState then flips one entry and redraws all rows.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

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

public class PeopleMainMiddleAdapter  extends BaseQuickAdapter<String,BaseViewHolder> {

    List<String> data = new ArrayList<>();
    Context context;

    public PeopleMainMiddleAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView menu = helper.getView(R.id.tv_home_page_top);
        menu.setText(item);

        View view_home_page_top = helper.getView(R.id.view_home_page_top);
        // Position 2 in a list of 4 reads isCheck[2], so the array needs at least as many entries
        // as the list has. Both branches set colour, size and typeface because views are recycled.
        if(isCheck[helper.getLayoutPosition()]){
            view_home_page_top.setVisibility(View.VISIBLE);
            menu.setTextColor(context.getResources().getColor(R.color.home_search_top));
            menu.setTextSize(18);
            menu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            view_home_page_top.setVisibility(View.INVISIBLE);
            menu.setTextColor(context.getResources().getColor(R.color.home_search_top));
            menu.setTextSize(14);
            menu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }



    }

    //各条目的选中状态
    public boolean[] isCheck;
    //初始化LOAD判断
    public static boolean beCheck;
    public void choiceState(int position){

        // Only the given entry flips and the other items keep their state, so a caller that wants
        // a single selection clears the array with setFalse first.
        isCheck[position] = !isCheck[position];

        //因为被点击的条目的背景会改变，所以调用此方法告诉列表数据发生改变，需要更新
        notifyDataSetChanged();

    }
    //适配器刷新判定
    public void setFalse(){
        if(data.size()>0){
            isCheck = new boolean[data.size()];
            for(int i=0; i<data.size(); i++){
                isCheck[i] = false;
            }
        }

        notifyDataSetChanged();
    }


    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<String> data) {
        this.data = data;
        setNewData(data);
    }

}
