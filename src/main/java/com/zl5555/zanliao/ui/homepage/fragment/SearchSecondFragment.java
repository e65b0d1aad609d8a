/*
 * Collects advanced search filters and posts them. A seek bar sets the distance, two buttons set
 * the gender, and the job and hobby rows open MineWorkActivity and MineHobbyActivity, whose picks
 * return through onActivityResult. Star sign and age range come from wheel pickers in popups
 * anchored on view_bottom, and province and city come from a region dialog. Each choice is kept in
 * a String field, and on the submit click searchByHigh builds the request map from those fields,
 * tagged with code 85 that onSuccess checks. Region data is read on a background thread from
 * onCreate, and the address row does nothing until it arrives.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.zl5555.john.library.PopWindowHome;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.community.dialog.WheelViewRegionDialogFragment;
import com.zl5555.zanliao.ui.community.model.RegionData;
import com.zl5555.zanliao.ui.homepage.bean.AreaBean;
import com.zl5555.zanliao.ui.homepage.bean.SearchResultGaojiBean;
import com.zl5555.zanliao.ui.mine.ui.MineHobbyActivity;
import com.zl5555.zanliao.ui.mine.ui.MineWorkActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @name SearchSecondFragment
 * @describe 搜索第二页
 */
public class SearchSecondFragment extends BaseFragment implements HttpCallBack {
    /**
     * Package-private so that SearchSecondFragment$$ViewBinder can assign these view fields and
     * null them again in unbind.
     */
    @Bind(R.id.search_second_seekbar)
    SeekBar search_second_seekbar;
    @Bind(R.id.tv_search_second_distance)
    TextView tv_search_second_distance;
    @Bind(R.id.tv_search_second_women)
    TextView tv_search_second_women;
    @Bind(R.id.tv_search_second_man)
    TextView tv_search_second_man;
    @Bind(R.id.tv_search_second_job_select)
    TextView tv_search_second_job_select;
    @Bind(R.id.tv_search_second_constell)
    TextView tv_search_second_constell;
    @Bind(R.id.tv_search_second_hobby)
    TextView tv_search_second_hobby;
    @Bind(R.id.tv_search_second_address)
    TextView tv_search_second_address;
    @Bind(R.id.tv_search_second_age)
    TextView tv_search_second_age;
    @Bind(R.id.view_bottom)
    View view_bottom;
    /**
     * Empty until the seek bar is released or reset, and sent that way in the distance parameter.
     */
    String distance = "";//范围
    String work_id = "";//工作id
    String work_name = "";//工作name
    String hobby_id = "";//爱好id
    String hobby_name = "";//爱好
    String star = "";
    /**
     * Starts as "2", the same value the reset click restores.
     */
    String sex = "2";//性别，女已选
    /**
     * Filled from the age wheels as strings between "18" and "40". Both stay empty until the age
     * popup is confirmed, and nothing orders them, so picking 30 and 20 sends ageBegin 30 and
     * ageLast 20.
     */
    String ageBegin = "";
    String ageLast = "";

    String address="";
    /**
     * Set by the region dialog; of these only city_id goes into the request, under the key
     * address.
     */
    String pro_id = "";
    String city_id= "";

    /**
     * No initial value, so it is null until the region dialog reports a province; it is read only
     * inside that callback after being set.
     */
    String pro_name;
    String city_name="";
    /**
     * popWindowHome holds the age popup and popWindowHomes the star popup, so each confirm or
     * cancel listener dismisses the window it was opened with.
     */
    PopWindowHome popWindowHome;
    PopWindowHome popWindowHomea;
    PopWindowHome popWindowHomes;//星座

    public static final int PETDETAILACTIVITY_TYPE_WORK = 113;
    public static final int PETDETAILACTIVITY_TYPE_HOBBY = 114;
    /**
     * integerLists carries the job selection to MineWorkActivity and is replaced from its result;
     * integerList does the same for MineHobbyActivity.
     */
    List<Integer>integerLists=new ArrayList<>();
    List<Integer>integerList=new ArrayList<>();
    List<AreaBean.DataBean> dataArea = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the region assets off the main thread. The address click checks mRegionDataList
        // for null, so a tap before this finishes is ignored.
        new Thread(){
            @Override
            public void run() {
                mRegionDataList = RegionData.readAssetsRegionData(getContext());
            }
        }.start();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_search_second_fragment;
    }

    @Override
    protected void initView() {
// 修改拖动球的颜色
        search_second_seekbar.getThumb().setColorFilter(Color.parseColor("#00D1C9"), PorterDuff.Mode.SRC_ATOP);

        search_second_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Taken only when the drag ends, not on each progress change; releasing at 45
                // stores "45" and shows （0-45）km.
                distance=seekBar.getProgress()+"";
                tv_search_second_distance.setText("（0-" + seekBar.getProgress() + "）km");
            }
        });

    }


    @Override
    protected void doFitsrData() {

    }

    /**
     * Builds the request from the stored fields. page is always "1", and userId is read from SP
     * and turned into a String by the +"". Stature bounds are sent empty, job is the job label's
     * text rather than work_id, hobby is hobby_id, and address is city_id. The OkGo mode
     * REQUEST_FAILED_READ_CACHE tries the network first and falls back to the cache when the
     * request fails. Code 85 ties the reply to onSuccess.
     */
    private void searchByHigh() {
        HashMap map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", SpContent.pageSize);
        map.put("userId", SP.get(getActivity(),SpContent.userId,"")+"");
        map.put("distance", distance);
        map.put("ageBegin", ageBegin);
        map.put("ageLast", ageLast);
        map.put("address",city_id);
        map.put("statureBegin","");
        map.put("statureLast", "");
        map.put("star", star);
        map.put("sex", sex);
        map.put("job", tv_search_second_job_select.getText().toString());
        map.put("hobby", hobby_id);
        HttpUtils.doPost(getActivity(), 85, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Both of these callbacks are empty, so no loading indicator or error text is shown from them.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String mess) {

    }

    @Override
    public void onSuccess(int reqCode, String res) {
        // Only the advanced search reply, code 85, is handled. Both branches show the server's
        // msg, so a success code of "0" and any other code look the same to the user, and the
        // result data is not displayed here.
        if (reqCode == 85) {
            L.e("?????????  res     " + res);

            SearchResultGaojiBean resultBean = GsonUtil.toObj(res, SearchResultGaojiBean.class);
            if (resultBean.getErrorCode().equals("0")) {
                T.show(resultBean.getMsg());
            } else {
                T.show(resultBean.getMsg());
            }

        }

    }
@OnClick({R.id.tv_search_second_submit, R.id.tv_search_second_chongzhi,
        R.id.rl_search_second_job,R.id.rl_search_second_constell,
        R.id.rl_search_second_hobby,R.id.rl_search_second_address,
        R.id.rl_search_second_age,R.id.tv_search_second_man,
        R.id.tv_search_second_women})
    public void onClick(View view) {
        switch (view.getId()) {
            // The gender buttons store "1" for man and "2" for woman, sent as sex in the search.
            case R.id.tv_search_second_man:
                sex = "1";
                // The chosen button gets the selected background and white text and the other
                // loses both, so only one gender looks active.
                tv_search_second_man.setBackgroundResource(R.drawable.group_add_select);
                tv_search_second_women.setBackground(null);
                tv_search_second_man.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_search_second_women.setTextColor(getActivity().getResources().getColor(R.color.home_search_top));


                break;
            case R.id.tv_search_second_women:
                sex = "2";
                tv_search_second_women.setBackgroundResource(R.drawable.group_add_select);
                tv_search_second_man.setBackground(null);
                tv_search_second_man.setTextColor(getActivity().getResources().getColor(R.color.home_search_top));
                tv_search_second_women.setTextColor(getActivity().getResources().getColor(R.color.white));

                break;
            case R.id.tv_search_second_submit: //提交搜索
                searchByHigh();
                break;
            // setProgress does not call onStopTrackingTouch, so distance is set to "30" by hand.
            // Reset leaves as they were: ageBegin, ageLast, city_id, work_id, hobby_name, both
            // selection lists, the distance label and the gender text colours. Since job is read
            // from its label, clearing that label alone empties the job parameter.
            case R.id.tv_search_second_chongzhi: //重置
                tv_search_second_job_select.setText("");
                tv_search_second_constell.setText("");
                tv_search_second_hobby.setText("");
                tv_search_second_address.setText("");
                tv_search_second_age.setText("");
                search_second_seekbar.setProgress(30);
                distance="30";
                hobby_id="";
                star="";
                sex="2";
                tv_search_second_women.setBackgroundResource(R.drawable.group_add_select);
                tv_search_second_man.setBackground(null);
                break;
            case R.id.rl_search_second_job://工作
                // Passes the current job id, name and list so the picker can show them as chosen;
                // code 114 is the case onActivityResult reads the job from.
                Intent intent_work = new Intent(getActivity(), MineWorkActivity.class);
                intent_work.putExtra("work_id", work_id);
                intent_work.putExtra("work_name", work_name);
                intent_work.putExtra("integerList",(Serializable)integerLists);
                startActivityForResult(intent_work, 114);
                break;
            case R.id.rl_search_second_constell:
                // Reuses the two-wheel picker layout with the second wheel hidden, since a star
                // sign needs a single column.
                View inflate = View.inflate(getActivity(), R.layout.item_search_second_star, null);
                popWindowHomes = new PopWindowHome.Builder(getActivity())
                        .setStyle(PopWindowHome.PopWindowStyle.PopUp)
                        .setView(inflate)
                        .show(view_bottom);
                TextView tv_search_cancel = inflate.findViewById(R.id.tv_search_cancel);//取消
                tv_search_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowHomes.dismiss();
                    }
                });

                TextView  tv_search_middle = (TextView) inflate.findViewById(R.id.tv_search_middle);
                tv_search_middle.setText("请选择星座");

                TextView tv_release_whole_select = inflate.findViewById(R.id.tv_release_whole_select);//确定
                final WheelView release_whole_rent_pro = (WheelView) inflate.findViewById(R.id.release_whole_rent_pro);
              WheelView  release_whole_rent_city = (WheelView) inflate.findViewById(R.id.release_whole_rent_city);
                release_whole_rent_city.setVisibility(View.GONE);

                // ArrayWheelAdapter shows each list item as a line of text.
                release_whole_rent_pro.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源

                release_whole_rent_pro.setSkin(WheelView.Skin.Holo); // Holo皮肤
                release_whole_rent_pro.setLoop(false);//是否是轮回
                WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
                wheelViewStyle.selectedTextSize = 18;
                wheelViewStyle.textSize = 12;
                wheelViewStyle.selectedTextColor = R.color.home_search_top;
                wheelViewStyle.textColor = R.color.home_near_text;
                wheelViewStyle.holoBorderColor = R.color.white;
                release_whole_rent_pro.setStyle(wheelViewStyle);//选中字体大小
                // The twelve sign names are the wheel data, and the chosen name itself is what is
                // sent as star.
                final List<String> pro = new ArrayList<>();
                pro.add("白羊座");
                pro.add("金牛座");
                pro.add("双子座");
                pro.add("巨蟹座");
                pro.add("狮子座");
                pro.add("处女座");
                pro.add("天秤座");
                pro.add("天蝎座");
                pro.add("射手座");
                pro.add("摩羯座");
                pro.add("水瓶座");
                pro.add("双鱼座");

                release_whole_rent_pro.setWheelData(pro);
                tv_release_whole_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Takes the label at the wheel's current position; star is then copied
                        // from the label, so the request carries the shown text.
                        tv_search_second_constell.setText(pro.get(release_whole_rent_pro.getCurrentPosition()));
                        star=tv_search_second_constell.getText().toString();
                        popWindowHomes.dismiss();
                    }
                });

                break;
            case R.id.rl_search_second_hobby://爱好
                Intent intent = new Intent(getActivity(), MineHobbyActivity.class);
                intent.putExtra("hobby_id", hobby_id);
                intent.putExtra("hobby_name", hobby_name);
                intent.putExtra("integerList",(Serializable)integerList);
                // Code 113 routes the hobby result in onActivityResult.
                startActivityForResult(intent, 113);
                break;
            case R.id.rl_search_second_address://地址
                if (mRegionDataList != null) {
                    WheelViewRegionDialogFragment dialog = new WheelViewRegionDialogFragment();
                dialog.setDataList(mRegionDataList);
                    // The callback gets province, city and a third level, and only the first two
                    // are kept: ids for the request, and labels for the tab-separated address
                    // text.
                    dialog.setOnItemChangedListener((province, city, dis) -> {
                        pro_id=province.getValue();
                        pro_name=province.getLabel();

                        city_id=city.getValue();
                        city_name=city.getLabel();
                        tv_search_second_address.setText(String.format("%s\t%s", pro_name, city_name));

                    });
                // Shown through the child fragment manager so the dialog is tied to this fragment.
                dialog.showFragment(getChildFragmentManager());

                }
                break;
            case R.id.rl_search_second_age:

                 // inflate, tv_search_cancel, tv_search_middle, tv_release_whole_select and
                 // wheelViewStyle were declared in the star case of this same switch block, so
                 // they are assigned again here rather than declared.
                 inflate = View.inflate(getActivity(), R.layout.item_search_second_star, null);
                popWindowHome = new PopWindowHome.Builder(getActivity())
                        .setStyle(PopWindowHome.PopWindowStyle.PopUp)
                        .setView(inflate)
                        .show(view_bottom);
                 tv_search_cancel = inflate.findViewById(R.id.tv_search_cancel);//取消
                tv_search_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowHome.dismiss();
                    }
                });

                tv_search_middle = (TextView) inflate.findViewById(R.id.tv_search_middle);
                tv_search_middle.setText("请选择年龄");

                 tv_release_whole_select = inflate.findViewById(R.id.tv_release_whole_select);//确定
                final WheelView release_whole_rent_pros = (WheelView) inflate.findViewById(R.id.release_whole_rent_pro);
                final WheelView release_whole_rent_citys = (WheelView) inflate.findViewById(R.id.release_whole_rent_city);

                release_whole_rent_pros.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源

                release_whole_rent_pros.setSkin(WheelView.Skin.Holo); // Holo皮肤
                release_whole_rent_pros.setLoop(false);//是否是轮回
                 wheelViewStyle = new WheelView.WheelViewStyle();
                wheelViewStyle.selectedTextSize = 18;
                wheelViewStyle.textSize = 12;
                wheelViewStyle.selectedTextColor = R.color.home_search_top;
                wheelViewStyle.textColor = R.color.home_near_text;
                wheelViewStyle.holoBorderColor = R.color.white;
                release_whole_rent_pros.setStyle(wheelViewStyle);//选中字体大小

                // The end wheel gets the same adapter, skin, no looping and style as the start
                // wheel.
                release_whole_rent_citys.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源
                release_whole_rent_citys.setSkin(WheelView.Skin.Holo); // Holo皮肤
                release_whole_rent_citys.setLoop(false);//是否是轮回
                release_whole_rent_citys.setStyle(wheelViewStyle);//选中字体大小

                // Both lists hold "18" through "40", 23 entries each, one per wheel.
                final List<String> bgAge = new ArrayList<>();
                bgAge.add("18");
                bgAge.add("19");
                bgAge.add("20");
                bgAge.add("21");
                bgAge.add("22");
                bgAge.add("23");
                bgAge.add("24");
                bgAge.add("25");
                bgAge.add("26");
                bgAge.add("27");
                bgAge.add("28");
                bgAge.add("29");
                bgAge.add("30");
                bgAge.add("31");
                bgAge.add("32");
                bgAge.add("33");
                bgAge.add("34");
                bgAge.add("35");
                bgAge.add("36");
                bgAge.add("37");
                bgAge.add("38");
                bgAge.add("39");
                bgAge.add("40");

                final List<String> edAge = new ArrayList<>();
                edAge.add("18");
                edAge.add("19");
                edAge.add("20");
                edAge.add("21");
                edAge.add("22");
                edAge.add("23");
                edAge.add("24");
                edAge.add("25");
                edAge.add("26");
                edAge.add("27");
                edAge.add("28");
                edAge.add("29");
                edAge.add("30");
                edAge.add("31");
                edAge.add("32");
                edAge.add("33");
                edAge.add("34");
                edAge.add("35");
                edAge.add("36");
                edAge.add("37");
                edAge.add("38");
                edAge.add("39");
                edAge.add("40");

                release_whole_rent_pros.setWheelData(bgAge);
                release_whole_rent_citys.setWheelData(edAge);
                tv_release_whole_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: the start wheel at position 2 and the end wheel at position 12
                        // give the label 20-30, ageBegin "20" and ageLast "30".
                        tv_search_second_age.setText(bgAge.get(release_whole_rent_pros.getCurrentPosition())+"-"+edAge.get(release_whole_rent_citys.getCurrentPosition()));
                        ageBegin=bgAge.get(release_whole_rent_pros.getCurrentPosition());
                        ageLast=edAge.get(release_whole_rent_citys.getCurrentPosition());
                        popWindowHome.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 114:
                // The job picker's returned id and name replace the stored ones, and the list it
                // sends back replaces integerLists for the next launch.
                work_id = data.getStringExtra("id");
                work_name = data.getStringExtra("name");
                integerLists=(List<Integer>)data.getSerializableExtra("integerList");
                // The length check keeps substring(0, -1) from throwing on an empty name.
                // Otherwise the last character is cut before display, so a 5-character name shows
                // its first 4.
                if (work_name.length() > 0) {
                    tv_search_second_job_select.setText(work_name.substring(0, work_name.length() - 1));
                }

                break;
            case 113:
                hobby_id = data.getStringExtra("id");
                hobby_name = data.getStringExtra("name");
                // Replacing the list means the next launch of the hobby picker receives this
                // returned selection.
                integerList=(List<Integer>)data.getSerializableExtra("integerList");

                if (hobby_name.length() > 0) {
                    tv_search_second_hobby.setText(hobby_name.substring(0, hobby_name.length() - 1));
                }

                break;
            default:

                break;
        }
    }
    /**
     * Written by the thread started in onCreate and read in the address click.
     */
    private List<RegionData> mRegionDataList;

    /**
     * Non-static inner class, so an instance needs an enclosing fragment. getJson joins the asset
     * file's lines with their line breaks removed. On an IOException it returns whatever was read
     * before it, an empty string if the open failed.
     */
    public class GetJsonDataUtil {
        /**
         * 获取assets本地文件中json字符串数据
         */
        public String getJson(Context context, String fileName) {
            StringBuilder builder = new StringBuilder();
            try {
                AssetManager assetManager = context.getAssets();
                BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return builder.toString();
        }
    }
}
