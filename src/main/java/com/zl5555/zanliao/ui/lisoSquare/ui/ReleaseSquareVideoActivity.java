/*
 * Lets the user publish a video post: pick one video, type a text, tap submit. Picking a video
 * starts two uploads, the file itself and a JPEG of its first frame, and their OSS callbacks fill
 * videoUrl and coverUrl back on the UI thread. pickCount ties each upload to the pick that started
 * it, so removing or replacing the video voids uploads still running. Submit posts only once the
 * text is non-empty, a video is chosen and its upload has finished; the reply to action 22 then
 * closes the screen or shows the server's message.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.BitmapUtils;
import com.zl5555.zanliao.ui.lisoSquare.adapter.ReleaseVideoAdapter;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.NoScrollGridView;
import com.zl5555.zanliao.util.T;
import com.zl5555.zanliao.util.TimeCompare;
import com.zl5555.zanliao.util.oss.DateUtil;
import com.zl5555.zanliao.util.oss.OSSUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布短视频: one video from the gallery and a text. The video and a cover frame taken from it
 * are uploaded to OSS as soon as the video is picked; the post (type 2) carries their URLs.
 */
public class ReleaseSquareVideoActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.rv_release_square_video)
    NoScrollGridView rv_release_square_video;
    @Bind(R.id.et_release_active_input)
    EditText et_release_active_input;
    ReleaseVideoAdapter releaseVideoAdapter;
    /**
     * Local path of the picked video; one entry at most.
     */
    List<String> videoList = new ArrayList<>();
    /**
     * Empty until the current video's upload succeeds; submit treats empty as still uploading.
     */
    String videoUrl = "";
    /**
     * Stays empty if no frame could be read or the cover upload failed, and is then sent empty.
     */
    String coverUrl = "";
    /**
     * Counts picks, so an upload that finishes after its video was removed or replaced is dropped.
     */
    int pickCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_square_video;
    }

    @Override
    protected void initView() {
        super.initView();
        // The OSS client has to be set up before any upload, which can start as soon as a video is
        // picked.
        OSSUtil.getInstance().initOSS(this, "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", SpContent.ENDPOINT);

        // videoList is only cleared and refilled in place, never reassigned, and each change is
        // followed by notifyDataSetChanged.
        releaseVideoAdapter = new ReleaseVideoAdapter(this, videoList);
        rv_release_square_video.setAdapter(releaseVideoAdapter);
        releaseVideoAdapter.setOnItemClickListen(new ReleaseVideoAdapter.OnItemClickListen() {
            @Override
            public void OnItemClickAdd() {
                if (!TimeCompare.isFastClick()) {
                    // Gallery only, no camera, exactly one video per pick.
                    PictureSelector.create(ReleaseSquareVideoActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .isCamera(false)
                            .previewImage(false)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }

            @Override
            public void OnItemClickDel(int position) {
                if (!TimeCompare.isFastClick()) {
                    // Resetting the URLs and bumping pickCount makes any upload still running for
                    // the removed video be dropped when it completes.
                    videoList.clear();
                    videoUrl = "";
                    coverUrl = "";
                    pickCount++;
                    releaseVideoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Nothing picked: the previous video and its URLs stay as they were.
            if (selectList.isEmpty()) {
                return;
            }
            String path = selectList.get(0).getPath();
            // A new pick replaces the old video and clears both URLs, so a submit cannot post the
            // old addresses with the new file.
            videoList.clear();
            videoList.add(path);
            videoUrl = "";
            coverUrl = "";
            // Each pick takes the next number: picking A takes 1, then B takes 2, so A's upload
            // finishing later sees 1 != 2 and is ignored.
            int pick = ++pickCount;
            releaseVideoAdapter.notifyDataSetChanged();
            upload(path, ".mp4", false, pick);
            String cover = saveCover(path);
            // Without a readable frame only the video is uploaded and coverUrl stays empty.
            if (cover != null) {
                upload(cover, ".jpg", true, pick);
            }
        }
    }

    /**
     * Writes the video's first frame as a JPEG in the cache; null when no frame can be read.
     */
    private String saveCover(String videoPath) {
        Bitmap frame = BitmapUtils.createVideoThumbnail(videoPath);
        if (frame == null) {
            return null;
        }
        // A timestamp in the name keeps each pick's cover from overwriting an earlier file in the
        // cache directory.
        File file = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 80 out of 100; try-with-resources closes the stream on both the
            // success and the error path.
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private void upload(String localPath, String suffix, boolean isCover, int pick) {
        // Key is the folder, a time stamp, a five-digit random number and the suffix:
        // (Math.random() * 9 + 1) * 10000 lies in [10000, 100000), so 0.5 gives 55000, and the
        // video and cover of one pick almost never share a key.
        final String objectKey = "zanliaopublictest1/" + DateUtil.getCurrentDateTime("yyyyMMddhhmmssSSS")
                + ((int) ((Math.random() * 9 + 1) * 10000)) + suffix;
        OSSUtil.getInstance().setBucket("zanliaopublictest1").asyncPutImage(objectKey, localPath,
                new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                },
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public address joins SpContent.BUCKET, SpContent.ENDPOINTS and the
                        // object key.
                        String url = "http://" + SpContent.BUCKET + "." + SpContent.ENDPOINTS + "/" + objectKey;
                        // pickCount and the URL fields are read and written only on the UI thread,
                        // so this check runs in order with the user's picks and deletions.
                        runOnUiThread(() -> {
                            if (pick != pickCount) {
                                return;
                            }
                            if (isCover) {
                                coverUrl = url;
                            } else {
                                videoUrl = url;
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A cover failure is silent; only a failed video upload for the current
                        // pick asks the user to pick again, and videoUrl stays empty so submit
                        // keeps reporting an upload in progress.
                        if (!isCover) {
                            runOnUiThread(() -> {
                                if (pick == pickCount) {
                                    T.show("视频上传失败，请重新选择");
                                }
                            });
                        }
                    }
                });
    }

    //视频动态发布
    private void releaseVideoData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", "" + SP.get(this, SpContent.userToken, ""));
        params.put("content", et_release_active_input.getText().toString());
        params.put("isShow", "1");
        params.put("images", coverUrl);
        params.put("origin", "2");
        // type "2" marks a video post, as SquareDetailTopBean reads it; the cover goes under
        // images and the clip under video.
        params.put("type", "2");
        params.put("location", "" + SP.get(this, SpContent.userCity, ""));
        params.put("video", videoUrl);
        // Action 22; the reply comes back to onSuccess with that code.
        HttpUtils.doPost(this, 22, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int responseCode, String result) {
        if (responseCode == 22) {
            ReleaseSuccessBean releaseSuccessBean = GsonUtil.toObj(result, ReleaseSuccessBean.class);
            // errorCode "0" is success; any other code shows the server's msg and keeps the screen
            // open for another try.
            if (releaseSuccessBean.getErrorCode().equals("0")) {
                T.show("发布成功");
                finish();
            } else {
                T.show(releaseSuccessBean.getMsg());
            }
        }
    }

    @Override
    public void showErrorMessage(String s) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_login_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
            case R.id.tv_login_phone_submit:
                // Checks run in order: text, chosen video, finished video upload; the cover is not
                // waited for, so a post can go out with an empty images value.
                if (et_release_active_input.getText().toString().equals("")) {
                    T.show("请输入发布内容");
                } else if (videoList.isEmpty()) {
                    T.show("请选择视频");
                } else if (videoUrl.equals("")) {
                    T.show("视频上传中，请稍候");
                } else {
                    releaseVideoData();
                }
                break;
        }
    }
}
