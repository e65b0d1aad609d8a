/*
 * Collects a member's identity-authentication form for a community and submits it as a new
 * application or as an update to an existing one. In alter mode the existing application is
 * fetched first and onCommunityStatus fills the form. On submit the fields are checked, the photos
 * are split into remote URLs and local files, and local files are uploaded one at a time through
 * the OSS client, each getMediaData callback starting the next upload. When the queue is empty the
 * bean is built and sent to the presenter for the current mode. Each success callback posts an
 * EventBus event and finishes the activity.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.adapter.PhotoSelectAdapter;
import com.zl5555.zanliao.ui.community.dialog.WaitDialog;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.model.IdAuthData;
import com.zl5555.zanliao.ui.community.oss.AliyunOSSClient;
import com.zl5555.zanliao.ui.community.presenter.CheckIDAuthStatePresenter;
import com.zl5555.zanliao.ui.community.presenter.EditIdAuthInfoPresenter;
import com.zl5555.zanliao.ui.community.view.CheckIdAuthStateTask;
import com.zl5555.zanliao.ui.community.view.EditIdAuthInfoTask;
import com.zl5555.zanliao.util.NoScrollGridView;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditIdAuthInfoActivity extends BaseToolbarActivity
        implements EditIdAuthInfoTask, CheckIdAuthStateTask, PhotoSelectAdapter.OnItemClickListen, AliyunOSSClient.AliyunResultCallback {

    /**
     * Mode values are read from the "_type" intent extra; CREATE_AUTH_TYPE is the default when the
     * extra is absent.
     */
    public static final int CREATE_AUTH_TYPE = 1;
    public static final int ALTER_AUTH_TYPE = 2;
    @Bind(R.id.et_edit_id_auth_info_name)
    EditText mEtName;
    @Bind(R.id.et_edit_id_auth_info_phone)
    EditText mEtPhone;
    @Bind(R.id.et_edit_id_auth_info_IDCard)
    EditText mEtIDCard;
    @Bind(R.id.tv_edit_id_auth_info_community_name)
    TextView mTvCommunityName;
    @Bind(R.id.et_edit_id_auth_info_user_desc)
    EditText mEtUserDesc;
    @Bind(R.id.checkbox_id_auth_info_apply_admin)
    CheckBox mCheckBoxApplyAdmin;
    @Bind(R.id.gridView_id_auth_info_photo_list)
    NoScrollGridView mGridViewPhotoList;
    /**
     * Queue of local photo paths still to upload, consumed from the front by submitAuthInfo and
     * getMediaData.
     */
    private List<String> mUploadPicList;
    /**
     * Every photo shown in the grid, mixing local paths and http URLs; every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<String> mPhotoDataList;
    private PhotoSelectAdapter mPhotoSelectAdapter;
    /**
     * Remote URLs for the request: the ones already in the grid plus each URL returned by an
     * upload during this submit.
     */
    private List<String> mOSSPicList;
    private AliyunOSSClient mOSSClient;
    private WaitDialog mWaitDialog;
    private EditIdAuthInfoPresenter mPresenter;
    /**
     * Null in create mode until the first request builds it; in alter mode it holds the fetched
     * bean, so values the form does not set are sent back unchanged.
     */
    private IdAuthData.IdAuthBean mIdAuthData;
    private String mCommunityId;
    private String mCommunityName;
    private int mCurEditType = CREATE_AUTH_TYPE;
    /**
     * Only one presenter is created, chosen by mode; executeIdAuthRequest branches on the same
     * mode, so it only calls the one that exists.
     */
    private CheckIDAuthStatePresenter mIDAuthPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_id_auth_info;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleName("身份认证");

        mCommunityId = getIntent().getStringExtra("_id");
        mCommunityName = getIntent().getStringExtra("_name");
        mCurEditType = getIntent().getIntExtra("_type", CREATE_AUTH_TYPE);

        mTvCommunityName.setText(mCommunityName);

        // 初始化图片数据集合
        mOSSPicList = new ArrayList<>();
        mPhotoDataList = new ArrayList<>();
        mUploadPicList = new ArrayList<>();
        mPhotoSelectAdapter = new PhotoSelectAdapter(this);
        mGridViewPhotoList.setAdapter(mPhotoSelectAdapter);
        mPhotoSelectAdapter.setData(mPhotoDataList);
        mPhotoSelectAdapter.setOnItemClickListen(this);

        mWaitDialog = new WaitDialog(this);

        // A "_type" value other than 1 or 2 creates neither presenter.
        if (mCurEditType == CREATE_AUTH_TYPE) {
            mPresenter = new EditIdAuthInfoPresenter(this, this);
        } else if (mCurEditType == ALTER_AUTH_TYPE) {
            mIDAuthPresenter = new CheckIDAuthStatePresenter(this, this);
            mIDAuthPresenter.obtainCommunityStatus(mCommunityId);
        }
    }

    /**
     * 提交身份认证
     */
    @OnClick(R.id.btn_edit_id_auth_info_submit)
    public void onClickEvent(View view) {
        submitAuthInfo();
    }

    /**
     * 进行身份认证提交操作
     */
    private void submitAuthInfo() {
        // Fields are checked in screen order and the first empty one stops the submit with a
        // toast; isEmpty tests length only, so text made only of spaces passes.
        if (TextUtils.isEmpty(mEtName.getText())) {
            T.show("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            T.show("请填写手机号码");
            return;
        }
        if (TextUtils.isEmpty(mEtIDCard.getText())) {
            T.show("请填写身份证号码");
            return;
        }
        if (TextUtils.isEmpty(mEtUserDesc.getText())) {
            T.show("请填写身份说明");
            return;
        }
        if (mPhotoDataList.isEmpty()) {
            T.show("请上传辅助资料");
            return;
        }

        // The dialog stays up through every upload and is dismissed only by a success callback or
        // onUploadFail.
        mWaitDialog.show();

        // Both lists are rebuilt from the grid on each submit. Local paths stay in the grid after
        // uploading, so a retry uploads them again.
        findEnablePictureUpload();

        if (mUploadPicList.isEmpty()) {

            executeIdAuthRequest();

        } else {

            // The client is set up once and reused; its callbacks come back to this activity.
            if (mOSSClient == null) {
                mOSSClient = AliyunOSSClient.getInstance();
                mOSSClient.init(this);
                mOSSClient.setResultCallBack(this);
            }

            // 将阿里云对象上传多媒体消息 到指定地点
            uploadPicture(mUploadPicList.remove(0));
        }
    }

    private void findEnablePictureUpload() {
        mOSSPicList.clear();
        mUploadPicList.clear();
        // 过滤数据源 查找是否存在未上传到OSS的图片
        for (String picture : mPhotoDataList) {
            if (!picture.startsWith("http")) {
                mUploadPicList.add(picture);
            } else {
                mOSSPicList.add(picture);
            }
        }
    }

    /**
     * 执行发起身份认证请求
     */
    private void executeIdAuthRequest() {
        // 如果是修改身份认证 那么沿用原身份认证对象
        if (mIdAuthData == null) {
            mIdAuthData = new IdAuthData.IdAuthBean();
        }
        mIdAuthData.setCommunityId(mCommunityId);
        mIdAuthData.setCommunityName(mCommunityName);
        // The member name is the logged-in user's nickname, not the real name typed into the form.
        mIdAuthData.setMemberName(ApplicationModule.getInstance().getUserLoginData().getUser().getNickName());
        mIdAuthData.setRealName(mEtName.getText().toString());
        mIdAuthData.setPhone(mEtPhone.getText().toString());
        mIdAuthData.setIdCard(mEtIDCard.getText().toString());
        mIdAuthData.setApplyReason(mEtUserDesc.getText().toString());
        // Checked stores "0", unchecked stores "1".
        mIdAuthData.setCardType(mCheckBoxApplyAdmin.isChecked() ? "0" : "1");
        mIdAuthData.setPicture(StringUtils.getOSSPicture(mOSSPicList));

        if (mCurEditType == CREATE_AUTH_TYPE) {
            mPresenter.submitIdAuthInfo(mIdAuthData);
        } else if (mCurEditType == ALTER_AUTH_TYPE) {
            // Only updates set the cancel flag, to "0".
            mIdAuthData.setCancelFlag("0");
            mIDAuthPresenter.updateCommunityAuthApply(mIdAuthData);
        }
    }

    /**
     * 执行上传到阿里云服务器操作
     */
    private void uploadPicture(String path) {
        // The outcome arrives asynchronously in getMediaData or onUploadFail.
        mOSSClient.asyncPutImage(path, null, null, "");
    }

    /**
     * 列表消息图片上传服务器成功 返回多媒体消息地址
     */
    @Override
    public void getMediaData(String url, String name) {

        // Uploads run one at a time, so URLs follow grid order after the remote ones: for a grid
        // [local A, http B, local C] this list starts as [B] and ends as [B, A, C].
        mOSSPicList.add(url);

        if (mUploadPicList.isEmpty()) {

            executeIdAuthRequest();

        } else {
            // 将阿里云对象上传多媒体消息 到指定地点
            uploadPicture(mUploadPicList.remove(0));
        }
    }

    @Override
    public void onAuthUpdateSuccess() {
        mWaitDialog.dismiss();
        T.show("修改成功");
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new EventData("alterIdAuth"));
        finish();
    }

    /**
     * 身份认证提交成功
     */
    @Override
    public void onIdAuthSubmitSuccess() {
        // The status page receives the same community id and name before this screen finishes.
        mWaitDialog.dismiss();
        T.show("提交成功");
        Intent intent = new Intent(this, CheckIdAuthStateActivity.class);
        intent.putExtra("_id", mCommunityId);
        intent.putExtra("_name", mCommunityName);
        accessNextPage(intent);
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new EventData("createIdAuth"));
        finish();
    }

    /**
     * A failed upload dismisses the wait dialog and stops the queue, so the user can submit again.
     */
    @Override
    public void onUploadFail(String error) {
        mUploadPicList.clear();
        mWaitDialog.dismiss();
        T.show("图片上传失败");
    }

    @Override
    public void onCommunityStatus(IdAuthData.IdAuthBean idAuthBean) {

        // Keeping the fetched bean means the update request reuses it rather than a new object.
        mIdAuthData = idAuthBean;

        mEtName.setText(idAuthBean.getRealName());
        mEtPhone.setText(idAuthBean.getPhone());
        mEtIDCard.setText(idAuthBean.getIdCard());
        mEtUserDesc.setText(idAuthBean.getApplyReason());

        // A null or empty value leaves the grid unchanged; "u1,u2" adds two entries after any
        // already present.
        String picture = idAuthBean.getPicture();
        if (picture != null && picture.length() > 0) {
            String[] pictures = picture.split(",");
            mPhotoDataList.addAll(Arrays.asList(pictures));
            mPhotoSelectAdapter.notifyDataSetChanged();
        }

    }

    /************************************** 照片选择器Item点击事件 **********************************************/

    // 添加图片
    @Override
    public void OnItemClickAdd() {

        // The grid holds at most four photos in total: with one photo already present, up to three
        // more can be picked.
        int maxSelectNum = 4 - mPhotoDataList.size();

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isGif(true)
                .isCamera(true)
                .previewImage(false)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 删除图片
    @Override
    public void OnItemClickDel(int position) {
        // position indexes mPhotoDataList directly.
        mPhotoDataList.remove(position);
        mPhotoSelectAdapter.notifyDataSetChanged();
    }

    /**
     * 选择照片或者拍摄照片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns without changing anything.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {

            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);

            for (LocalMedia localMedia : resultList) {
                // compress(true) is requested, so the compressed file's path is stored rather than
                // the original.
                mPhotoDataList.add(localMedia.getCompressPath());

                mPhotoSelectAdapter.notifyDataSetChanged();
            }

        }
    }

}
