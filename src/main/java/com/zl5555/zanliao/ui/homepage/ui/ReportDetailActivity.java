/*
 * Lets the user write report details and attach images, then posts the report. Images picked
 * through PictureSelector arrive in onActivityResult and are appended to mReportImgPath, which the
 * grid shows. On submit, each image is uploaded in turn through AliyunOSSClient, whose
 * getMediaData callback collects the returned URLs in mReportOSSPic and starts the next upload.
 * Once the list is empty, reportUser posts the form as request 86, and a reply with error code "0"
 * sets RESULT_OK and finishes. Submit only responds to taps while the input holds text.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.oss.AliyunOSSClient;
import com.zl5555.zanliao.ui.homepage.bean.ReportBean;
import com.zl5555.zanliao.ui.lisoSquare.adapter.ReleaseSquareImageAdapter;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.NoScrollGridView;
import com.zl5555.zanliao.util.T;
import com.zl5555.zanliao.util.TimeCompare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportDetailActivity extends BaseActivity implements HttpCallBack, AliyunOSSClient.AliyunResultCallback {
    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.rv_report_detail_list)
    NoScrollGridView rv_report_detail_list;
    @Bind(R.id.tv_report_detail_submit)
    TextView tv_report_detail_submit;
    @Bind(R.id.et_report_detail_input)
    EditText et_report_detail_input;
    /**
     * Constructed with mReportImgPath in initView, so the grid shows the images picked and not yet
     * uploaded.
     */
    ReleaseSquareImageAdapter releaseSquareImageAdapter;
    List<String> endList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();


    // 图片上传处理
    private AliyunOSSClient mOSSClient;
    private List<String> mReportImgPath;
    /**
     * URLs from successful uploads, in upload order. The list is never cleared here, so a retry
     * after a failure keeps the earlier URLs.
     */
    private List<String> mReportOSSPic;

    /**
     * These three are filled from the extras that ReportPeopleActivity puts in the intent, and
     * reportUser sends them unchanged.
     */
    private String userId = "";
    private String complaintId = "";
    private String complainReason = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        complaintId = intent.getStringExtra("complaintId");
        complainReason = intent.getStringExtra("complainReason");
        tv_edit_pet_middle.setText("举报详情");
        // Submit starts inert until the TextWatcher below sees text.
        tv_report_detail_submit.setClickable(false);
        mReportImgPath = new ArrayList<>();
        mReportOSSPic = new ArrayList<>();
        //设置已选图片列表
        releaseSquareImageAdapter = new ReleaseSquareImageAdapter(this, mReportImgPath);
        rv_report_detail_list.setAdapter(releaseSquareImageAdapter);
        releaseSquareImageAdapter.setOnItemClickListen(new ReleaseSquareImageAdapter.OnItemClickListen() {
            @Override
            public void OnItemClickAdd() {
                // Opening the picker is skipped when TimeCompare.isFastClick() returns true. Each
                // pick allows up to six images, and picks add to those already chosen, so the
                // total can go past six.
                if (!TimeCompare.isFastClick()) {
                    PictureSelector.create(ReportDetailActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isGif(true)// 是否显示gif
                            .isCamera(true)// 是否显示拍照
                            .previewImage(false)// 是否可预览图片
                            .maxSelectNum(6)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .enableCrop(false)//是否裁剪
                            .compress(true)// 是否压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
            }

            @Override
            public void OnItemClickDel(int position) {
                if (!TimeCompare.isFastClick()) {
                    // position indexes mReportImgPath, the list the adapter was built with.
                    mReportImgPath.remove(position);
                    releaseSquareImageAdapter.notifyDataSetChanged();
                }
            }
        });
        et_report_detail_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input turns submit off and shows the first background. Any text, even a
                // single space, turns it on with the second.
                if (s.toString().equals("")) {
                    tv_report_detail_submit.setClickable(false);
                    tv_report_detail_submit.setBackgroundResource(R.drawable.report_detail_upload);
                } else {
                    tv_report_detail_submit.setClickable(true);
                    tv_report_detail_submit.setBackgroundResource(R.drawable.report_detail_upload_two);
                }
            }
        });
    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_report_detail_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
            case R.id.tv_report_detail_submit:
                // With no images, the report goes out at once, with complainEvidence built from an
                // empty mReportOSSPic.
                if (mReportImgPath != null && mReportImgPath.size() > 0) {
                    // The client is set up on the first submit that has images, and this activity
                    // is registered once as its result callback.
                    if (mOSSClient == null) {
                        mOSSClient = AliyunOSSClient.getInstance();
                        mOSSClient.init(this);
                        mOSSClient.setResultCallBack(this);
                    }
                    // Starts the upload chain. Each upload reads the head of mReportImgPath, and
                    // getMediaData drops it and starts the next one, so the list empties as uploads
                    // succeed and a failed one stays for the next submit. Submit is off meanwhile,
                    // so a second tap starts no second chain.
                    v.setEnabled(false);
                    mOSSClient.asyncPutImage(mReportImgPath.get(0), null, null, "");
                } else {
                    reportUser();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Each selected item contributes its compressed path, since the picker was opened
                // with compress(true).
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    mReportImgPath.add(media.getCompressPath());
                    releaseSquareImageAdapter.notifyDataSetChanged();
                }
                break;
        }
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
            case 86://用户举报
                L.e("????????  用户举报   " + content);
                ReportBean reportBean = GsonUtil.toObj(content, ReportBean.class);
                // An error code of "0" ends the screen with RESULT_OK, and ReportPeopleActivity
                // reads that to finish itself as well. Any other code shows the server's message
                // and leaves the form as it is for another try.
                if (reportBean.getErrorCode().equals("0")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    T.show(reportBean.getMsg());
                }
                break;
        }
    }

    /**
     * Example with three images A, B and C: submit uploads A, then this callback stores A's URL,
     * drops A and uploads B. After C the list is empty, submit is enabled again and the report
     * carries three URLs. If B fails, A's URL stays in mReportOSSPic and the next submit starts
     * again from B.
     */
    @Override
    public void getMediaData(String imgUrl, String srcPath) {
        mReportOSSPic.add(imgUrl);
        mReportImgPath.remove(0);
        if (mReportImgPath.isEmpty()) {
            tv_report_detail_submit.setEnabled(true);
            reportUser();
        } else {
            mOSSClient.asyncPutImage(mReportImgPath.get(0), null, null, "");
        }
    }

    @Override
    public void onUploadFail(String srcPath) {
        // The chain stops here and the report is not sent, so the user is told; submit tries again.
        T.show("图片上传失败");
        tv_report_detail_submit.setEnabled(true);
    }

    /**
     * Posts the report as request 86. complainDetails is the current input text, complainEvidence
     * is mReportOSSPic passed through StringUtils.getOSSPicture, and handleResult is always "1".
     * CacheMode.REQUEST_FAILED_READ_CACHE lets the network layer fall back to cached data when the
     * request fails.
     */
    private void reportUser() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("complaintId", complaintId);
        params.put("complainReason", complainReason);
        params.put("complainDetails", et_report_detail_input.getText().toString());
        params.put("complainEvidence", StringUtils.getOSSPicture(mReportOSSPic));
        params.put("handleResult", "1");
        HttpUtils.doPost(this, 86, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }
}
