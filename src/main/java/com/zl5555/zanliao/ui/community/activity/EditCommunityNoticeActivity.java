/*
 * Lets the user pick media; on 发布 it queues the chosen files, uploads them to OSS one at a time,
 * and then submits the notice through the presenter. The two lists hold the state of one publish:
 * mUploadList keeps the paths still to send, and mFileUrls collects the returned URLs in the same
 * order. Each upload result calls uploadNext again, so control loops between uploadNext and
 * getMediaData until the queue is empty. A failed upload or a server error only closes the wait
 * dialog and leaves the screen open for another try.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.dialog.WaitDialog;
import com.zl5555.zanliao.ui.community.oss.AliyunOSSClient;
import com.zl5555.zanliao.ui.community.presenter.EditCommunityNoticePresenter;
import com.zl5555.zanliao.ui.community.view.EditCommunityNoticeTask;
import com.zl5555.zanliao.ui.community.widget.UIMediaEditView;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布社区公告：标题、内容与图片（"_type" "1"，最多3张）或一个视频（"_type" "2"）。
 * 文件先传到 OSS，再把地址（逗号分隔）随公告提交；成功后以 RESULT_OK 返回。
 */
public class EditCommunityNoticeActivity extends BaseToolbarActivity implements EditCommunityNoticeTask,
        UIMediaEditView.OnMediaViewClickListener, AliyunOSSClient.AliyunResultCallback {

    /**
     * Tells the video pick apart from the photo selector's request in onActivityResult.
     */
    private static final int VIDEO_REQUEST_CODE = 0x66;

    private EditText mEtTitle;
    private EditText mEtContent;
    private UIMediaEditView mMediaView;

    private String mCommunityId;
    private String mType;
    private boolean isVideo;
    private String mVideoPath;

    private final List<String> mUploadList = new ArrayList<>();
    private final List<String> mFileUrls = new ArrayList<>();

    private EditCommunityNoticePresenter mPresenter;
    private AliyunOSSClient mOSSClient;
    private WaitDialog mWaitDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_community_notice;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("发布公告");
        setRightExecuteText("发布");
        setRightExecuteTextColor(ContextCompat.getColor(this, R.color.home_all_pink));

        mCommunityId = getIntent().getStringExtra("_id");
        mType = getIntent().getStringExtra("_type");
        // Only the exact text "2" means video; a missing or other type gives the photo mode.
        isVideo = "2".equals(mType);

        mEtTitle = findViewById(R.id.et_edit_community_notice_title);
        mEtContent = findViewById(R.id.et_edit_community_notice_content);
        mMediaView = findViewById(R.id.layout_edit_community_notice_media);
        mMediaView.setDisplayVideo(isVideo);
        mMediaView.setOnMediaViewClickListener(this);

        mPresenter = new EditCommunityNoticePresenter(this, this);
        mWaitDialog = new WaitDialog(this);
    }

    @Override
    protected void onRightExecute(View view) {
        // Only the content is required; the title may be empty. With no media chosen the queue
        // stays empty and the notice is submitted at once without files.
        if (TextUtils.isEmpty(mEtContent.getText())) {
            T.show("请输入公告内容");
            return;
        }
        // Both lists are cleared first, so a retry after a failed upload starts over and does not
        // send URLs from the earlier try.
        mUploadList.clear();
        mFileUrls.clear();
        if (isVideo) {
            if (mVideoPath != null) mUploadList.add(mVideoPath);
        } else {
            mUploadList.addAll(mMediaView.getPhotoData());
        }
        mWaitDialog.show();
        uploadNext();
    }

    /** Uploads the files one by one; when none is left the notice is submitted. */
    private void uploadNext() {
        if (mUploadList.isEmpty()) {
            mPresenter.createCommunityNotice(mCommunityId, mEtTitle.getText().toString(),
                    mEtContent.getText().toString(), StringUtils.getOSSPicture(mFileUrls), mType);
            return;
        }
        // The client is fetched and set up once per screen. The callback is registered before
        // every put so that this screen receives the result.
        if (mOSSClient == null) {
            mOSSClient = AliyunOSSClient.getInstance();
            mOSSClient.init(this);
        }
        mOSSClient.setResultCallBack(this);
        // Takes the head of the queue, so files go in the order they were picked and only one
        // upload runs at a time.
        mOSSClient.asyncPutImage(mUploadList.remove(0), null, null, "notice/");
    }

    @Override
    public void getMediaData(String url, String srcPath) {
        // The source path is not used; the URL is appended and the next file starts.
        mFileUrls.add(url);
        uploadNext();
    }

    @Override
    public void onUploadFail(String error) {
        // The chain stops here; the leftover entries stay queued until the next publish clears
        // them.
        mWaitDialog.dismiss();
        T.show("上传失败，请重试");
    }

    @Override
    public void onCreateNotice() {
        mWaitDialog.dismiss();
        T.show("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String msg, String code) {
        mWaitDialog.dismiss();
        T.show(msg);
    }

    @Override
    public void onAddImage() {
        if (isVideo) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), VIDEO_REQUEST_CODE);
        } else {
            // The limit is whatever is left of three: with one photo shown, up to two more can be
            // picked, and at least one must be chosen.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .maxSelectNum(3 - mMediaView.getCount())
                    .minSelectNum(1)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onDelImage(int position) {
        // Photo removals are not tracked here, because the photo list is read from the view at
        // publish time; only the video path needs clearing.
        if (isVideo) mVideoPath = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uses the compressed file when there is one, otherwise the original path.
                paths.add(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
            }
            mMediaView.updateMediaView(paths);
        } else if (requestCode == VIDEO_REQUEST_CODE && data.getData() != null) {
            mVideoPath = localPath(data.getData());
            // When no local path is found, the cover is cleared and no video is kept.
            mMediaView.setVideoCoverBitmap(mVideoPath == null ? null
                    : ThumbnailUtils.createVideoThumbnail(mVideoPath, MediaStore.Images.Thumbnails.MINI_KIND));
        }
    }

    private String localPath(Uri uri) {
        // A file URI already holds the path. Other URIs are looked up in the media store's DATA
        // column, giving null when there is no row; try-with-resources closes the cursor and skips
        // a null one.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
