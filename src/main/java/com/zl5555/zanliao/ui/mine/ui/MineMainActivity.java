/*
 * Loads my profile (17) and basic info (18) with the stored user id and token, and fills the
 * avatar, nickname, sex, signature, job and hobby views from the replies. The sign, job and hobby
 * rows open picker screens. Their answers come back through onActivityResult, keyed by result
 * code, into sign, job and category. Saving checks the nickname first, then uploads a newly picked
 * avatar and lets getMediaData call saveData; with no new avatar, saveData runs at once. The save
 * reply (4) stores the nickname and avatar URL, then closes the screen.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.oss.AliyunOSSClient;
import com.zl5555.zanliao.ui.homepage.bean.PeopleBasicBean;
import com.zl5555.zanliao.ui.homepage.bean.PeopleMainMessageBean;
import com.zl5555.zanliao.ui.mine.bean.ChangeInfroBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Editor of my own profile, opened from my person page: avatar, nickname, sex, signature, job and
 * hobbies. Shows the stored values (17 profile, 18 basic info), saves through users/changeUser (4)
 * and posts "updateUserInfo" so my pages reload.
 */
public class MineMainActivity extends BaseToolbarActivity implements HttpCallBack, View.OnClickListener,
        AliyunOSSClient.AliyunResultCallback {

    /**
     * These views are filled from the replies and read back by saveData; the nickname field is the
     * only one edited in place.
     */
    private RoundedImageView iv_mine_main_image_head;
    private EditText et_mine_main_nick;
    private TextView tv_mine_main_sex;
    private TextView tv_mine_main_sign;
    private TextView tv_mine_main_job;
    private TextView tv_mine_main_hobby;

    /**
     * URL sent as headPic. It is set from the profile reply and replaced by the upload result, and
     * stays null if neither has arrived.
     */
    private String mAvatarUrl;
    /**
     * Local compressed path of an avatar that is picked but not yet uploaded. While it is non-null
     * the next save uploads first; it is cleared once the upload returns.
     */
    private String mAvatarPath;
    /**
     * "1" shows as 男 and anything else as 女; it is "1" until the profile reply arrives.
     */
    private String sex = "1";
    /**
     * Starts empty, and a null from the server also becomes empty, so the request always sends a
     * String.
     */
    private String sign = "";
    /**
     * Stay null until picked here, so the save request leaves the stored job and hobbies alone.
     */
    private String job;
    /**
     * Hobby ids split from the picker's comma-joined id string, e.g. "3,7" gives ["3","7"]; it is
     * sent as a list.
     */
    private List<String> category;
    /**
     * Last answers from the pickers, handed back when a picker reopens so it can show the current
     * choice; empty until the first pick.
     */
    private String workId = "", workName = "", hobbyId = "", hobbyName = "";
    /**
     * Chosen positions from each picker, passed out and back under "integerList" and replaced by
     * whatever the picker returns.
     */
    private List<Integer> workChoice = new ArrayList<>();
    private List<Integer> hobbyChoice = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_main;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("编辑资料");
        setRightExecuteText("保存");
        iv_mine_main_image_head = findViewById(R.id.iv_mine_main_image_head);
        et_mine_main_nick = findViewById(R.id.et_mine_main_nick);
        tv_mine_main_sex = findViewById(R.id.tv_mine_main_sex);
        tv_mine_main_sign = findViewById(R.id.tv_mine_main_sign);
        tv_mine_main_job = findViewById(R.id.tv_mine_main_job);
        tv_mine_main_hobby = findViewById(R.id.tv_mine_main_hobby);
        for (int id : new int[]{R.id.rl_mine_main_head, R.id.rl_mine_main_sex, R.id.rl_mine_main_sign,
                R.id.rl_mine_main_job, R.id.rl_mine_main_hobby}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Both loads send the same map; appending "" turns whatever is returned into a String.
        map.put("userId", SP.get(this, SpContent.userId, "") + "");
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        // Replies land in onSuccess under actions 17 and 18; with REQUEST_FAILED_READ_CACHE a
        // failed request may still be answered from the cache.
        HttpUtils.doPost(this, 17, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
        HttpUtils.doPost(this, 18, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_mine_main_head:
                // Picks one compressed image, so onActivityResult can read the compressed path;
                // the result returns under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_mine_main_sex:
                // Each tap flips sex between "1" and "2"; no screen opens.
                setSex("1".equals(sex) ? "2" : "1");
                break;
            case R.id.rl_mine_main_sign:
                // The same constant has to come back as the result code, because onActivityResult
                // switches on resultCode for this picker.
                startActivityForResult(new Intent(this, MineSignActivity.class).putExtra("user_sign", sign),
                        MineSignActivity.PETDETAILACTIVITY_TYPE_SIGN);
                break;
            case R.id.rl_mine_main_job:
                // Passes the last id, name and chosen positions so the picker reopens with the
                // current job selected.
                startActivityForResult(new Intent(this, MineWorkActivity.class)
                        .putExtra("work_id", workId).putExtra("work_name", workName)
                        .putExtra("integerList", (Serializable) workChoice), MineWorkActivity.PETDETAILACTIVITY_TYPE_HOBBY);
                break;
            case R.id.rl_mine_main_hobby:
                startActivityForResult(new Intent(this, MineHobbyActivity.class)
                        .putExtra("hobby_id", hobbyId).putExtra("hobby_name", hobbyName)
                        .putExtra("integerList", (Serializable) hobbyChoice), MineHobbyActivity.PETDETAILACTIVITY_TYPE_WORK);
                break;
        }
    }

    private void setSex(String value) {
        // Field and label change together, so the request sends what the screen shows.
        sex = value;
        tv_mine_main_sex.setText("1".equals(value) ? "男" : "女");
    }

    /**
     * Uploads a newly picked avatar first; the save request follows in getMediaData.
     */
    @Override
    protected void onRightExecute(View view) {
        // A blank or spaces-only nickname stops the save before any upload.
        if (TextUtils.isEmpty(et_mine_main_nick.getText().toString().trim())) {
            T.show("请输入昵称");
        } else if (mAvatarPath != null) {
            AliyunOSSClient client = AliyunOSSClient.getInstance();
            // The callback is this activity: success arrives in getMediaData, failure in
            // onUploadFail.
            client.init(this);
            client.setResultCallBack(this);
            client.asyncPutImage(mAvatarPath, null, null, "");
        } else {
            saveData();
        }
    }

    private void saveData() {
        // The map holds Objects so that category can travel as a list beside the String fields.
        HashMap<String, Object> map = new HashMap<>();
        // The user id goes under "id" here, while the two loads send it as "userId".
        map.put("id", SP.get(this, SpContent.userId, "") + "");
        map.put("headPic", mAvatarUrl);
        map.put("nickName", et_mine_main_nick.getText().toString().trim());
        map.put("sex", sex);
        map.put("sign", sign);
        map.put("job", job);
        map.put("category", category);
        HttpUtils.doPost1(this, 4, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void getMediaData(String mediaUrl, String fileName) {
        // Clearing the path once the URL is taken means that retrying a failed save does not
        // upload again.
        mAvatarUrl = mediaUrl;
        mAvatarPath = null;
        saveData();
    }

    @Override
    public void onUploadFail(String error) {
        // mAvatarPath is kept, so pressing save again retries the upload.
        T.show("头像上传失败");
    }

    @Override
    public void onSuccess(int action, String result) {
        switch (action) {
            case 17:
                PeopleMainMessageBean bean = GsonUtil.toObj(result, PeopleMainMessageBean.class);
                if (bean.getErrorCode().equals("0")) {
                    // Keeping the stored URL lets a save without a new avatar resend the current
                    // one.
                    mAvatarUrl = bean.getBody().getUser().getHeadPic();
                    Glide.with(this).load(mAvatarUrl).into(iv_mine_main_image_head);
                    et_mine_main_nick.setText(bean.getBody().getUser().getNickName());
                    // Any sex value other than "2", null included, is shown and sent as "1".
                    setSex("2".equals(bean.getBody().getUser().getSex()) ? "2" : "1");
                    sign = bean.getBody().getUser().getSign() == null ? "" : bean.getBody().getUser().getSign();
                    tv_mine_main_sign.setText(sign);
                } else {
                    T.show(bean.getMsg());
                }
                break;
            case 18:
                PeopleBasicBean basicBean = GsonUtil.toObj(result, PeopleBasicBean.class);
                if (basicBean.getErrorCode().equals("0")) {
                    // Job and hobby are only displayed here; job and category are not set from
                    // this reply.
                    tv_mine_main_job.setText(basicBean.getBody().getUser().getJob());
                    tv_mine_main_hobby.setText(basicBean.getBody().getUser().getHobby());
                }
                break;
            case 4:
                ChangeInfroBean changeBean = GsonUtil.toObj(result, ChangeInfroBean.class);
                if (changeBean.getErrorCode().equals("0")) {
                    // Nickname and avatar URL are stored locally only after the server accepts the
                    // change; a null URL is stored as an empty string.
                    SP.put(this, SpContent.userNick, et_mine_main_nick.getText().toString().trim());
                    SP.put(this, SpContent.userPic, mAvatarUrl == null ? "" : mAvatarUrl);
                    T.show("保存成功");
                    EventBus.getDefault().post(new EventData("updateUserInfo"));
                    finish();
                } else {
                    T.show(changeBean.getMsg());
                }
                break;
        }
    }

    /**
     * The pickers answer with their own result codes; an empty id or text means nothing changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar picker is matched by request code; the pickers handled below are matched by
        // result code.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    // Only the first item is used. It is shown at once but uploaded only when
                    // saving.
                    mAvatarPath = list.get(0).getCompressPath();
                    Glide.with(this).load(mAvatarPath).into(iv_mine_main_image_head);
                }
            }
            return;
        }
        // A picker closed without returning data changes nothing.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case MineSignActivity.PETDETAILACTIVITY_TYPE_SIGN:
                String userSign = data.getStringExtra("user_sign");
                // An empty signature is ignored, so the old one stays.
                if (!TextUtils.isEmpty(userSign)) {
                    sign = userSign;
                    tv_mine_main_sign.setText(sign);
                }
                break;
            case MineWorkActivity.PETDETAILACTIVITY_TYPE_HOBBY:
                // Choice, id and name are replaced by what comes back even when empty, and the
                // next opening passes those on.
                workChoice = (List<Integer>) data.getSerializableExtra("integerList");
                workId = data.getStringExtra("id");
                workName = data.getStringExtra("name");
                if (!TextUtils.isEmpty(workName)) {
                    // Cuts off the last character of the returned name: "A,B," (length 4) becomes
                    // "A,B" through substring(0, 3). The result is both shown and sent as job.
                    job = workName.substring(0, workName.length() - 1);
                    tv_mine_main_job.setText(job);
                }
                break;
            case MineHobbyActivity.PETDETAILACTIVITY_TYPE_WORK:
                hobbyChoice = (List<Integer>) data.getSerializableExtra("integerList");
                hobbyId = data.getStringExtra("id");
                hobbyName = data.getStringExtra("name");
                // Hobbies update only when ids come back; the name loses its last character the
                // same way the job name does.
                if (!TextUtils.isEmpty(hobbyId)) {
                    // Arrays.asList gives a fixed-size list backed by the split array.
                    category = Arrays.asList(hobbyId.split(","));
                    tv_mine_main_hobby.setText(hobbyName.substring(0, hobbyName.length() - 1));
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        T.show(message);
    }

    @Override
    public void showLoadingDialog() {
    }
}
