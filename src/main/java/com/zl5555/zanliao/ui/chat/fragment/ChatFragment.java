/*
 * Customizes the inherited chat screen. It chooses the extend-menu entries for each chat type,
 * stamps outgoing messages with sender and recipient profile attributes and the burn-after-reading
 * flag, and turns picker and red-packet results into messages. It also maps marked text messages
 * to custom row type codes. The public static fields are shared state: message stamping and the
 * product card read them. When chatHouseType is 1, setUpView sends one product card and resets the
 * flag. Because setUpView registers the fragment as its own helper, the inherited code calls back
 * into onSetMessageAttributes, onExtendMenuItemClick, onMessageBubbleClick and the avatar handlers
 * defined here.
 */
package com.zl5555.zanliao.ui.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.mark.maplication.AMapActivity;
import com.zl5555.john.library.PopWindowHome;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.app.DemoHelper;
import com.zl5555.zanliao.chat.domain.EmojiconExampleGroupData;
import com.zl5555.zanliao.chat.domain.RobotUser;
import com.zl5555.zanliao.ui.MainActivity;
import com.zl5555.zanliao.ui.chat.ui.ConferenceActivity;
import com.zl5555.zanliao.ui.chat.ui.SendRedPacketActivity;
import com.zl5555.zanliao.ui.chat.ui.VideoCallActivity;
import com.zl5555.zanliao.ui.chat.ui.VoiceCallActivity;
import com.zl5555.zanliao.ui.community.activity.GoodsDetailsActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.news.ui.GroupDetailActivity;
import com.zl5555.zanliao.ui.news.ui.PeopleMainSettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own EaseChatFragmentHelper, so the callbacks below run for every message, click and
 * menu action of the base fragment.
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

	/**
	 * Extend-menu ids passed to registerExtendMenuItem and matched in onExtendMenuItemClick; the
	 * location entry uses the literal id 3 instead of a constant.
	 */
	private static final int ITEM_VIDEO = 11;
	private static final int ITEM_FILE = 12;
	private static final int ITEM_VOICE_CALL = 13;
	private static final int ITEM_VIDEO_CALL = 14;
	private static final int ITEM_CONFERENCE_CALL = 15;
	private static final int ITEM_LIVE =16;
	private static final int ITEM_PIC_SHOOT =17;
	private static final int ITEM_PILLOW_TALK =18;

	/**
	 * Row type codes returned by getCustomChatRowType, where 0 means the message gets no custom
	 * row.
	 */
	private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
	private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
	private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
	private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
	private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
	private static final int MESSAGE_TYPE_LIVE_INVITE = 6;

	private static final int MESSAGE_TYPE_RECALL = 9;
	private static final int ITEM_RED_PACKET =19 ;

	/**
	 * Static, so these values outlive any single fragment and are read by onSetMessageAttributes,
	 * showHouse, onAvatarClick and the red packet launch.
	 */
	public static String id="";
	public static String type="";
	public static String userId="";
	public static String houseId="";
	public static String housePic="";
	public static String houseName="";
	public static String housePrice="";
	public static String userPic="";
	public static String userName="";
	/**
	 * A value of 1 makes the next setUpView send one product card; it is reset to 0 there so the
	 * card is not sent again.
	 */
	public static int chatHouseType=0;

	/**
	 * Request codes matched in onActivityResult; the red packet (6) and map (1) screens use
	 * literal codes instead.
	 */
	private final static int REQUEST_CODE_GROUP_DETAIL = 13;
	private final static int REQUEST_CODE_SELECT_FILE = 12;
	private final static int REQUEST_CODE_SELECT_VIDEO = 11;
	private final static int REQUEST_CODE_CONTEXT_MENU = 14;
	private final static int REQUEST_CODE_SELECT_AT_USER = 15;

	/**
	 * if it is chatBot
	 */
	private boolean isRobot;
	/**
	 * Holds the most recently shown popup, so each button listener dismisses the popup that was
	 * just opened.
	 */
	private PopWindowHome popWindowHomem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Message roaming is on only when the app model enables it and the chat is not a chat room
		// (chatType 3).
		return super.onCreateView(inflater, container, savedInstanceState,
				DemoHelper.getInstance().getModel().isMsgRoaming() && chatType != 3);
	}

	@Override
	protected boolean turnOnTyping() {
		return DemoHelper.getInstance().getModel().isShowMsgTyping();
	}

	@Override
	protected void setUpView() {
		// Registered ahead of super.setUpView so the inherited setup already has this class as its
		// callback helper.
		setChatFragmentHelper(this);
		// Only one-to-one chats can be with a robot; the flag later adds em_robot_message to every
		// outgoing message.
		if(chatType == 1){
			Map<String, RobotUser> robotMap = DemoHelper.getInstance().getRobotList();
			if(robotMap != null && robotMap.containsKey(toChatUsername)){
				isRobot = true;
			}
		}
		super.setUpView();
		titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the chat is the only activity in its task, MainActivity is opened with a
				// "home" extra before the chat closes, so leaving the chat lands on the main
				// screen.
				if(EasyUtils.isSingleActivity(getActivity())) {
					Intent intent = new Intent(getActivity(), MainActivity.class);
					intent.putExtra("home","home");
					startActivity(intent);
				}
				onBackPressed();
			}
		});
		// The product-card path sends the card and skips both the extra emoji group and the group
		// text watcher.
		if(chatHouseType==1){
			chatHouseType=0;
			showHouse();
		}else{
			((EaseEmojiconMenu)inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());
			if(chatType == 2){
				inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if(count == 1){
							"@".equals(String.valueOf(s.charAt(start)));
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
			}
		}


	}

	@Override
	protected void registerExtendMenuItem() {
		// The base items are registered first. One-to-one chats then get five more entries and
		// group or room chats get three, with the voice-call label wired to ITEM_LIVE for groups.
		super.registerExtendMenuItem();
		if(chatType == 1) {
			inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.ease_chat_takepic_second, ITEM_VOICE_CALL, extendMenuItemClickListener);
			inputMenu.registerExtendMenuItem("拍摄", R.drawable.ease_chat_takepic_third, ITEM_PIC_SHOOT, extendMenuItemClickListener);
			inputMenu.registerExtendMenuItem(R.string.attach_location, R.drawable.ease_chat_takepic_forth, 3, extendMenuItemClickListener);
			inputMenu.registerExtendMenuItem("悄悄话",R.drawable.ease_chat_input_menu_pillow_talk,ITEM_PILLOW_TALK,extendMenuItemClickListener);
			inputMenu.registerExtendMenuItem("红包",R.drawable.ease_chat_input_menu_red_packet,ITEM_RED_PACKET,extendMenuItemClickListener);

		}else if(chatType == 2 || chatType == 3){
			inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.ease_chat_takepic_second, ITEM_LIVE, extendMenuItemClickListener);
			inputMenu.registerExtendMenuItem("拍摄", R.drawable.ease_chat_takepic_third, ITEM_PIC_SHOOT, extendMenuItemClickListener);
			inputMenu.registerExtendMenuItem(R.string.attach_location, R.drawable.ease_chat_takepic_forth, 3, extendMenuItemClickListener);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class handles the result first; this switch acts only on RESULT_OK.
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_SELECT_VIDEO: //发送选中的视频
					if (data != null) {
						// A JPEG thumbnail at quality 100 is written to a timestamp-named file in
						// the image path. The video is then sent with that thumbnail path and the
						// "dur" duration, which defaults to 0.
						int duration = data.getIntExtra("dur", 0);
						String videoPath = data.getStringExtra("path");
						File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
						try {
							FileOutputStream fos = new FileOutputStream(file);
							Bitmap bitmap = null;
							bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
							fos.close();
							sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					break;
				case REQUEST_CODE_SELECT_FILE: //发送选中的文件
					if (data != null) {
						Uri uri = data.getData();
						if (uri != null) {
							sendFileByUri(uri);
						}
					}
					break;
				case REQUEST_CODE_SELECT_AT_USER:
					if (data != null) {
						String username = data.getStringExtra("username");
						inputAtUsername(username, false);
					}
					break;
				// Matches the request code used when opening SendRedPacketActivity. The "[红包]"
				// text carries isRed, money and blessing_words, and isRed later keeps the fire
				// flag off this message.
				case 6:
					//追加money，祝福语消息
					String amount = data.getStringExtra("amount");
					String blessing = data.getStringExtra("blessing");
					final EMMessage message = EMMessage.createTxtSendMessage("[红包]", toChatUsername);
					message.setAttribute("isRed",true);
					message.setAttribute("money",amount);
					message.setAttribute("blessing_words",blessing);
					sendMessage(message);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
		// Robot chats tag each outgoing message so the receiving side can treat it as a robot
		// message.
		if(isRobot){
			//设置消息extension
			message.setAttribute("em_robot_message", isRobot);
		}
		try {
			// Prefixing "" turns whatever SP stores into a string. Sender fields come from
			// preferences and recipient fields from the static fields, and groupCover reuses
			// userPic.
			message.setAttribute("from_userId", ""+SP.get(getContext(), SpContent.userId,""));
			message.setAttribute("headPic", ""+SP.get(getContext(),SpContent.userPic,""));
			message.setAttribute("nickName", ""+SP.get(getContext(),SpContent.userNick,""));
			message.setAttribute("to_userId", id);
			message.setAttribute("toHeadPic", userPic);
			message.setAttribute("toNickName", userName);
			message.setAttribute("groupCover", userPic);
			// 是否红包消息
			boolean isRed = message.getBooleanAttribute("isRed", false);
			// 是否商品分享
			boolean isGoodsShare = message.getBooleanAttribute("isGoodsShare", false);
			// 阅后即焚
			//1. 图片、文字、语音有阅后即焚的特权
			//2. 商品分享中的红包，商店等信息除外
			if (
					// 文字类型
					(message.getType() == EMMessage.Type.TXT && (!isRed && !isGoodsShare)) ||
							// 视频类型
							message.getType() == EMMessage.Type.VIDEO ||
							// 语音
							message.getType() == EMMessage.Type.VOICE ||
							// 图片
							message.getType() == EMMessage.Type.IMAGE
					) {
				// Only plain text, video, voice and image messages carry the fire flag. For
				// example, a text message with isRed true matches none of these branches and gets
				// no fire attribute.
				message.setAttribute("fire", ChatFragment.this.isFire);
			}
		} catch (Exception e) {
			// A failure here skips every attribute after the one that threw, but the message is
			// still returned to the caller unstamped from that point on.
			e.printStackTrace();
		}
	}

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		return new CustomChatRowProvider();
	}

	@Override
	public void onEnterToChatDetails() {
		// Group chats open group details for a result; one-to-one chats open the person settings
		// page; chat rooms do nothing.
		if (chatType == 2) {
			startActivityForResult(new Intent(getActivity(),GroupDetailActivity.class).putExtra("groupId",toChatUsername), REQUEST_CODE_GROUP_DETAIL);

		}else if(chatType==1){
			//进入的个人资料详情页
			startActivity(new Intent(getActivity(), PeopleMainSettingActivity.class).putExtra("nickname",userName).putExtra("toChatUsername",toChatUsername));
		}
		else if (chatType == 3) {

		}
	}

	@Override
	public void onAvatarClick(String username) {
		// Clicks on your own avatar are ignored. Other avatars open the profile of the static
		// userId, not of the clicked username.
		String myHxId = ""+SP.get(getActivity(),SpContent.userHxinid,"");
		//头像点击
		if(chatType == 1&&!username.equals(myHxId)){
			Intent in = new Intent( getActivity(), PeopleMainActivity.class );
			in.putExtra( "userId", userId);
			startActivity( in );
		}

	}

	@Override
	public void onAvatarLongClick(String username) {
		// A long press inserts an @mention of that user into the input box.
		inputAtUsername(username);
	}

	@Override
	public void onCmdMessageReceived(List<EMMessage> messages) {
		super.onCmdMessageReceived(messages);
	}

	@Override
	public void onMessageBubbleLongClick(EMMessage message) {
		// Sent messages return at once; received ones also reach the end without any action.
		if(message.direct() == EMMessage.Direct.SEND){
			return;
		}
	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		switch (itemId) {
			case ITEM_PILLOW_TALK:
				// Toggles burn-after-reading for later messages; onSetMessageAttributes and
				// showHouse read isFire when a message is built.
				isFire =!isFire;
				inputMenu.togglePillowTalkMode(isFire);
				break;
			case ITEM_RED_PACKET:
				Intent intent = new Intent(getActivity(), SendRedPacketActivity.class);
				// Request code 6 brings the amount and blessing back to the red packet case in
				// onActivityResult.
				intent.putExtra("_id",id);
				startActivityForResult(intent, 6);
				break;
			case ITEM_FILE: //文件
				selectFileFromLocal();
				break;
			case ITEM_VOICE_CALL:
				// Shows a two-button popup: the first button starts a voice call and the second a
				// video call.
				View dialogView = View.inflate(getActivity(),R.layout.chat_bottom_dialog, null);
				popWindowHomem = new PopWindowHome.Builder(getActivity())
						.setStyle(PopWindowHome.PopWindowStyle.PopUp)
						.setView(dialogView)
						.show();
				TextView shareView=dialogView.findViewById(R.id.tv_mine_main_share);
				TextView faleView=dialogView.findViewById(R.id.tv_mine_main_fale);
				shareView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						popWindowHomem.dismiss();
						startVoiceCall();
					}
				});
				faleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						popWindowHomem.dismiss();
						startVideoCall();
					}
				});
				break;
			case ITEM_LIVE:
				View dialogView2 = View.inflate(getActivity(),R.layout.chat_bottom_dialog, null);
				popWindowHomem = new PopWindowHome.Builder(getActivity())
						.setStyle(PopWindowHome.PopWindowStyle.PopUp)
						.setView(dialogView2)
						.show();
				TextView shareView2=dialogView2.findViewById(R.id.tv_mine_main_share);
				TextView faleView2=dialogView2.findViewById(R.id.tv_mine_main_fale);
				// Only the labels change; both buttons start the same conference call for this
				// conversation.
				shareView2.setText("会议模式");
				faleView2.setText("互动模式");
				shareView2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						popWindowHomem.dismiss();
						ConferenceActivity.startConferenceCall(getActivity(), toChatUsername);
					}
				});
				faleView2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						popWindowHomem.dismiss();
						ConferenceActivity.startConferenceCall(getActivity(), toChatUsername);
					}
				});
				break;
			case ITEM_PIC_SHOOT:
				selectPicFromCamera();
				break;
			case 3: //地图
				// The map is opened with request code 1, which has no case in the switch here, so
				// only super.onActivityResult can act on its result.
				startActivityForResult(new Intent(getActivity(), AMapActivity.class), 1);
				break;
			default:
				break;
		}
		//keep exist extend menu
		return false;
	}

	/**
	 * select file
	 */
	protected void selectFileFromLocal() {
		// Accepts any MIME type from openable sources; the chosen Uri comes back under
		// REQUEST_CODE_SELECT_FILE and is sent as a file.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
	}

	/**
	 * make a voice call
	 */
	protected void startVoiceCall() {
		// Without a server connection only a toast is shown and no call screen opens.
		if (!EMClient.getInstance().isConnected())
			Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
		else {
			String nickName="";
			EaseUser easeUser =EaseUserUtils.getUserInfo(toChatUsername);
			//使用昵称
			if (!easeUser.getNickname().equals(toChatUsername)){
				nickName =easeUser.getNickname();
			}else {
				//使用用户传来的name: a received message names the contact as its sender
				EMMessage lastMessage = conversation.getLastMessage();
				String toNickName = lastMessage != null ? lastMessage.getStringAttribute(lastMessage.direct() == EMMessage.Direct.RECEIVE ? "nickName" : "toNickName",null) : toChatUsername;
				nickName =toNickName;
			}

			startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername).
					putExtra("isComingCall", false).putExtra("nickName", nickName));
			inputMenu.hideExtendMenuContainer();
		}
	}

	/**
	 * make a video call
	 */
	protected void startVideoCall() {
		// Unlike the voice call, no nickName extra is passed to the video call screen.
		if (!EMClient.getInstance().isConnected())
			Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
		else {
			startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
					.putExtra("isComingCall", false));
			inputMenu.hideExtendMenuContainer();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void showHouse(){
		// Builds the product card as a text message flagged with cards. It takes the shop fields
		// from the static fields and fills the profile and fire attributes itself.
		EMMessage message = EMMessage.createTxtSendMessage("商品消息", toChatUsername);
		message.setAttribute("cards",true);
		message.setAttribute("shopPic",housePic);
		message.setAttribute("shopName",houseName);
		message.setAttribute("shopPrice",housePrice);
		message.setAttribute("type",type);
		message.setAttribute("shopID",houseId);
		message.setAttribute("headPic",""+ SP.get(getContext(),SpContent.userPic,""));
		message.setAttribute("from_userId",""+ SP.get(getContext(), SpContent.userId,""));
		message.setAttribute("nickName",""+ SP.get(getContext(),SpContent.userNick,""));
		message.setAttribute("to_userId",id);
		message.setAttribute("toHeadPic",userPic);
		message.setAttribute("toNickName",userName);
		message.setAttribute("fire", isFire);

		// One-to-one chats keep the message's default chat type; only 2 and 3 switch it to group
		// or room.
		if(chatType==2){
			message.setChatType(EMMessage.ChatType.GroupChat);
		} else if (chatType==3) {
			message.setChatType(EMMessage.ChatType.ChatRoom);
		}
		// Sent straight through the chat manager, then the list is refreshed so the card appears
		// at once.
		EMClient.getInstance().chatManager().sendMessage(message);
		messageList.refresh();
	}

	/**
	 * 自定义气泡点击
	 *
	 * @param message
	 * @return
	 */
	@Override
	public boolean onMessageBubbleClick(final EMMessage message) {

		// Only goods-share text messages are handled; returning false leaves every other bubble to
		// the default behavior.
		boolean isGoodsShare = message.getBooleanAttribute("isGoodsShare", false);

		if (message.getType() == EMMessage.Type.TXT) {
			if (isGoodsShare) {
				String type = message.getStringAttribute("type", "");
				Intent intent;
				intent = new Intent(getContext(), GoodsDetailsActivity.class);
				intent.putExtra("_id", message.getStringAttribute("goodsId", ""));
				intent.putExtra("_extend", message.getStringAttribute("shopId", ""));
				// A non-empty type is forwarded as-is. Without one, the screen opens in "store"
				// mode and also receives goodsDetailId.
				if (type != null && type.length() > 0) {
					intent.putExtra("_type", message.getStringAttribute("type", ""));
				} else {
					intent.putExtra("_type", "store");
					intent.putExtra("_data", message.getStringAttribute("goodsDetailId", ""));
				}
				// Returning true marks the click as consumed after the goods screen is launched.
				getActivity().startActivity(intent);
				return true;
			}
		}
		return false;
	}

	/**
	 * chat row provider
	 */
	private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
		/**
		 * Reports 14 custom row types to the adapter, although this provider returns codes 0
		 * through 9.
		 */
		@Override
		public int getCustomChatRowTypeCount() {
			//used to count the number of different chat row types
			return 14;
		}

		@Override
		public int getCustomChatRowType(EMMessage message) {
			// Checks run in order: voice call, video call, recall, a non-empty conferenceId, then
			// an "invite" em_conference_op. For example, a received text with is_video_call true
			// returns 4, and any non-text message returns 0.
			if(message.getType() == EMMessage.Type.TXT){
				if(message.getBooleanAttribute("is_voice_call", false)){
					return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
				}else if(message.getBooleanAttribute("is_video_call", false)){
					return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
				}else if(message.getBooleanAttribute("message_recall", false)) {
					return  MESSAGE_TYPE_RECALL;
				}else if (!"".equals(message.getStringAttribute("conferenceId","")))//根据发送的conferenceid进行判定
				{
					return MESSAGE_TYPE_CONFERENCE_INVITE;
				}else if("invite".equals(message.getStringAttribute("em_conference_op",""))){//根据发送的conference_op进行判定
					return MESSAGE_TYPE_LIVE_INVITE;
				}
			}
			return 0;
		}

		@Override
		public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
			return null;
		}

	}
}
