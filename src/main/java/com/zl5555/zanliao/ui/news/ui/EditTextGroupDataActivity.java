/*
 * Lets the user view and edit one group's cover image, name, description, category and tags, then
 * save them in one request. initView reads the group id from the intent and posts request type 8,
 * and onSuccess fills the text views and the tag grid from that reply and keeps the values in
 * string fields. Each row opens a picker screen with startActivityForResult, and onActivityResult
 * writes the returned value into the same fields. A picked image is uploaded to OSS, and its
 * public URL becomes the cover. The save button posts type 54 from those fields, and a success
 * reply closes the screen.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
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
import com.zl5555.zanliao.ui.news.adapter.GroupSignAdapter;
import com.zl5555.zanliao.ui.news.bean.EditMineNickBean;
import com.zl5555.zanliao.ui.news.bean.GroupDetailEditBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;
import com.zl5555.zanliao.util.oss.DateUtil;
import com.zl5555.zanliao.util.oss.OSSUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑群信息
 */

public class EditTextGroupDataActivity extends BaseActivity implements HttpCallBack {
    /**
     * Request codes for the name, description, category and tag screens. onActivityResult switches
     * on them alongside PictureConfig.CHOOSE_REQUEST, so a clash with that code or with each other
     * would not compile.
     */
    public static final int PETDETAILACTIVITY_TYPE = 111;
    public static final int PETDETAILACTIVITY_TYPE_INTRODUCE = 112;
    public static final int PETDETAILACTIVITY_TYPE_TYPE = 113;
    public static final int PETDETAILACTIVITY_TYPE_SIGN = 114;

    @Bind(R.id.tv_edit_pet_middle)
    TextView tv_edit_pet_middle;
    @Bind(R.id.tv_edit_pet_save)
    TextView tv_edit_pet_save;


    @Bind(R.id.iv_edit_group_head)
    ImageView iv_edit_group_head;//群头像
    @Bind(R.id.tv_edit_group_name)
    TextView tv_edit_group_name;//群名字
    @Bind(R.id.tv_edit_group_content)
    TextView tv_edit_group_content;//群简介
    @Bind(R.id.tv_edit_group_type_content)
    TextView tv_edit_group_type_content;//群分类
    @Bind(R.id.rv_edit_group_sign)
    RecyclerView rv_edit_group_sign;

    /**
     * Replaced with a new instance whenever the tag list changes, whether from the detail reply or
     * from the tag picker.
     */
    GroupSignAdapter groupSignAdapter;


    /**
     * Values sent by upLoadGroup. The name, cover, description and category are first set from the
     * detail reply and then overwritten by picker results. groupTag is set only by the tag picker,
     * so it stays empty, and is left out of the upload, until tags are chosen.
     */
    String groupId = "";
    String nickName = "";
    String user_head = "";
    String groupIntrud = "";
    String category_id = "";
    String groupTag = "";

    List<String> stringList = new ArrayList<>();

    /**
     * tags holds the names shown after picking. integerList is passed to the tag picker and
     * replaced by the list the picker returns, so each later opening of the picker receives what
     * it last returned.
     */
    List<String> tags = new ArrayList<>();
    List<Integer> integerList = new ArrayList<>();
    /**
     * Group id taken from the server's detail reply; upLoadGroup sends this one rather than the
     * groupId from the intent.
     */
    String gId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_text_group_data;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before getGroupDetail sends it. A missing extra leaves null, which goes out as the
        // text "null" because the param is built by adding it to an empty string.
        groupId = getIntent().getStringExtra("groupId");
        tv_edit_pet_middle.setText("编辑群信息");
        tv_edit_pet_save.setVisibility(View.VISIBLE);

        // OSS is set up here, before any picked image can reach asyncPutImage in onActivityResult.
        OSSUtil.getInstance().initOSS(this, "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", SpContent.ENDPOINT);
        getGroupDetail();
    }

    /**
     * 获取群详情
     */
    private void getGroupDetail() {
        HashMap params = new HashMap();
        params.put("groupId", "" + groupId);
        params.put("token", "" + SP.get(this, SpContent.userToken, ""));
        // The reply comes back through onSuccess with type 8. REQUEST_FAILED_READ_CACHE has OkGo
        // fall back to a cached reply when the network request fails.
        HttpUtils.doPost(this, 8, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * 上传群信息
     */
    private void upLoadGroup() {
        HashMap params = new HashMap();
        params.put("token", "" + SP.get(this, SpContent.userToken, ""));
        params.put("groupId", gId);
        params.put("name", nickName);
        params.put("description", groupIntrud);
        params.put("cover", user_head);
        params.put("category_id", category_id);
        // groupTag is sent only after the tag picker has returned a non-empty id. Its last
        // character is dropped, so a five-character id goes out as its first four.
        if (!this.groupTag.equals("")) {
            params.put("groupTag", groupTag.substring(0, groupTag.length() - 1));
        }
        // Type 54 routes the reply to the second case in onSuccess. The cover sent is whatever
        // user_head holds at this moment, so a save made before an image upload finishes still
        // sends the earlier cover.
        HttpUtils.doPost(this, 54, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int type, String response) {
        // type is the code passed to HttpUtils.doPost: 8 for the detail load and 54 for the save.
        // Replies with any other code fall through the switch untouched.
        switch (type) {
            case 8:
                L.e("??????????  群详情       " + response);
                GroupDetailEditBean bean = GsonUtil.toObj(response, GroupDetailEditBean.class);
                // Only an errorCode of "0" counts as success. Any other value shows the server's
                // message and changes nothing on screen.
                if (bean.getErrorCode().equals("0")) {
                    gId = bean.getBody().getGroups().getId();
                    if (bean.getBody().getGroups().getCover() != null) {
                        Glide.with(this).load(bean.getBody().getGroups().getCover()).into(iv_edit_group_head);
                    }
                    user_head = bean.getBody().getGroups().getCover();
                    // A null name is stored as the same placeholder text that is displayed, so
                    // saving without renaming sends that text as the name. A null description is
                    // instead stored as an empty string, and the placeholder goes only to the
                    // view.
                    nickName = (bean.getBody().getGroups().getName() == null) ? "暂未填写" : bean.getBody().getGroups().getName();
                    category_id = bean.getBody().getGroups().getCategoryId();
                    tv_edit_group_name.setText((bean.getBody().getGroups().getName() == null) ? "暂未填写" : bean.getBody().getGroups().getName());
                    groupIntrud = (bean.getBody().getGroups().getDescription() == null) ? "" : bean.getBody().getGroups().getDescription();
                    tv_edit_group_content.setText((bean.getBody().getGroups().getDescription() == null) ? "暂未填写" : bean.getBody().getGroups().getDescription());
                    tv_edit_group_type_content.setText((bean.getBody().getGroups().getCategoryNames() == null) ? "暂未填写" : bean.getBody().getGroups().getCategoryNames());
                    // The tags from the reply fill a two-column grid. Nested scrolling is turned
                    // off so the list does not take part in nested scrolling with its parent.
                    groupSignAdapter = new GroupSignAdapter(this, R.layout.item_mine_hobby_list, bean.getBody().getGroups().getTags());
                    GridLayoutManager manager = new GridLayoutManager(this, 2);
                    rv_edit_group_sign.setLayoutManager(manager);
                    rv_edit_group_sign.setAdapter(groupSignAdapter);
                    rv_edit_group_sign.setNestedScrollingEnabled(false);

                } else {
                    T.show(bean.getMsg());
                }
                break;

            case 54:
                EditMineNickBean editMineNickSignBean = GsonUtil.toObj(response, EditMineNickBean.class);
                if (editMineNickSignBean.getErrorCode().equals("0")) {
                    T.show("修改成功");
                    // The screen closes right after the toast, so no refreshed data is shown here.
                    finish();
                } else {
                    T.show(editMineNickSignBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String s) {

    }

    @OnClick({R.id.iv_edit_pet_back, R.id.tv_edit_pet_save, R.id.rl_edit_group_head, R.id.rl_edit_group_introduce,
            R.id.rl_edit_group_name, R.id.rl_edit_group_sign, R.id.rl_edit_group_type})
    public void onClick(View v) {
        // The seven click targets wired by the binder all land here and are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;

            case R.id.tv_edit_pet_save:
                upLoadGroup();
                break;

            case R.id.rl_edit_group_head:
                // Opens the gallery, with camera and GIFs allowed, for exactly one compressed,
                // uncropped image. The result returns to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isGif(true)
                        .isCamera(true)
                        .previewImage(false)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.rl_edit_group_name:
                // The current name goes along as an extra, and the result comes back under
                // PETDETAILACTIVITY_TYPE.
                startActivityForResult(new Intent(this, LiaoEditGroupNickActivity.class)
                        .putExtra("nickName", nickName), PETDETAILACTIVITY_TYPE);
                break;

            case R.id.rl_edit_group_introduce:
                startActivityForResult(new Intent(this, EditGroupIntroduceActivity.class)
                        .putExtra("groupIntrud", groupIntrud), PETDETAILACTIVITY_TYPE_INTRODUCE);

                break;

            case R.id.rl_edit_group_type:

                startActivityForResult(new Intent(this, SelectGroupTypeActivity.class),
                        PETDETAILACTIVITY_TYPE_TYPE);
                break;

            case R.id.rl_edit_group_sign:
                // The cast to Serializable holds because both the initial ArrayList and any list
                // read back through getSerializableExtra are Serializable.
                startActivityForResult(new Intent(this, GroupSignListSelectActivity.class)
                        .putExtra("integerList", (Serializable) integerList), PETDETAILACTIVITY_TYPE_SIGN);

                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // In the name, description and category branches, an empty returned string leaves the
        // current value and view unchanged.
        switch (requestCode) {
            case PETDETAILACTIVITY_TYPE:
                String user_nick = data.getStringExtra("user_nick");
                if (user_nick.equals("")) {
                } else {
                    nickName = user_nick;
                    tv_edit_group_name.setText(user_nick);
                }
                break;
            case PETDETAILACTIVITY_TYPE_INTRODUCE:
                String groupIntrod = data.getStringExtra("groupIntrod");
                if (groupIntrod.equals("")) {
                } else {
                    groupIntrud = groupIntrod;
                    tv_edit_group_content.setText(groupIntrod);
                }
                break;
            case PETDETAILACTIVITY_TYPE_TYPE:
                // This local shadows the field, hence this.category_id below. Only a non-empty
                // category_name triggers the update, and the id is then taken as it came.
                String category_id = data.getStringExtra("category_id");
                String category_name = data.getStringExtra("category_name");
                if (category_name.equals("")) {
                } else {
                    this.category_id = category_id;
                    tv_edit_group_type_content.setText(category_name);
                }

                break;
            case PETDETAILACTIVITY_TYPE_SIGN:
                String id = data.getStringExtra("id");
                // integerList is replaced before the empty-id check, so it follows the picker's
                // last result even when no tag id came back.
                integerList = (List<Integer>) data.getSerializableExtra("integerList");
                if (id.equals("")) {
                } else {
                    // The grid is rebuilt from the returned names. The log reads the first name,
                    // so a non-empty id must come with at least one name.
                    tags = (List<String>) data.getSerializableExtra("name");
                    L.e("??????????     " + tags.size() + "    " + tags.get(0));
                    groupSignAdapter = new GroupSignAdapter(this, R.layout.item_mine_hobby_list, tags);
                    GridLayoutManager manager = new GridLayoutManager(this, 2);
                    rv_edit_group_sign.setLayoutManager(manager);
                    rv_edit_group_sign.setAdapter(groupSignAdapter);
                    rv_edit_group_sign.setNestedScrollingEnabled(false);

                    // Stored as returned; upLoadGroup trims its last character when sending.
                    this.groupTag = id;
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // maxSelectNum(1) makes the loop see one image in practice. Each selected item
                // would be uploaded, though, and the last upload to finish would set the cover.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    stringList.add(media.getCompressPath());
                    final String newPath = media.getCompressPath();
                    // The key is a fixed prefix, a timestamp and a random five-digit number. With
                    // r from Math.random() in [0,1), (r*9+1)*10000 lies in [10000,100000), so the
                    // int runs from 10000 to 99999. For example, r=0.5 gives (4.5+1)*10000 =
                    // 55000.
                    final String objectKey = "zanliaopublictest1" + "/" + DateUtil.getCurrentDateTime("yyyyMMddhhmmssSSS")
                            + (int) ((Math.random() * 9 + 1) * 10000) + ".jpg";
                    // Uploads the compressed file asynchronously; the progress callback does
                    // nothing.
                    OSSUtil.getInstance().setBucket("zanliaopublictest1").asyncPutImage(objectKey, newPath, new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                                }
                            },
                            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The public URL joins SpContent's bucket and endpoint with
                                    // the object key. user_head changes only here, after a
                                    // successful upload, so a failed upload leaves the previous
                                    // cover in place.
                                    final String headUrl = "http://" + SpContent.BUCKET + "." + SpContent.ENDPOINTS + "/" + objectKey;
                                    user_head = headUrl;
                                    // The image load is posted to the UI thread because Glide's
                                    // into() must run on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Glide.with(EditTextGroupDataActivity.this).load(headUrl).into(iv_edit_group_head);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                                }
                            }
                    );

                }
                break;
        }


    }
}
