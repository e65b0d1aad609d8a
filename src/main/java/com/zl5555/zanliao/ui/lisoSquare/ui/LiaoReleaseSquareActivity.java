/*
 * Lets the user write a post, pick images and publish them. Each picked image is compressed, shown
 * in the grid at once and uploaded in the background through OSSUtil; when an upload finishes, its
 * URL is recorded on the UI thread and the grid is rebuilt. The picker result, the upload
 * callbacks and the delete handler all share stringList, endList and uploadedPaths, and
 * waitingUploads keeps them matched when an image is deleted or fails before its upload ends.
 * Submitting sends the text and the comma-joined URLs as request 22, and its reply in onSuccess
 * either closes the screen or shows the server's message.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.content.Intent;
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
import com.zl5555.zanliao.ui.lisoSquare.adapter.ReleaseSquareImageAdapter;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.NoScrollGridView;
import com.zl5555.zanliao.util.T;
import com.zl5555.zanliao.util.TimeCompare;
import com.zl5555.zanliao.util.oss.DateUtil;
import com.zl5555.zanliao.util.oss.OSSUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 发布广场
 */
public class LiaoReleaseSquareActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.rv_release_square_image_list)
    NoScrollGridView rv_release_square_image_list;
    @Bind(R.id.et_release_active_input)
    EditText et_release_active_input;
    /**
     * Replaced by a new instance each time an upload succeeds, so code must read this field
     * instead of keeping its own reference to the adapter.
     */
    ReleaseSquareImageAdapter releaseSquareImageAdapter;
    /**
     * Uploaded image URLs, posted as the images parameter. Entries are removed through
     * uploadedPaths by local path, not by position.
     */
    List<String> endList = new ArrayList<>();//上传的文件
    /**
     * The local path of each URL in endList, index by index; a file picked twice is in it twice.
     * Touched only on the UI thread.
     */
    private final List<String> uploadedPaths = new ArrayList<>();
    /**
     * Local compressed paths of the images in the grid, in display order, and a path can appear
     * more than once. Each adapter is built on this list, and every change is followed by
     * notifyDataSetChanged or by a new adapter.
     */
    List<String> stringList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // The OSS client is set up here, before the grid exists, because any upload started later
        // from onActivityResult needs it.
        OSSUtil.getInstance().initOSS(this, "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", SpContent.ENDPOINT);

        releaseSquareImageAdapter = new ReleaseSquareImageAdapter(this, stringList);
        rv_release_square_image_list.setAdapter(releaseSquareImageAdapter);

        releaseSquareImageAdapter.setOnItemClickListen(new ReleaseSquareImageAdapter.OnItemClickListen() {
            @Override
            public void OnItemClickAdd() {
                // Picks are skipped while TimeCompare.isFastClick reports a fast click. This first
                // listener offers the camera and ignores how many images the grid already holds;
                // the listener installed after an upload limits picks by the grid's size.
                if (!TimeCompare.isFastClick()) {
                    // The request code must match the case in onActivityResult. At most six images
                    // per pick.
                    PictureSelector.create(LiaoReleaseSquareActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isGif(true)
                            .isCamera(true)
                            .previewImage(false)
                            .maxSelectNum(6)
                            .minSelectNum(1)
                            .enableCrop(false)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }

            }

            @Override
            public void OnItemClickDel(int position) {
                if (!TimeCompare.isFastClick()) {

                    // removeImage runs before notifyDataSetChanged so the grid redraws from the
                    // shortened list.
                    removeImage(position);
                    releaseSquareImageAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * Removes the image at position from the grid, and the URL of its path once the grid shows
     * fewer copies of that path than there are uploaded URLs, as uploads can finish in any order.
     */
    private void removeImage(int position) {
        String path = stringList.remove(position);
        // Example: a path P picked twice with one upload done gives a grid of [P, P] and
        // uploadedPaths of [P]. Deleting one copy leaves 1 - 1 = 0, so the URL stays for the
        // remaining copy, and the later upload is dropped because nothing waits for it. Deleting
        // that last copy gives 0 - 1 = -1 and removes the URL.
        if (waitingUploads(path) < 0) {
            // lastIndexOf gives one position that is valid in both parallel lists, so the URL and
            // its path leave together. Removing from only one list would misalign every later
            // index.
            int uploaded = uploadedPaths.lastIndexOf(path);
            uploadedPaths.remove(uploaded);
            endList.remove(uploaded);
        }
    }

    /**
     * How many images of this path in the grid still wait for their URL.
     */
    private int waitingUploads(String path) {
        // A positive result means some copies still lack a URL, zero means they are matched, and a
        // negative result means URLs are left over after deletes.
        return Collections.frequency(stringList, path) - Collections.frequency(uploadedPaths, path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liao_release_square;
    }

    @Override
    public void showErrorMessage(String s) {

    }

    @Override
    public void showLoadingDialog() {

    }

    //动态发布
    private void uploadImageData() {
        // Example: an endList of [a, b] builds "a,b," and the trailing comma is cut below to give
        // "a,b".
        String image = "";
        for (int i = 0; i < endList.size(); i++) {
            image += endList.get(i) + ",";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("token", "" + SP.get(this, SpContent.userToken, ""));
        params.put("content", et_release_active_input.getText().toString());
        params.put("isShow", "1");
        // onClick calls this method only when endList is non-empty, so the string always ends in a
        // comma that can be stripped.
        params.put("images", image.substring(0, image.length() - 1));//多张图片,分割
        params.put("origin", "2");
        params.put("type", "1");
        params.put("location", "" + SP.get(this, SpContent.userCity, ""));
        params.put("video", "");
        // Request code 22 ties this post to the case 22 branch of onSuccess.
        HttpUtils.doPost(this, 22, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int responseCode, String result) {
        switch (responseCode) {
            //发布
            case 22:
                L.e("????????????  发布    " + result);
                ReleaseSuccessBean releaseSuccessBean = GsonUtil.toObj(result, ReleaseSuccessBean.class);
                // The screen closes only on error code "0"; any other code keeps it open with the
                // text and images as they are.
                if (releaseSuccessBean.getErrorCode().equals("0")) {
                    T.show("发布成功");
                    finish();
                } else {
                    T.show(releaseSuccessBean.getMsg());
                }
                break;

        }
    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_login_phone_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
            case R.id.tv_login_phone_submit:
                // Only an exactly empty input is refused, so whitespace counts as content. The
                // image check uses endList, so images that are still uploading or whose upload
                // failed do not count; if no upload has finished, the user is asked to pick
                // images.
                if (et_release_active_input.getText().toString().equals("")) {
                    T.show("请输入发布内容");
                } else if (endList.size() == 0) {
                    T.show("请选择动态照片");
                } else {
                    uploadImageData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each selected image is added to the grid and uploaded on its own, so uploads may
                // finish in any order and the grid shows images before their URLs exist.
                for (LocalMedia media : selectList) {
                    stringList.add(media.getCompressPath());
                    final String compressPath = media.getCompressPath();
                    // 构造上传请求
                    final String objectKey = "zanliaopublictest1/" + DateUtil.getCurrentDateTime("yyyyMMddhhmmssSSS")
                            + ((int) ((Math.random() * 9 + 1) * 10000)) + ".jpg";
                    // The key above joins a time stamp to a random number from 10000 to 99999; for
                    // example, Math.random() of 0.5 gives (4.5 + 1) * 10000 = 55000.
                    OSSUtil.getInstance().setBucket("zanliaopublictest1").asyncPutImage(objectKey, compressPath,
                            /*进度*/
                            new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                                }
                            }, /*完成*/
                            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    final String url = "http://" + SpContent.BUCKET + "."
                                            + SpContent.ENDPOINTS + "/" + objectKey;

                                    // The adapter and grid are views, so they are rebuilt on the
                                    // UI thread, where endList is also written.
                                    LiaoReleaseSquareActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // UI线程 运行
                                            if (waitingUploads(compressPath) > 0) {
                                                endList.add(url);
                                                uploadedPaths.add(compressPath);
                                            }
                                            releaseSquareImageAdapter = new ReleaseSquareImageAdapter(LiaoReleaseSquareActivity.this, stringList);
                                            rv_release_square_image_list.setAdapter(releaseSquareImageAdapter);

                                            releaseSquareImageAdapter.setOnItemClickListen(new ReleaseSquareImageAdapter.OnItemClickListen() {
                                                @Override
                                                public void OnItemClickAdd() {
                                                    if (!TimeCompare.isFastClick()) {
                                                        // Example: with four images in the grid, a pick may
                                                        // add at most 6 - 4 = 2. This listener also turns
                                                        // the camera off.
                                                        PictureSelector.create(LiaoReleaseSquareActivity.this)
                                                                .openGallery(PictureMimeType.ofImage())
                                                                .isGif(true)
                                                                .isCamera(false)
                                                                .previewImage(false)
                                                                .maxSelectNum(6 - stringList.size())
                                                                .minSelectNum(1)
                                                                .enableCrop(false)
                                                                .compress(true)
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                    }

                                                }

                                                @Override
                                                public void OnItemClickDel(int position) {
                                                    if (!TimeCompare.isFastClick()) {

                                                        removeImage(position);
                                                        releaseSquareImageAdapter.notifyDataSetChanged();
                                                    }

                                                }
                                            });
                                        }
                                    });
                                }

                                // On failure the path is taken out of the grid and the user is told.
                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    LiaoReleaseSquareActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The path leaves the grid only while a copy still
                                            // waits for its URL. remove(Object) takes the first
                                            // copy of that path, which keeps the counts matched
                                            // because copies of one path are interchangeable.
                                            if (waitingUploads(compressPath) > 0) {
                                                stringList.remove(compressPath);
                                                releaseSquareImageAdapter.notifyDataSetChanged();
                                            }
                                            // The toast appears even when the image had already
                                            // been deleted.
                                            T.show("图片上传失败");
                                        }
                                    });
                                }
                            }
                    );
                }
                break;
        }
    }
}
