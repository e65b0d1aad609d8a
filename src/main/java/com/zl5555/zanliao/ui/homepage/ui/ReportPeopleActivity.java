/*
 * Shows the list of complaint types for reporting a user and hands the chosen one to
 * ReportDetailActivity. initView sets the title and posts request 87. onSuccess fills the
 * RecyclerView from the reply and wires item taps to start the details screen for a result. When
 * the details screen returns RESULT_OK after a successful report, onActivityResult closes this
 * screen too.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.homepage.adapter.ReportTypeAdapter;
import com.zl5555.zanliao.ui.homepage.bean.GetReportTypeBean;
import com.zl5555.zanliao.util.GsonUtil;

import java.util.HashMap;

public class ReportPeopleActivity extends BaseActivity implements HttpCallBack{

    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.rv_report_type_list)
    RecyclerView rv_report_type_list;

    /**
     * The user id passed in by the caller, forwarded untouched to ReportDetailActivity.
     */
    private String mUserId;

    /**
     * Marks results coming back from ReportDetailActivity in onActivityResult.
     */
    private static final int REPORT_DETAILS_REQEUST_CODE = 0x65;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_peole;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_edit_pet_middle.setText("用户举报");
        mUserId = getIntent().getStringExtra("userId");
        getReportTypeData();
    }

    private void getReportTypeData(){
        HashMap<String, String> params = new HashMap<>();
        // Request 87 is sent with no parameters, and the reply arrives in onSuccess.
        HttpUtils.doPost(this, 87, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorMessage(String msg) {
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        switch (requestCode) {
            case 87: //投诉类型列表
                GetReportTypeBean getReportTypeBean = GsonUtil.toObj(content, GetReportTypeBean.class);
                // On any error code other than "0", nothing is shown and the list stays empty.
                if (getReportTypeBean.getErrorCode().equals("0")) {
                    ReportTypeAdapter reportTypeAdapter = new ReportTypeAdapter(this, R.layout.item_report_type_list, getReportTypeBean.getBody().getComplains());
                    rv_report_type_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
                    rv_report_type_list.setAdapter(reportTypeAdapter);
                    rv_report_type_list.setNestedScrollingEnabled(false);
                    // The lambda captures getReportTypeBean, so position picks the tapped type
                    // from the same getComplains() list. That type's id and reason become the
                    // complaintId and complainReason extras.
                    reportTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(this, ReportDetailActivity.class);
                        intent.putExtra("userId", mUserId);
                        intent.putExtra("complaintId", getReportTypeBean.getBody().getComplains().get(position).getId());
                        intent.putExtra("complainReason", getReportTypeBean.getBody().getComplains().get(position).getReason());
                        startActivityForResult(intent, REPORT_DETAILS_REQEUST_CODE);
                    });
                }
                break;
        }
    }

    @OnClick({R.id.iv_edit_pet_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first, so a details screen closed with its back button
        // finishes without RESULT_OK and leaves this list open for another choice.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REPORT_DETAILS_REQEUST_CODE: //举报详情
                        finish();
                        break;
                }
                break;
        }
    }
}
