/*
 * Shows a chat group's settings screen and runs its actions as numbered POST requests whose
 * replies all come back to onSuccess under the same number. Each onResume sends request 8 for the
 * group and 49 for the message switch status. A successful reply 8 stores the server id in notHid
 * and only then sends 9 for the member list, which fills the horizontal member row and sets isType
 * to "0", "1" or "2". isType and notHid then decide which rows are visible, which request (51 or
 * 52) the exit button sends, and which ids go to the screens this one opens.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.homepage.bean.GroupDetailBean;
import com.zl5555.zanliao.ui.homepage.bean.GroupPeopleBean;
import com.zl5555.zanliao.ui.homepage.ui.GroupPeopleListActivity;
import com.zl5555.zanliao.ui.homepage.ui.LiaoGroupmManagerActivity;
import com.zl5555.zanliao.ui.homepage.ui.ReportPeopleActivity;
import com.zl5555.zanliao.ui.news.adapter.GroupDetailPeopleAdapter;
import com.zl5555.zanliao.ui.news.bean.CanSendMessageBean;
import com.zl5555.zanliao.ui.news.bean.EditMineNickBean;
import com.zl5555.zanliao.ui.news.bean.PeopleListBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDetailActivity extends BaseActivity implements HttpCallBack {

	@Bind(R.id.tv_edit_pet_middle)
	TextView tv_edit_pet_middle;
	@Bind(R.id.tv_edit_pet_save)
	TextView tv_edit_pet_save;
	@Bind(R.id.rv_group_detail_chengyuan)
	RecyclerView rv_group_detail_chengyuan;
	@Bind(R.id.rv_group_detail_head)
	RoundedImageView rv_group_detail_head;
	@Bind(R.id.tv_group_detail_nickname)
	TextView tv_group_detail_nickname;
	@Bind(R.id.tv_group_detail_content)
	TextView tv_group_detail_content;
	@Bind(R.id.iv_group_detail_send)
	ImageView iv_group_detail_send;
	@Bind(R.id.tv_group_detail_go)
	TextView tv_group_detail_go;
	@Bind(R.id.li_group_detail_add)
	LinearLayout li_group_detail_add;
	@Bind(R.id.rl_group_detail_manager)
	RelativeLayout rl_group_detail_manager;

	/**
	 * groupId comes from the launching Intent and keys requests 8 and 49 and the chat
	 * conversation. notHid is the id returned in reply 8 and keys requests 9, 51, 52 and 53, so
	 * until that reply succeeds those requests carry an empty id.
	 */
	String groupId = "";
	String notHid = "";
	/**
	 * The stored user id, compared against every person's id in reply 9 to work out isType.
	 */
	String mine_id = "";
	/**
	 * Pairs with the switch icon: "2" goes with icon_group_manager_switch_no and "1" with
	 * icon_group_manager_switch. It starts empty, so a tap before reply 49 arrives sets it to "2".
	 */
	String isMian = "";
	/**
	 * Only assigned in reply 9. If mine_id matches nobody there, it keeps its earlier value, which
	 * is empty on first load.
	 */
	String isType = "";
	/** The group from response 8; its settings go to the group-management screen. */
	GroupDetailBean.BodyBean.GroupsBean groups;
	/**
	 * Rebuilt from scratch on each reply 9 and handed to a new adapter.
	 */
	List<PeopleListBean> listBeans = new ArrayList<>();

	@Override
	protected void initView() {
		super.initView();

		// Appending "" turns whatever SP.get returns into a String for the equals checks in reply
		// 9.
		mine_id = SP.get(this, SpContent.userId, "") + "";
		groupId = getIntent().getStringExtra("groupId");
		tv_edit_pet_middle.setText("群聊设置");
		// INVISIBLE rather than GONE, so the share button keeps its layout space even though its
		// text and colour are set.
		tv_edit_pet_save.setVisibility(View.INVISIBLE);
		tv_edit_pet_save.setText("分享群");
		tv_edit_pet_save.setTextColor(getResources().getColor(R.color.home_search_top));

	}

	/**
	 * Reads notHid, so it is only called from reply 8 after notHid has been assigned.
	 */
	private void getGroupPeopleData() {

		Map<String, String> map = new HashMap<>();
		map.put("id", notHid + "");

		HttpUtils.doPost(this, 9, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

	}

	/**
	 * Uses the key igroupId with the Intent groupId. Reply 49 sets isMian and the switch icon.
	 */
	private void SelectuserAdmin() {

		Map<String, String> map = new HashMap<>();
		map.put("igroupId", groupId + "");
		map.put("token", SP.get(this, SpContent.userToken, "") + "");

		HttpUtils.doPost(this, 49, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

	}

	private void getGroupDetail() {

		Map<String, String> map = new HashMap<>();
		map.put("groupId", groupId + "");
		map.put("token", SP.get(this, SpContent.userToken, "") + "");

		HttpUtils.doPost(this, 8, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

	}

	/**
	 * Dissolve (51) and leave (52) both send notHid, not the Intent groupId. On success each reply
	 * closes this screen.
	 */
	private void DissGroup() {

		Map<String, String> map = new HashMap<>();
		map.put("groupId", notHid + "");
		map.put("token", SP.get(this, SpContent.userToken, "") + "");

		HttpUtils.doPost(this, 51, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

	}

	private void BackGroup() {

		Map<String, String> map = new HashMap<>();
		map.put("groupId", notHid + "");
		map.put("token", SP.get(this, SpContent.userToken, "") + "");

		HttpUtils.doPost(this, 52, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

	}

	@OnClick({R.id.iv_edit_pet_back, R.id.rl_group_detail, R.id.rl_group_detail_manager, R.id.rl_group_detail_message, R.id.rl_group_detail_nick,
			R.id.rl_group_detail_search, R.id.rl_group_detail_clear, R.id.rl_group_detail_report, R.id.tv_group_detail_go,
			R.id.rl_group_detail_main, R.id.iv_group_detail_send, R.id.rv_group_main_people})
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.iv_edit_pet_back:
				finish();
				break;
			case R.id.rl_group_detail_main:
				intent = new Intent(this, NewsGroupMainActivity.class);
				intent.putExtra("groupId", groupId);
				intent.putExtra("isType", isType);
				startActivity(intent);
				break;
			case R.id.rv_group_main_people:
				Intent intent1 = new Intent(this, GroupAddFriendsActivity.class);
				intent1.putExtra("groupId", groupId);
				intent1.putExtra("id", notHid);
				startActivity(intent1);
				break;
			case R.id.rl_group_detail_report:
				intent = new Intent(this, ReportPeopleActivity.class);
				startActivity(intent);
				break;
			case R.id.rl_group_detail_search:
				Intent intent2 = new Intent(this, GroupSearchActivity.class);
				intent2.putExtra("groupId", groupId);
				intent2.putExtra("id", notHid);
				startActivity(intent2);
				break;
			case R.id.rl_group_detail:
				Intent intent3 = new Intent(this, GroupPeopleListActivity.class);
				intent3.putExtra("id", notHid);
				startActivity(intent3);
				break;
			case R.id.rl_group_detail_clear:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("友情提示")
						.setMessage("确定清空群昵称的聊天记录吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface di, int i) {
								di.dismiss();
								// Deletes the group conversation together with its messages.
								// getConversation with create set to true then sets up an empty
								// GroupChat conversation under the same groupId.
								EMClient.getInstance().chatManager().deleteConversation(groupId, true);
								EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat, true);

							}
						})
						.setNegativeButton("取消", null);
				AlertDialog dialog = builder.create();
				dialog.show();
				// getButton only returns the buttons once show() has built them, which is why the
				// colours are set after show.
				dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.home_all_pink));
				dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.home_search_top));
				break;
			case R.id.tv_group_detail_go:
				String str = "";
				// Only isType "0" picks the dissolve text and request 51. Every other value,
				// including an unset empty isType, gets the leave text and request 52.
				if (isType.equals("0")) {
					str = "确定解散该群聊？";
				} else {
					str = "确定退出该群聊？";
				}
				AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
				builder1.setTitle("友情提示")
						.setMessage(str)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface di, int i) {
								// isType is checked again at confirmation time, so a reply 9 that
								// arrives while the dialog is open decides the action.
								if (isType.equals("0")) {
									DissGroup();
									di.dismiss();
								} else {
									BackGroup();
									di.dismiss();
								}


							}

						})
						.setNegativeButton("取消", null);
				AlertDialog dialog1 = builder1.create();
				dialog1.show();
				dialog1.getButton(dialog1.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.home_all_pink));
				dialog1.getButton(dialog1.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.home_search_top));
				break;
			case R.id.rl_group_detail_nick:
				Intent intent4 = new Intent(this, EditMineNickInGroupActivity.class);
				intent4.putExtra("groupId", notHid);
				intent4.putExtra("isAdmin", isType);
				startActivity(intent4);
				break;
			case R.id.iv_group_detail_send:
				// The state flips before the server answers: "2" becomes "1" with the switch icon,
				// and anything else becomes "2" with the switch_no icon. If reply 53 fails, only
				// its message is shown, and the new state stays until the next onResume reloads it
				// through 49.
				if (isMian.equals("2")) {
					iv_group_detail_send.setImageResource(R.drawable.icon_group_manager_switch);
					isMian = "1";
				} else {
					isMian = "2";
					iv_group_detail_send.setImageResource(R.drawable.icon_group_manager_switch_no);
				}

				SettingMianData();

				break;
			case R.id.rl_group_detail_message:
				Intent intent5 = new Intent(this, GroupNoticeActivity.class);
				intent5.putExtra("groupId", notHid);
				intent5.putExtra("isType", isType);
				startActivity(intent5);
				break;
			case R.id.rl_group_detail_manager:
				intent = new Intent(this, LiaoGroupmManagerActivity.class);
				intent.putExtra("groupId", groupId);
				intent.putExtra("id", notHid);
				// groups stays null until reply 8 succeeds. Before then these three extras are
				// left out of the intent.
				if (groups != null) {
					intent.putExtra("isAllow", groups.getIsAllow()).putExtra("invisibility", groups.getInvisibility())
							.putExtra("type", groups.getType());
				}
				startActivity(intent);
				break;

		}

	}

	private void SettingMianData() {

		Map<String, String> map = new HashMap<>();
		// Owner "0" and admin "1" send isAdmin "1"; member "2" or an unset isType sends "0".
		String isAdmin = isType.equals("0") || isType.equals("1") ? "1" : "0";
		map.put("groupId", notHid + "");
		map.put("userId", "" + SP.get(this, SpContent.userId, ""));
		map.put("isAdmin", isAdmin + "");
		map.put("isMessage", isMian + "");
		map.put("token", SP.get(this, SpContent.userToken, "") + "");

		HttpUtils.doPost(this, 53, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

	}

	@Override
	public void onSuccess(int code, String result) {
		switch (code) {
			case 8:
				L.e("????????     获取群详情" + result);
				GroupDetailBean groupDetailBean = GsonUtil.toObj(result, GroupDetailBean.class);
				// Only errorCode "0" counts as success; any other code passes the reply's msg to
				// T.show.
				if (groupDetailBean.getErrorCode().equals("0")) {

					Glide.with(this).load(groupDetailBean.getBody().getGroups().getCover()).into(rv_group_detail_head);
					tv_group_detail_nickname.setText(groupDetailBean.getBody().getGroups().getName());
					tv_group_detail_content.setText(groupDetailBean.getBody().getGroups().getDescription());
					// notHid must be set before getGroupPeopleData, which sends it as the id.
					notHid = groupDetailBean.getBody().getGroups().getId();
					groups = groupDetailBean.getBody().getGroups();
					getGroupPeopleData();

				} else {
					T.show(groupDetailBean.getMsg());
				}

				break;
			case 9:
				L.e("????????   群成员    " + result);
				// Cleared first because every onResume sends 8 and then 9 again; without this the
				// member row would repeat.
				listBeans.clear();
				GroupPeopleBean groupPeopleBean = GsonUtil.toObj(result, GroupPeopleBean.class);
				if (groupPeopleBean.getErrorCode().equals("0")) {
					// The body.groups person goes first, then the admins, then the members. For
					// example, one plus 2 admins plus 3 members gives 6 items in that order.
					PeopleListBean bean1 = new PeopleListBean();
					bean1.setHeadPic(groupPeopleBean.getBody().getGroups().getHeadPic());
					bean1.setNickName(groupPeopleBean.getBody().getGroups().getNickName());
					listBeans.add(bean1);

					// Later matches overwrite earlier ones, so the last list that contains mine_id
					// wins. A user listed in both admins and members ends as "2".
					if (groupPeopleBean.getBody().getGroups().getId().equals(mine_id)) {
						isType = "0";
					}

					for (int i = 0; i < groupPeopleBean.getBody().getAdmins().size(); i++) {

						PeopleListBean bean = new PeopleListBean();
						bean.setNickName(groupPeopleBean.getBody().getAdmins().get(i).getNickName());
						bean.setHeadPic(groupPeopleBean.getBody().getAdmins().get(i).getHeadPic());
						listBeans.add(bean);


						if (groupPeopleBean.getBody().getAdmins().get(i).getId().equals(mine_id)) {
							isType = "1";
						}

					}

					for (int j = 0; j < groupPeopleBean.getBody().getMembers().size(); j++) {

						PeopleListBean bean = new PeopleListBean();
						bean.setNickName(groupPeopleBean.getBody().getMembers().get(j).getNickName());
						bean.setHeadPic(groupPeopleBean.getBody().getMembers().get(j).getHeadPic());
						listBeans.add(bean);

						if (groupPeopleBean.getBody().getMembers().get(j).getId().equals(mine_id)) {
							isType = "2";
						}


					}

					// The manager row and add area are shown for "0" and "1" and hidden for
					// anything else. Only "0" gets its own exit-button text.
					if (isType.equals("0")) {
						tv_group_detail_go.setText("解散该群");
						li_group_detail_add.setVisibility(View.VISIBLE);
						rl_group_detail_manager.setVisibility(View.VISIBLE);
					} else {
						if (isType.equals("1")) {
							tv_group_detail_go.setText("退出该群");
							rl_group_detail_manager.setVisibility(View.VISIBLE);
							li_group_detail_add.setVisibility(View.VISIBLE);
						} else {
							tv_group_detail_go.setText("退出该群");
							li_group_detail_add.setVisibility(View.GONE);
							rl_group_detail_manager.setVisibility(View.GONE);
						}

					}


					// A new adapter and layout manager are set on every reply. Nested scrolling is
					// turned off so the horizontal row does not take part in its parent's
					// scrolling.
					GroupDetailPeopleAdapter groupDetailPeopleAdapter = new GroupDetailPeopleAdapter(this, R.layout.item_group_main_people_list, listBeans);
					rv_group_detail_chengyuan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
					rv_group_detail_chengyuan.setAdapter(groupDetailPeopleAdapter);
					rv_group_detail_chengyuan.setNestedScrollingEnabled(false);
				} else {
					T.show(groupPeopleBean.getMsg());
				}
				break;
			case 49:
				CanSendMessageBean canSendMessageBean = GsonUtil.toObj(result, CanSendMessageBean.class);
				if (canSendMessageBean.getErrorCode().equals("0")) {
					// Status 1 gives switch_no and "2", and any other status gives switch and "1".
					// This is the same pairing the click toggle keeps.
					if (canSendMessageBean.getBody().getStatus().equals(1)) {
						iv_group_detail_send.setImageResource(R.drawable.icon_group_manager_switch_no);
						isMian = "2";
					} else {
						iv_group_detail_send.setImageResource(R.drawable.icon_group_manager_switch);
						isMian = "1";
					}

				} else {
					T.show(canSendMessageBean.getMsg());
				}

				break;
			case 53:
				L.e("?????????     群消息免打扰  " + result);
				EditMineNickBean nickBean = GsonUtil.toObj(result, EditMineNickBean.class);
				// Success needs no further work because onClick already switched the icon and
				// isMian.
				if (nickBean.getErrorCode().equals("0")) {

				} else {
					T.show(nickBean.getMsg());
				}

				break;
			case 51:
				L.e("?????  解散群聊   " + result);
				EditMineNickBean bean = GsonUtil.toObj(result, EditMineNickBean.class);
				if (bean.getErrorCode().equals("0")) {
					// Other screens are told through EventBus that the group is gone, as after a
					// leave (52).
					EventBus.getDefault().post(new EventData("dissolveGroup"));
					finish();
				} else {
					T.show(bean.getMsg());
				}

				break;
			case 52:
				L.e("???????     退出群聊   " + result);
				EditMineNickBean backBean = GsonUtil.toObj(result, EditMineNickBean.class);
				if (backBean.getErrorCode().equals("0")) {
					EventBus.getDefault().post(new EventData("dissolveGroup"));
					finish();
				} else {
					T.show(backBean.getMsg());
				}

				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Both requests run on every resume, so coming back from the manager, nick or notice
		// screens reloads the group, members and switch state. Request 9 is not sent here; it
		// follows from reply 8.
		getGroupDetail();

		SelectuserAdmin();


	}

	@Override
	public void showLoadingDialog() {

	}

	@Override
	public void showErrorMessage(String errorMessage) {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_group_detail;
	}
}
