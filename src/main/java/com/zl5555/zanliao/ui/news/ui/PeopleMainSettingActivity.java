/*
 * Shows the chat settings for one conversation partner, whose id and nickname arrive as intent
 * extras. On start it asks the server for the current shield state and draws the switch from it;
 * tapping the switch flips a local flag and image and posts the new state, while the blacklist and
 * clear-history rows first ask for confirmation in a dialog. Every request carries the partner id
 * and the stored user token, and replies come back through onSuccess, which tells them apart by
 * the numeric request code given to doPost.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.app.DemoHelper;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.news.bean.PeopleSettingBean;
import com.zl5555.zanliao.ui.news.bean.PeopleYuehouBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PeopleMainSettingActivity extends BaseActivity implements HttpCallBack{
	protected static final int REQUEST_CODE_CHANGE_NAME = 5;
	@Bind(R.id.tv_edit_pet_middle)
	TextView tv_edit_pet_middle;
	@Bind(R.id.tv_edit_pet_save)
	TextView tv_edit_pet_save;
	@Bind(R.id.tv_people_main_setting_nickname)
	TextView tv_nickname;
	@Bind(R.id.iv_people_main_setting_mian)
	ImageView iv_people_main_setting_mian;
	
	
	private List<DemoHelper.DataSyncListener> syncContactsListeners;

	String toChatUsername = "";
	String status = "";
	String type = "";
	/**
	 * tuisong mirrors the switch: true while the icon shows on, false while it shows off; both the
	 * server reply and a tap keep the two in step.
	 */
	boolean tuisong = true;
	boolean yue = true;
	
	@Override
	public void showLoadingDialog() {

	}

	@Override
	public void showErrorMessage(String errorCode) {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_people_main_setting;
	}

	@Override
	protected void initView() {
		super.initView();
		
		tv_edit_pet_middle.setText("聊天设置");
		tv_edit_pet_save.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		toChatUsername = intent.getStringExtra("toChatUsername"); 
		tv_nickname.setText(intent.getStringExtra("nickname"));
		
		syncContactsListeners = new ArrayList<>();
		// getSelectData runs last, after toChatUsername has been read from the intent, because the
		// request sends it as friendId.
		getSelectData();
	}
	
	private void getSelectData(){
		HashMap<String, String> params = new HashMap<>();
		params.put("friendId", toChatUsername);
		// Appending "" turns whatever SP.get returns into a String; with no token stored, the
		// default "" is sent.
		params.put("token", SP.get(PeopleMainSettingActivity.this, SpContent.userToken, "")+"");
		HttpUtils.doPost(this, 88, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
	}
	
	private void joinInBlack(){
		HashMap<String, String> params = new HashMap<>();
		params.put("blackId", toChatUsername);
		params.put("token", SP.get(PeopleMainSettingActivity.this, SpContent.userToken, "")+"");
		HttpUtils.doPost(this, 48, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
	}
	
	/**
	 * Sends the status and type fields that onClick last assigned, so onClick must set them before
	 * calling this.
	 */
	private void settFenData(){
		HashMap<String, String> params = new HashMap<>();
		params.put("friendId", toChatUsername);
		params.put("token", SP.get(PeopleMainSettingActivity.this, SpContent.userToken, "")+"");
		params.put("status", status);
		params.put("type", type);
		HttpUtils.doPost(this, 89, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
	}
	
	/**
	 * Each response is parsed with the bean type that belongs to its request code; errorCode "0"
	 * marks success, and any other code shows the server's msg as a toast.
	 */
	@Override
	public void onSuccess(int whatApi, String response) {
		switch(whatApi){
		case 88:
			PeopleYuehouBean yueBean = GsonUtil.toObj(response,PeopleYuehouBean.class);
			if(yueBean.getErrorCode().equals("0")){
				// A shield value of "2" starts the switch off; any other value, including "1",
				// shows it on.
				if(yueBean.getBody().getShield().equals("2")){
					tuisong = false;
					iv_people_main_setting_mian.setImageResource(R.drawable.icon_group_manager_switch_no);
				}else{
					tuisong = true;
					iv_people_main_setting_mian.setImageResource(R.drawable.icon_group_manager_switch);
				}
			}else{
				T.show(yueBean.getMsg());
			}
			break;
		case 48:
			ReleaseSuccessBean bean = GsonUtil.toObj(response,ReleaseSuccessBean.class);
			if(bean.getErrorCode().equals("0")){
				T.show("加入黑名单成功");
			}else{
				T.show(bean.getMsg());
			}
			break;
		case 89:
			PeopleSettingBean settingBean = GsonUtil.toObj(response,PeopleSettingBean.class);
			if(settingBean.getErrorCode().equals("0")){
				
			}else{
				T.show(settingBean.getMsg());
			}
			break;
		}
	}
	
	@OnClick({R.id.iv_edit_pet_back,R.id.tv_edit_pet_save,R.id.rl_people_main_clear,R.id.iv_people_main_setting_mian,R.id.rl_people_main_black})
	public void onClick(View view){
		switch(view.getId()){
		case R.id.iv_edit_pet_back:
			finish();
			break;
		case R.id.tv_edit_pet_save:
			finish();
			break;
		// Example: with tuisong true, a tap sets status "2" and type "1", turns the flag false and
		// the icon off, then posts those values; a second tap sends status "1" and turns it back
		// on. The icon changes before the server answers.
		case R.id.iv_people_main_setting_mian:
				type = "1";
				if(tuisong){
					status = "2";
					tuisong = false;
					iv_people_main_setting_mian.setImageResource(R.drawable.icon_group_manager_switch_no);
				}else{
					status = "1";
					tuisong = true;
					iv_people_main_setting_mian.setImageResource(R.drawable.icon_group_manager_switch);
				}
				settFenData();
			break;
		case R.id.rl_people_main_clear:
			//清空聊天记录
			final AlertDialog.Builder aBuilder = new AlertDialog.Builder(PeopleMainSettingActivity.this);
			aBuilder.setTitle("友情提示").setMessage("确定清空和" + tv_nickname.getText() + "的聊天记录吗？").setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Deletes the local conversation together with its messages, then asks for it
					// again with creation allowed, so a conversation with this partner exists
					// again, now empty.
					EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
					EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
				}
			}).setNegativeButton("取消", null);
			AlertDialog dialog = aBuilder.create();
			dialog.show();
			// getButton only returns the buttons once show has built the dialog, so the colours
			// are set after show rather than on the builder.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.home_all_pink));
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.home_search_top));
			break;
		case R.id.rl_people_main_black:
			//加入黑名单
			final AlertDialog.Builder builder = new AlertDialog.Builder(PeopleMainSettingActivity.this);
			builder.setTitle("友情提示").setMessage("加入黑名单后，将不会收到对方发来的消息也看不到对方的动态").setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The blacklist request goes out only from the positive button; cancelling
					// sends nothing.
					joinInBlack();
				}
			}).setNegativeButton("取消", null);
			AlertDialog dialog1 = builder.create();
			dialog1.show();
			dialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.home_all_pink));
			dialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.home_search_top));
			break;
		}
	}
	
}
