/*
 * Shows a list of string conditions in a dialog pinned to the bottom of the screen, with a cancel
 * button. Callers fill the list and set the optional title flag before showing. onViewCreated then
 * hands that list to ConditionSelectAdapter and installs an item click handler that reports the
 * tapped position to the condition listener and dismisses. Listeners come from
 * setOnItemClickListener or, in onAttach, from a host context that implements the callback
 * interfaces. onActivityCreated sizes and places the window once the dialog exists.
 */
package com.zl5555.zanliao.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

public class ConditionSelectDialogFragment extends DialogFragment {

    @Bind(R.id.id_condition_select_recyclerView)
    RecyclerView mRecyclerView;

    private ConditionSelectAdapter mAdapter;
    private List<String> mConditionList = new ArrayList<>();
    private OnConditionClickListener mOnConditionClickListener;
    private OnCancelClickListener mOnCancelClickListener;

    private boolean hasTitle = false;


    /**
     * 用法示例：
     * createFragment.showFragment(getChildFragmentManager());
     *
     * @param fragmentManager FragmentManager
     */
    public void showFragment(FragmentManager fragmentManager) {
        // Skips show when this fragment is already added, so repeated calls do not add it twice.
        if (isAdded()) return;
        this.show(fragmentManager, "ConditionSelectDialogFragment");
    }


    /**
     * Replaces the list reference itself. The adapter receives the list in onViewCreated, so a
     * list set after that point is not shown by the existing adapter.
     */
    public void setConditionData(List<String> conditionData) {
        mConditionList = conditionData;
    }


    /**
     * Appends to whichever list is current: either the initial empty list or the one last passed
     * to setConditionData.
     */
    public void addConditionData(String conditionData) {
        mConditionList.add(conditionData);
    }


    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that implements a callback replaces any listener set earlier through
        // setOnItemClickListener; otherwise the earlier listener is kept.
        if (context instanceof OnConditionClickListener) {
            mOnConditionClickListener = (OnConditionClickListener) context;
        }
        if (context instanceof OnCancelClickListener) {
            mOnCancelClickListener = (OnCancelClickListener) context;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //设置透明效果
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;  //设置位置
        // Width is the screen width less 40 pixels, so a 1080 px wide display gives a 1040 px
        // dialog anchored at the bottom.
        params.width = metrics.widthPixels - 40;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_Dialog);
        getDialog().setCanceledOnTouchOutside(false);   //设置外部不可点击
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置自定义样式
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_condition_select, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ConditionSelectAdapter(getContext(), R.layout.adapter_condition_select_item_view, mConditionList);
        mAdapter.setHasTitle(hasTitle);
        // With a title, position 0 is the header row, so a tap there calls no listener but still
        // dismisses the dialog. Positions passed on count the header: in ["Title", "A", "B"],
        // tapping A reports 1.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            if (hasTitle) {
                if (position > 0 && mOnConditionClickListener != null) {
                    mOnConditionClickListener.onClickCondition(position);
                }
            } else {
                if (mOnConditionClickListener != null) {
                    mOnConditionClickListener.onClickCondition(position);
                }
            }
            dismiss();
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.id_condition_select_cancel_btn)
    public void onClickEvent() {
        this.dismiss();
        if (mOnCancelClickListener != null) {
            mOnCancelClickListener.onCancelClickCondition();
        }
    }


    /**
     * Calling this after onAttach overrides a listener taken from the host context.
     */
    public void setOnItemClickListener(OnConditionClickListener onItemClickListener) {
        mOnConditionClickListener = onItemClickListener;
    }


    /**
     * 定义列表点击回调接口
     */
    public interface OnConditionClickListener {
        void onClickCondition(int position);
    }


    /**
     * 定义取消按钮回调监听
     */
    public interface OnCancelClickListener {
        void onCancelClickCondition();
    }

}
