/*
 * Collects a newly registered user's profile (avatar, nickname, sex, birthday, community, hobbies
 * and invite code) and submits it. Each input path updates a member field and then calls
 * checkEnableSubmitInfo, which turns the submit view on only when all required values are present.
 * Hobby options arrive from request 3 at start-up and are picked in a popup grid, while the
 * community and avatar come back through onActivityResult. Submitting either uploads a local
 * avatar first and continues in getMediaData, or posts at once. A successful request 4 stores the
 * profile, opens MainActivity and starts the chat login.
 */
package com.zl5555.zanliao.ui.login;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mark.pickerview.listener.OnTimeSelectListener;
import com.zl5555.john.library.PopWindowHome;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.DateUtils;
import com.zl5555.zanliao.ui.community.huanxin.EasemobClientManage;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.oss.AliyunOSSClient;
import com.zl5555.zanliao.ui.homepage.ui.GdMapSearchActivity;
import com.zl5555.zanliao.ui.login.adapter.PerfectInformationLikeAdapter;
import com.zl5555.zanliao.ui.login.bean.MineLikeBean;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;
import com.zl5555.zanliao.ui.mine.bean.ChangeInfroBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;
import com.zl5555.zanliao.util.TimeCompare;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PerfectInformationActivity extends BaseActivity implements HttpCallBack, OnTimeSelectListener, AliyunOSSClient.AliyunResultCallback {
    @Bind(R.id.tv_perfect_information_birth)
    TextView tv_perfect_information_birth;
    @Bind(R.id.iv_perfect_man)
    ImageView iv_perfect_man;
    @Bind(R.id.iv_perfect_man_two)
    ImageView iv_perfect_man_two;
    @Bind(R.id.iv_perfect_women)
    ImageView iv_perfect_women;
    @Bind(R.id.iv_perfect_women_two)
    ImageView iv_perfect_women_two;
    @Bind(R.id.tv_perfect_submit)
    TextView tv_perfect_submit;
    @Bind(R.id.iv_mine_main_image_head)
    RoundedImageView iv_mine_main_image_head;
    @Bind(R.id.et_perfect_information_nick)
    EditText et_perfect_information_nick;
    @Bind(R.id.btn_perfect_information_sel_community)
    TextView tv_sel_community;
    @Bind(R.id.et_perfect_information_invitation_code)
    EditText et_invitation_code;
    @Bind(R.id.tv_perfect_information_like)
    TextView tv_perfect_information_like;
    @Bind(R.id.view_bottom)
    View view_bottom;
    /**
     * Hobby options from request 3. The list stays empty until that response succeeds, and until
     * then the popup grid shows nothing.
     */
    private List<MineLikeBean.BodyBean.HobbysBean> hobbysBeanList = new ArrayList<>();
    /**
     * Positions into hobbysBeanList for the last confirmed selection. On each confirm it is
     * replaced by the adapter's choice list, and it is passed to the next adapter.
     */
    private List<Integer> integerList = new ArrayList<>();
    /**
     * Hobby ids sent as category and saved to preferences. They are rebuilt from integerList on
     * each confirm.
     */
    private List<String> category = new ArrayList<>();
    PopWindowHome popWindowHomem;
    /**
     * Local file of a newly picked avatar. Empty means none was picked, and submit then posts
     * mAvatarUrl instead.
     */
    private String mAvatarPath = "";
    /**
     * Remote avatar address. It is prefilled in "wb" mode or set from the upload result just
     * before posting.
     */
    private String mAvatarUrl;
    private String birthday;
    private String nickName;
    /**
     * Sex code. "1" goes with iv_perfect_man and iv_perfect_women visible, and "2" goes with the
     * two _two images visible.
     */
    private String sex = "1";
    private String mCommunityName;
    /**
     * Region codes that come back with the chosen community. They are sent only when
     * mCommunityName is non-empty.
     */
    private String mCommunityProvinceCode;
    private String mCommunityCityCode;
    private String mCommunityDistrictCode;

    private String userId = "";
    private String EasemobUserName = "", EasemobPassword = "";
    private PerfectInformationLikeAdapter perfectInformationLikeAdapter;
    /**
     * Request code matched in onActivityResult to tell the community result apart from the image
     * pick.
     */
    private static final int SELECT_COMMUNITY_REQUEST_CODE = 0x65;

    /**
     * Created on the first submit that has a local avatar and reused after that. This activity is
     * registered as its result callback.
     */
    private AliyunOSSClient mOSSClient;

    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initView() {
        super.initView();
        // userId is the profile id sent on submit, and below it also becomes both the chat account
        // name and password.
        userId = getIntent().getStringExtra("userId");
        mType = getIntent().getStringExtra("type");
        EasemobUserName = userId;
        EasemobPassword = EasemobUserName;

        et_perfect_information_nick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit updates nickName and rechecks the submit state, so clearing the text
                // turns submit off again.
                nickName = s.toString();
                checkEnableSubmitInfo();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // In "wb" mode the form is prefilled from the stored login user. Calling equalsIgnoreCase
        // on the literal copes with a null type.
        if ("wb".equalsIgnoreCase(mType)) {
            UserLoginData.UserBean user = ApplicationModule.getInstance().getUserLoginData().getUser();

            mAvatarUrl  = user.getHeadPic();
            // A null or empty headPic leaves the avatar blank, and submit then stays off until a
            // picture is picked.
            if (mAvatarUrl != null && mAvatarUrl.length() > 0) {
                Glide.with(PerfectInformationActivity.this).load(mAvatarUrl).into(iv_mine_main_image_head);
            }

            nickName = user.getNickName();
            et_perfect_information_nick.setText(nickName);

            // The stored sex replaces the default "1". Any value other than "1" or "2" leaves the
            // images as they are in the layout.
            sex = user.getSex();
            if (sex != null && sex.equalsIgnoreCase("1")) {
                iv_perfect_man.setVisibility(View.VISIBLE);
                iv_perfect_women.setVisibility(View.VISIBLE);
                iv_perfect_man_two.setVisibility(View.GONE);
                iv_perfect_women_two.setVisibility(View.GONE);
            }
            else if (sex != null && sex.equalsIgnoreCase("2")) {
                iv_perfect_man.setVisibility(View.GONE);
                iv_perfect_women.setVisibility(View.GONE);
                iv_perfect_man_two.setVisibility(View.VISIBLE);
                iv_perfect_women_two.setVisibility(View.VISIBLE);
            }
        }

        // Submit starts off, and only checkEnableSubmitInfo turns it on.
        tv_perfect_submit.setClickable(false);

        // The request is made once per screen, and the popup uses whatever list has arrived by the
        // time it opens.
        getLikeData();
    }

    /**
     * An avatar counts if either a local path or a remote URL exists, and nickname, birthday and
     * community are all required. Sex, hobbies and invite code are not checked. For example, a
     * prefilled "wb" user with an avatar URL and a nickname still needs a birthday and a community
     * before submit turns on.
     */
    private void checkEnableSubmitInfo() {
        if ((TextUtils.isEmpty(mAvatarPath) && TextUtils.isEmpty(mAvatarUrl))
                || TextUtils.isEmpty(nickName) || TextUtils.isEmpty(birthday) || TextUtils.isEmpty(mCommunityName)) {
            tv_perfect_submit.setBackgroundResource(R.drawable.group_add_not_select);
            tv_perfect_submit.setClickable(false);
        } else {
            tv_perfect_submit.setBackgroundResource(R.drawable.group_add_select);
            tv_perfect_submit.setClickable(true);
        }
    }
    /**
     * 获取兴趣爱好数据
     */
    private void getLikeData() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty request body under code 3, and the answer is handled in onSuccess.
        // REQUEST_FAILED_READ_CACHE makes okgo fall back to its cache if the network request
        // fails.
        HttpUtils.doPost(this, 3, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * 保存完善资料
     * @param avatarUrl
     */
    private void upLoadPerfectData(String avatarUrl) {
        // Built from the current field values. avatarUrl is passed in because it may come from the
        // upload that just finished.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", userId);
        map.put("headPic", avatarUrl);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("nickName", nickName);
        map.put("category", category);
        // job, birth and remarks are always sent as empty strings.
        map.put("job", "");
        map.put("birth", "");
        map.put("remarks", "");
        map.put("inviteCode", et_invitation_code.getText().toString());
        // The address and its three region codes are added together, and all four are left out
        // when no community is chosen.
        if (mCommunityName != null && mCommunityName.length() > 0) {
            map.put("address", mCommunityName);
            map.put("provinceCode", mCommunityProvinceCode);
            map.put("cityCode", mCommunityCityCode);
            map.put("properCode", mCommunityDistrictCode);
        }
        // doPost1 takes an Object-valued map so that the category list can be sent. Its response
        // comes back under code 4.
        HttpUtils.doPost1(this, 4, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int what, String result) {
        // what matches the code that was passed to HttpUtils. Both branches treat errorCode "0" as
        // success and otherwise show the server message.
        switch (what) {
            case 3:
                MineLikeBean mineLikeBean = GsonUtil.toObj(result, MineLikeBean.class);
                if (mineLikeBean.getErrorCode().equals("0")) {
                    hobbysBeanList = mineLikeBean.getBody().getHobbys();
                }
                else {
                    T.show(mineLikeBean.getMsg());
                }
                break;
            case 4:
                ChangeInfroBean changeInfroBean = GsonUtil.toObj(result, ChangeInfroBean.class);
                if (changeInfroBean.getErrorCode().equals("0")) {
                    SP.put(PerfectInformationActivity.this, SpContent.userNick, nickName);
                    SP.put(PerfectInformationActivity.this, SpContent.userBirth, birthday);
                    // mAvatarUrl holds either the prefilled URL or the one set by getMediaData
                    // before the post, so the saved picture matches what was sent.
                    SP.put(PerfectInformationActivity.this, SpContent.userPic, mAvatarUrl);
                    SP.put(PerfectInformationActivity.this, SpContent.userLike, category);

                    Intent toMain = new Intent(this, MainActivity.class);
                    toMain.putExtra("home","home");
                    startActivity(toMain);
                    // The login flag is set only after the profile is saved. The chat client then
                    // logs in with the name and password from initView, and a "userLogin" EventBus
                    // event is posted.
                    SP.put(this, SpContent.isLogin, "1");
                    EasemobClientManage easemobClientManage = new EasemobClientManage(this);
                    easemobClientManage.setEasemobLogin(EasemobUserName, EasemobPassword);
                    easemobClientManage.executeLogin();

                    EventBus.getDefault().post(new EventData("userLogin"));
                } else {
                    T.show(changeInfroBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String didErrorMessage) {

    }

    @OnClick({R.id.iv_login_back, R.id.rl_perfect_information_birth, R.id.rl_perfect_information_man,
            R.id.rl_perfect_information_women, R.id.tv_perfect_submit, R.id.rl_perfect_information_like,
            R.id.rl_perfect_information_head, R.id.btn_perfect_information_sel_community})
    public void onClick(View view) {
        // All bound clicks arrive here and are routed by view id. The ids listed in @OnClick must
        // match these cases.
        switch (view.getId()) {
            case R.id.btn_perfect_information_sel_community:
                Intent selectIntent = new Intent(this, GdMapSearchActivity.class);
                selectIntent.putExtra("_type","findCommunity");
                selectIntent.putExtra("_mode", "perfect");
                // The map search screen returns an address and region codes, which
                // onActivityResult reads under this request code.
                startActivityForResult(selectIntent,
                        SELECT_COMMUNITY_REQUEST_CODE);
                break;
            case R.id.iv_login_back:
                this.finish();
                break;
            case R.id.rl_perfect_information_head:
                // isFastClick guards against a repeated tap opening the picker twice. The single
                // chosen image comes back under PictureConfig.CHOOSE_REQUEST.
                if (!TimeCompare.isFastClick()) {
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

                }
                break;
            case R.id.rl_perfect_information_birth:
                // The picked date is delivered to onTimeSelect, because this activity is passed in
                // as the listener.
                DateUtils.pickerDateDialog(PerfectInformationActivity.this,
                        null, true, "出生日期", PerfectInformationActivity.this);
                break;
            case R.id.rl_perfect_information_man:
                // Shows the first image pair and hides the _two pair. sex changes without a
                // recheck of submit because it is not a required value.
                iv_perfect_man.setVisibility(View.VISIBLE);
                iv_perfect_women.setVisibility(View.VISIBLE);
                iv_perfect_man_two.setVisibility(View.GONE);
                iv_perfect_women_two.setVisibility(View.GONE);
                sex = "1";
                break;
            case R.id.rl_perfect_information_women:
                iv_perfect_man.setVisibility(View.GONE);
                iv_perfect_women.setVisibility(View.GONE);
                iv_perfect_man_two.setVisibility(View.VISIBLE);
                iv_perfect_women_two.setVisibility(View.VISIBLE);
                sex = "2";
                break;
            case R.id.tv_perfect_submit:
                // A local avatar takes precedence over the URL: it is uploaded first, and the
                // profile is posted later from getMediaData. Otherwise the existing URL is posted
                // at once.
                if (mAvatarPath != null && mAvatarPath.length() > 0) {
                    if (mOSSClient == null) {
                        mOSSClient = AliyunOSSClient.getInstance();
                        mOSSClient.init(this);
                        mOSSClient.setResultCallBack(this);
                    }
                    mOSSClient.asyncPutImage(mAvatarPath, null, null, "");
                } else {
                    upLoadPerfectData(mAvatarUrl);
                }
                break;
            case R.id.rl_perfect_information_like:
                //弹层
                View dialogView = View.inflate(PerfectInformationActivity.this,
                        R.layout.perfect_information_dialog, null);
                // The popup is anchored on view_bottom. A new adapter is built every time it
                // opens, from the current hobby list and the last confirmed positions.
                popWindowHomem = new PopWindowHome.Builder(PerfectInformationActivity.this)
                        .setStyle(PopWindowHome.PopWindowStyle.PopUp).setView(dialogView).show(view_bottom);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_perfect_information_list);
                TextView tv_perfect_submit = (TextView) dialogView.findViewById(R.id.tv_perfect_information_like_submit);
                perfectInformationLikeAdapter = new PerfectInformationLikeAdapter(PerfectInformationActivity.this,
                        R.layout.item_perfect_information_like_list, hobbysBeanList, integerList);
                // Three hobbies per row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setAdapter(perfectInformationLikeAdapter);
                recyclerView.setNestedScrollingEnabled(false);

                tv_perfect_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String likeName = "";
                        integerList.clear();
                        category.clear();
                        // integerList now refers to the adapter's choice list, and each position
                        // in it is mapped to its hobby id and name. For example, positions [0, 2]
                        // over hobbies A, B and C give category [idA, idC] and likeName "A,C,",
                        // which is trimmed to "A,C".
                        integerList = perfectInformationLikeAdapter.getMoreChoice();

                        for (int i = 0; i < integerList.size(); i++) {
                            category.add(hobbysBeanList.get(integerList.get(i)).getId());
                            likeName = likeName + hobbysBeanList.get(integerList.get(i)).getName() + ",";
                        }
                        // The trailing comma is cut off, and an empty selection leaves the text
                        // empty.
                        tv_perfect_information_like.setText(likeName.length() > 0
                                ? likeName.substring(0, likeName.length() - 1) : "");
                        popWindowHomem.dismiss();
                    }
                });

                perfectInformationLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Passes the tapped position to the adapter's choiceState. Nothing reaches
                        // category until the confirm button is pressed.
                        perfectInformationLikeAdapter.choiceState(position);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A community is accepted only with RESULT_OK and this screen's request code. The four
        // extras come from the map search screen.
        if (resultCode == RESULT_OK && requestCode == SELECT_COMMUNITY_REQUEST_CODE) {
            mCommunityName = data.getStringExtra("address");
            mCommunityProvinceCode = data.getStringExtra("provinceCode");
            mCommunityCityCode = data.getStringExtra("cityCode");
            mCommunityDistrictCode = data.getStringExtra("districtCode");

            tv_sel_community.setText(mCommunityName);

            checkEnableSubmitInfo();
        }
        else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first item is used, which matches maxSelectNum(1), and its compressed path
            // is taken because compress(true) was requested. A null or empty list leaves the
            // current avatar in place.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                mAvatarPath = list.get(0).getCompressPath();
                Glide.with(PerfectInformationActivity.this).load(mAvatarPath).into(iv_mine_main_image_head);

                checkEnableSubmitInfo();
            }
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The date is stored in the DateUtils.dateFormatYMD form, and this same string is shown,
        // sent and saved.
        birthday = DateUtils.getStringByFormat(date, DateUtils.dateFormatYMD);
        tv_perfect_information_birth.setText(birthday);
        checkEnableSubmitInfo();
    }

    @Override
    public void getMediaData(String mediaUrl, String fileName) {
        // The uploaded URL is stored in mAvatarUrl before posting, so onSuccess saves the same
        // URL. mAvatarPath is kept, so a later submit uploads the file again.
        upLoadPerfectData(mAvatarUrl = mediaUrl);
    }

    @Override
    public void onUploadFail(String error) {
        // Nothing is posted after a failed upload and the form keeps its values, so the user can
        // submit again.
        T.show("头像上传失败");
    }
}
