/*
 * Collects a description and a join mode for a new group, then creates it in two steps: submitting
 * uploads the cover image passed in through the intent, and the upload callback sends the
 * create-group request with the uploaded object name as cover. The wait dialog shown on submit
 * stays up across both steps and is closed by whichever step ends the flow: upload failure, a
 * network error or the server reply. On success an event named "createGroup" is posted on the
 * default EventBus and the screen closes.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.dialog.WaitDialog;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.oss.AliyunOSSClient;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class PerfectGroupActivity extends BaseToolbarActivity implements HttpCallBack,AliyunOSSClient.AliyunResultCallback {
	@Bind(R.id.et_perfect_group_input)
	EditText et_perfect_group_input;
	@Bind(R.id.tv_perfect_group_submit)
	TextView tv_perfect_group_submit;
	@Bind(R.id.iv_perfect_group_select)
	ImageView iv_perfect_group_select;
	@Bind(R.id.iv_perfect_group_select_second)
	ImageView iv_perfect_group_select_second;
	
	private WaitDialog mWaitDialog;
	private AliyunOSSClient mOSSClient;
	/**
	 * categoryId, name and the cover path come from the intent in initView and are sent unchanged;
	 * only the description and join mode are chosen on this screen.
	 */
	private String categoryId = "";
	private String name = "";
	private String open = "";
	private String mGroupCoverPath = "";

	@Override
	public void showLoadingDialog() {

	}

	@Override
	public void showErrorMessage(String errorCode) {
		mWaitDialog.dismiss();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_perfect_group;
	}

	@Override
	protected void initView() {
		super.initView();

		setTitleName("完善群信息");

		Intent intent = getIntent();
		categoryId = intent.getStringExtra("categoryId");
		name = intent.getStringExtra("name");
		mGroupCoverPath = intent.getStringExtra("cover");

		et_perfect_group_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The submit label is selected and clickable only while the description is
				// non-empty; clearing the text disables it again.
				if(s.toString().equals("")){
					tv_perfect_group_submit.setSelected(false);
					tv_perfect_group_submit.setClickable(false);
				}else{
					tv_perfect_group_submit.setSelected(true);
					tv_perfect_group_submit.setClickable(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// The OSS client is fetched, initialised with this context and given this activity as its
		// callback before any submit, because getMediaData and onUploadFail are how upload results
		// come back here.
		mOSSClient = AliyunOSSClient.getInstance();
		mOSSClient.init(this); // 传入上下文，初始化ossClient
		mOSSClient.setResultCallBack(this); //阿里云回调
		mWaitDialog = new WaitDialog(this);
	}

	/**
	 * 创建群聊接口
	 * @param s
	 */
	private void uploadData(String s){
		HashMap<String, String> params = new HashMap<>();
		params.put("categoryId", categoryId);
		params.put("description", et_perfect_group_input.getText().toString());
		params.put("name", name);
		params.put("adminId", SP.get(this, SpContent.userId, "") + "");
		params.put("cover", s);
		params.put("number", "50");
		// Until a row is tapped, open keeps its initial "", so the request sends type "2".
		params.put("type", "only".equals(open) ? "1" : "2");
		params.put("invisibility", "2");
		HttpUtils.doPost(this, 24, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
	}

	@Override
	public void onSuccess(int whatApi, String response) {
		switch(whatApi){
			case 24:
				ReleaseSuccessBean bean = GsonUtil.toObj(response,ReleaseSuccessBean.class);
				// The dialog is closed before errorCode is checked, so it goes away on both
				// outcomes; "0" counts as success and any other code shows the server msg.
				mWaitDialog.dismiss();
				if(bean.getErrorCode().equals("0")){
					EventBus.getDefault().post(new EventData("createGroup"));
					T.show("创建成功");
					finish();
				}else{
					T.show(bean.getMsg());
				}
				break;
		}
	}


	@OnClick({R.id.tv_perfect_group_submit,R.id.rl_perfect_group_second,R.id.rl_perfect_group_first})
	public void onClick(View view){
		switch(view.getId()){
			case R.id.tv_perfect_group_submit:
				mWaitDialog.show();
				// Only starts the upload; the create request is sent later from getMediaData.
				mOSSClient.asyncPutImage(mGroupCoverPath, null, null, "");
				break;
			case R.id.rl_perfect_group_first:
				iv_perfect_group_select.setVisibility(View.VISIBLE);
				iv_perfect_group_select_second.setVisibility(View.INVISIBLE);
				// open picks the join mode sent as type: "" anyone may join ("2"), "only" the
				// owner approves ("1").
				open = "";
				break;
			case R.id.rl_perfect_group_second:
				iv_perfect_group_select.setVisibility(View.INVISIBLE);
				iv_perfect_group_select_second.setVisibility(View.VISIBLE);
				open = "only";
				break;
		}
	}


	@Override
	public void getMediaData(String object, String path) {
		// object, as reported by the upload client for the stored cover, becomes the cover
		// parameter of the create request.
		uploadData(object);
	}

	@Override
	public void onUploadFail(String object) {
		// The dialog shown by submit is closed on failure, and the user sees only the
		// toast.
		mWaitDialog.dismiss();
		T.show("头像上传失败");
	}
}
