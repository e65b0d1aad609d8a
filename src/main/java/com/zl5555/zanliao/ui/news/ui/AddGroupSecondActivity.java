/*
 * Second step of creating a group: the user picks an avatar image and types a group name, then
 * continues to PerfectGroupActivity. That screen receives the category id from the first step, the
 * name and the image path. checkEnableNextStep keeps the next button selected and clickable only
 * while both the avatar path and the name are non-empty. It runs once at start, after each text
 * change and after a picture is picked. The screen registers with EventBus in initView, closes on
 * a 'createGroup' event and unregisters in onDestroy.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.model.EventData;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddGroupSecondActivity extends BaseToolbarActivity {
    @Bind(R.id.rv_add_group_second_head)
    RoundedImageView rv_add_group_second_head;
    @Bind(R.id.et_add_group_second_input)
    EditText et_add_group_second_input;
    @Bind(R.id.tv_add_group_next)
    TextView tv_add_group_next;
    /**
     * Local path of the compressed picked image. It stays null until onActivityResult sets it, and
     * while it is null the next button stays disabled.
     */
    private String mGroupAvatar;
    /**
     * Replaced in initView by the 'categoryId' extra; getStringExtra returns null if the extra is
     * absent.
     */
    private String categoryId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_second;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("填写群昵称");
        this.categoryId = getIntent().getStringExtra("categoryId");
        // Runs once before any input so the button starts disabled, because mGroupAvatar is still
        // null at this point.
        checkEnableNextStep();

        et_add_group_second_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AddGroupSecondActivity.this.checkEnableNextStep();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        EventBus.getDefault().register(this);
    }

    private void checkEnableNextStep() {
        // TextUtils.isEmpty treats null and zero length alike. Example: with an avatar picked but
        // an empty name, the button is unselected and unclickable; once both are filled it becomes
        // selected and clickable.
        if (TextUtils.isEmpty(mGroupAvatar) || TextUtils.isEmpty(et_add_group_second_input.getText())) {
            tv_add_group_next.setSelected(false);
            tv_add_group_next.setClickable(false);
        } else {
            tv_add_group_next.setSelected(true);
            tv_add_group_next.setClickable(true);
        }
    }

    @OnClick({R.id.rv_add_group_second_head, R.id.tv_add_group_next})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.rv_add_group_second_head:
                // Opens the picture selector for exactly one image, with the camera option and
                // compression on and cropping off. The result comes back to onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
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
            case R.id.tv_add_group_next:
                // The name is read when the button is clicked, so it matches the current text. The
                // cover is the compressed path stored by onActivityResult.
                startActivity(new Intent(this, PerfectGroupActivity.class)
                        .putExtra("categoryId", this.categoryId)
                        .putExtra("name", et_add_group_second_input.getText().toString())
                        .putExtra("cover", mGroupAvatar));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK, so the previous avatar and
        // button state are kept.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Takes the compressed path, which compress(true) requested; with one image as both
            // minimum and maximum, index 0 is the chosen picture.
            mGroupAvatar = selectList.get(0).getCompressPath();
            Glide.with(this).load(mGroupAvatar).into(rv_add_group_second_head);
            // Checked again here because a new avatar can complete both conditions without any
            // text change.
            checkEnableNextStep();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 响应接收到的事件
     */
    public void onEventMainThread(EventData data) {
        // Closes this step when a 'createGroup' event arrives, in any letter case; events with
        // other keys are ignored.
        if (data.getKey().equalsIgnoreCase("createGroup")) {
            finish();
        }
    }
}
