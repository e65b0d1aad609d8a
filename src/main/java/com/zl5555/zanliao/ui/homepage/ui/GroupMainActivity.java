/*
 * Shows one group's profile page. initView reads the group ids from the launching Intent, requests
 * the group detail and sets up a scroll effect that fades the header bar and swaps the white and
 * black back icons. onSuccess receives both server replies by request code: code 8 fills the
 * cover, name, tags, description, creation date and member avatars and records the join status in
 * type, and code 16 confirms a join request. onClick reads type to decide whether the add button
 * asks to join or opens the group chat, while the member row opens the member list.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.homepage.adapter.GroupMainPeopleAdapter;
import com.zl5555.zanliao.ui.homepage.adapter.GroupMianSignAdapter;
import com.zl5555.zanliao.ui.homepage.bean.GroupDetailBean;
import com.zl5555.zanliao.ui.homepage.bean.ShenqingAddGroupBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.ObservableScrollView;
import com.zl5555.zanliao.util.T;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Registered as the HTTP callback for both requests. Its own onScrollChanged is empty; the header
 * effect lives in the anonymous scrollViewListener instead.
 */
public class GroupMainActivity extends BaseActivity implements HttpCallBack,ObservableScrollView.ScrollViewListener{


    //基本成员---------------------------------------------------------------------------------------------

    //视图定义
    @Bind(R.id.osv_people_main_detail)
    ObservableScrollView osv_people_main_detail;
    @Bind(R.id.rv_group_main_back)
    RoundedImageView rv_group_main_back;
    @Bind(R.id.iv_people_main_back_white)
    ImageView iv_people_main_back_white;
    @Bind(R.id.iv_people_main_back_black)
    ImageView iv_people_main_back_black;
    @Bind(R.id.rl_people_main_top)
    RelativeLayout rl_people_main_top;
    @Bind(R.id.rv_group_home_sign)
    RecyclerView rv_group_home_sign;
    @Bind(R.id.rv_group_home_people)
    RecyclerView rv_group_home_people;
    @Bind(R.id.tv_group_home_qunhao)
    TextView tv_group_home_qunhao;
    @Bind(R.id.tv_group_home_content)
    TextView tv_group_home_content;
    @Bind(R.id.tv_group_home_time)
    TextView tv_group_home_time;
    @Bind(R.id.tv_group_home_add)
    TextView tv_group_home_add;

    //变量定义
    ObservableScrollView.ScrollViewListener scrollViewListener;
    /**
     * Measured height of the cover image and 0 until then. The scroll listener that divides by it
     * is attached only in the same layout callback that sets it.
     */
    int imageHeight;
    GroupMainPeopleAdapter groupMainPeopleAdapter;
    GroupMianSignAdapter groupMianSignAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_main;
    }

    /**
     * igroupId is sent with the detail request; id is used by the join request, the chat intent
     * and the member list. Both come from the launching Intent and are null if the extra is
     * missing.
     */
    String igroupId="";
    String id="";
    String type="";//-1没有申请加入，0已经申请，1已通过，2没通过
    /**
     * These three are filled from the detail response and passed to ChatActivity when the user is
     * already a member.
     */
    String h_id="";//环信id
    String h_name="";//环信昵称
    String h_head="";//环信头像

    @Override
    protected void initView() {
        super.initView();

        //全局变量赋值
        Intent intent=getIntent();
        igroupId=intent.getStringExtra("igroupId");//群组id
        id=intent.getStringExtra("id");//群id

        // Keeps the add button inert until the detail response sets its state from the join
        // status.
        tv_group_home_add.setClickable(false);

        //初始请求
        getGroupDetail();


        // The layout callback reads scrollViewListener when it fires rather than here, so the
        // listener assigned just below is the one it attaches.
        initListeners();
        scrollViewListener = new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Shows the black back icon only once the page has scrolled past 10 pixels.
                if (y <=10) {
                    iv_people_main_back_black.setVisibility(View.GONE);
                } else {
                    iv_people_main_back_black.setVisibility(View.VISIBLE);
                }
                // Cross-fades the two back icons over the first 500 pixels; for example, at y =
                // 250 both sit at alpha 0.5.
                float alpha=(float) y/500;
                iv_people_main_back_white.setAlpha(1-alpha);
                iv_people_main_back_black.setAlpha(alpha);

                // The header background goes from fully transparent at y = 0 toward opaque at
                // imageHeight, always in the same light grey (250, 250, 250).
                if (y <= 0) {
                    rl_people_main_top.setBackgroundColor(Color.argb((int) 0, 250, 250, 250));
                } else if (y > 0 && y <= imageHeight) {
                    // Alpha scales linearly with y: with imageHeight 600 and y 300, scale is 0.5
                    // and alpha 127 after truncation.
                    float scale = (float) y / imageHeight;
                    float alpha1 = (255 * scale);
                    // 只是layout背景透明
                    rl_people_main_top.setBackgroundColor(Color.argb((int) alpha1, 250, 250, 250));
                } else {
                    // Past the image, the alpha is pinned at 250 instead of following the ratio
                    // further.
                    rl_people_main_top.setBackgroundColor(Color.argb((int) 250, 250, 250, 250));
                }

            }
        };

    }


    /**获取群详情*/
    private void getGroupDetail() {
        // The id goes in as a string; a null igroupId becomes the text null through the
        // concatenation.
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", ""+igroupId);
        params.put("token", "" + SP.get(GroupMainActivity.this, SpContent.userToken, ""));
        // onSuccess matches request code 8 and parses the reply as GroupDetailBean.
        // REQUEST_FAILED_READ_CACHE falls back to cached data if the network call fails.
        HttpUtils.doPost(GroupMainActivity.this, 8, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**加入群*/
    private void shenqingData(){

        HashMap<String, String> params = new HashMap<>();
        // Uses id, not igroupId, as the groupId, along with a fixed request message. Code 16
        // routes the reply to the join branch of onSuccess.
        params.put("groupId", ""+id);
        params.put("des", "申请加入");
        params.put("token", "" + SP.get(GroupMainActivity.this, SpContent.userToken, ""));
        HttpUtils.doPost(GroupMainActivity.this, 16, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String error) {

    }

    /**
     * Both branches act only when errorCode is "0"; any other code leaves the page and the add
     * button as they were.
     */
    @Override
    public void onSuccess(int reqCode, String resultStr) {
        switch (reqCode){
            case 8:
                GroupDetailBean groupBean = GsonUtil.toObj(resultStr, GroupDetailBean.class);
                if (groupBean.getErrorCode().equals("0")){
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.color.background_color)
                            .fallback(R.color.background_color)
                            .error(R.color.background_color)
                            ;
                    // Placeholder, fallback and error all show the background colour, so a missing
                    // or failing cover URL leaves a plain block.
                    Glide.with(this)
                            .load(groupBean.getBody().getGroups().getCover())
                            .apply(requestOptions)
                            .into(rv_group_main_back)
                            ;

                    tv_group_home_qunhao.setText("群昵称："+groupBean.getBody().getGroups().getName());

                    // Kept for the chat screen: the group's igroupId, name and cover from the
                    // response serve as the chat user id, name and picture.
                    h_id=groupBean.getBody().getGroups().getIgroupId();//环信id
                    h_name=groupBean.getBody().getGroups().getName();//环信昵称
                    h_head=groupBean.getBody().getGroups().getCover();//环信头像

                    groupMianSignAdapter = new GroupMianSignAdapter(this, R.layout.item_active_detail_sign_list, groupBean.getBody().getGroups().getTags());
                    // Tags flow in rows that wrap. Vertical scrolling is turned off so the list
                    // grows to full height inside the outer scroll view, which does all the
                    // scrolling.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP){@Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                    };
                    rv_group_home_sign.setLayoutManager(layoutManager);
                    rv_group_home_sign.setAdapter(groupMianSignAdapter);
                    rv_group_home_sign.setNestedScrollingEnabled(false);

                    tv_group_home_content.setText(groupBean.getBody().getGroups().getDescription());
                    long time= groupBean.getBody().getGroups().getCreateDate();
                    // createDate is treated as epoch milliseconds and shown as a day only.
                    tv_group_home_time.setText(ms2DateOnlyDay(time));

                    // Any status other than 0, 1 or 2 falls to the last branch and is treated as
                    // -1, not yet applied. Status 0 is the only case that leaves the button
                    // disabled.
                    String status=groupBean.getBody().getGroups().getStatus();//-1没有申请加入，0已经申请，1已通过，2没通过
                    if(status.equals("0")){
                        type="0";
                        tv_group_home_add.setText("已申请，请等待审批");
                        tv_group_home_add.setBackgroundResource(R.drawable.group_add_not_select);
                        tv_group_home_add.setClickable(false);
                    }else if(status.equals("1")){
                        type="1";
                        tv_group_home_add.setText("加入群聊");
                        tv_group_home_add.setBackgroundResource(R.drawable.group_add_select);
                        tv_group_home_add.setClickable(true);
                    }else if(status.equals("2")){
                        type="2";
                        tv_group_home_add.setText("已拒绝，再次申请");
                        tv_group_home_add.setBackgroundResource(R.drawable.group_add_select);
                        tv_group_home_add.setClickable(true);
                    }else {
                        type="-1";
                        tv_group_home_add.setText("申请加入");
                        tv_group_home_add.setBackgroundResource(R.drawable.group_add_select);
                        tv_group_home_add.setClickable(true);
                    }

                    groupMainPeopleAdapter = new GroupMainPeopleAdapter(
                            this, R.layout.item_group_main_people_list, groupBean.getBody().getGroups().getUserHeadPic());
                    // Member avatars scroll sideways in one row; nested scrolling is disabled so
                    // vertical drags reach the outer scroll view.
                    rv_group_home_people.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
                    rv_group_home_people.setAdapter(groupMainPeopleAdapter);
                    rv_group_home_people.setNestedScrollingEnabled(false);

                }
                break;

            case 16:
                ShenqingAddGroupBean bean=GsonUtil.toObj(resultStr,ShenqingAddGroupBean.class);
                if(bean.getErrorCode().equals("0")){
                    T.show("已申请，等待审批");
                    // Greys out and disables the button once the server accepts the request, so
                    // the same request cannot be sent again from it.
                    tv_group_home_add.setBackgroundResource(R.drawable.group_add_not_select);
                    tv_group_home_add.setClickable(false);
                }
                break;
        }

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd using the device's default locale and time zone;
     * for example, 0 gives 1970-01-01 when the zone is UTC. A new formatter is built on each call.
     */
    public static String ms2DateOnlyDay(long l){
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(date);
    }


    /**
     * Each case is one of the four ids wired to this method. type steers the add button, and
     * status 0 has no branch, so a click then does nothing.
     */
    @OnClick({R.id.iv_people_main_back_black, R.id.iv_people_main_back_white, R.id.tv_group_home_add,R.id.rl_group_main_pople})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_people_main_back_black:
            case R.id.iv_people_main_back_white:
                finish();
                break;
            case R.id.tv_group_home_add:

                // Asks for confirmation before applying. The request is sent only from the
                // positive button; cancel just closes the dialog.
                if(type.equals("-1")){//-1没有申请加入
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("友情提示")
                            .setMessage("您确定要申请加入群聊吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //确认按钮逻辑
                                    shenqingData();
                                }
                            }).setNegativeButton("取消", null);
                    //通过builder的create()方法获得AlertDialog对象
                    AlertDialog dialog = builder.create();
                    //通过dialog的show()方法来显示
                    dialog.show();

                    // The dialog's buttons exist only after show(), so colouring them has to
                    // follow it; before that, getButton would return null.
                    Button btnPos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    btnPos.setTextColor(getResources().getColor(R.color.home_all_pink));
                    Button btnNeg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btnNeg.setTextColor(getResources().getColor(R.color.home_search_top));
                }
                else if(type.equals("1")){//1已通过
                    // Members go straight to the group chat, with chatType 2 and the chat id, name
                    // and cover stored from the detail reply.
                    Intent intent4=new Intent(this, ChatActivity.class);
                    intent4.putExtra("chatType",2);
                    intent4.putExtra("userId",h_id);
                    intent4.putExtra("userName",h_name);
                    intent4.putExtra("userPic",h_head);
                    intent4.putExtra("id",id);
                    startActivity(intent4);
                }
                else if(type.equals("2")){//2没通过,此时可以再次申请
                    // A rejected user may apply again through the same confirmation flow as a
                    // first application.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("友情提示")
                            .setMessage("您确定要申请加入群聊吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //确认按钮逻辑
                                    shenqingData();
                                }
                            }).setNegativeButton("取消", null);
                    //通过builder的create()方法获得AlertDialog对象
                    AlertDialog dialog = builder.create();
                    //通过dialog的show()方法来显示
                    dialog.show();

                    Button btnPos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    btnPos.setTextColor(getResources().getColor(R.color.home_all_pink));
                    Button btnNeg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btnNeg.setTextColor(getResources().getColor(R.color.home_search_top));

                }


                break;
            case R.id.rl_group_main_pople:
                // Passes the group id, not igroupId, to the member list.
                startActivity(new Intent(this,GroupPeopleListActivity.class).putExtra("id",id));
                break;
        }
    }

    /**
     * Defers the scroll effect until the cover has been laid out, because the fade math needs its
     * real height.
     */
    private void initListeners() {
        rv_group_main_back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removes itself first so that the height is read and the listener attached once,
                // not on every later layout pass.
                rv_group_main_back.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rv_group_main_back.getHeight();

                // From here on, scroll events drive the header fade using the height just
                // measured.
                osv_people_main_detail.setScrollViewListener(scrollViewListener);

            }
        });

    }
}
