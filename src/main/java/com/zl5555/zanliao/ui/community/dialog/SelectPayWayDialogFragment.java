/*
 * Shows a bottom sheet that lists bank cards and reports the user's choice. The caller supplies
 * cards through setBankCardDataList before the view exists. onViewCreated wraps that list in a
 * PayWayAdapter. A tap on a row or on the add-card button calls the listener taken from the host
 * context, then dismisses the sheet either way.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.SinkBottomDialogFragment;
import com.zl5555.zanliao.ui.community.adapter.PayWayAdapter;
import com.zl5555.zanliao.ui.community.model.BankCardData;

import java.util.ArrayList;
import java.util.List;

public class SelectPayWayDialogFragment extends SinkBottomDialogFragment {

    @Bind(R.id.recyclerView_select_pay_way)
    RecyclerView mRecyclerView;

    private OnSelectPayWayListener mListener;
    private List<BankCardData.BankCardBean> mDataList;
    private PayWayAdapter mAdapter;

    public SelectPayWayDialogFragment() {
        setTouchOutsideCancel(true);
    }

    /**
     * The adapter is built in onViewCreated from whatever list is held at that moment, so this
     * must be called before the sheet is shown.
     */
    public void setBankCardDataList(List<BankCardData.BankCardBean> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes only from the host context. A host that does not implement the
        // interface leaves mListener null, so taps still dismiss the sheet but report nothing.
        if (context instanceof OnSelectPayWayListener) {
            mListener = (OnSelectPayWayListener) context;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_select_pay_way;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);

        // A null list becomes an empty one, so the adapter always gets a list and the sheet shows
        // no rows.
        if (null == mDataList) {
            mDataList = new ArrayList<>();
        }

        mAdapter = new PayWayAdapter(R.layout.adapter_pay_way_item, mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // position indexes mDataList, the same list the adapter was given, so a tapped row
            // maps to its card.
            if (mListener != null) mListener.onPayWay(mDataList.get(position));
            dismiss();
        });
    }

    @OnClick(R.id.btn_select_pay_way_add_card)
    public void onClickEvent(View view) {
        if (mListener != null) mListener.onAddCard();
        dismiss();
    }

    public interface OnSelectPayWayListener {
        void onPayWay(BankCardData.BankCardBean data);
        void onAddCard();
    }
}
