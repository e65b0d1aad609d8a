/*
 * Shows a user's basic profile fields (sex, hometown, job, star sign and hobby) in five text
 * views. They are fetched once with request 18, the first time the fragment has both a view and is
 * visible. It uses the same visibility gate as the other tabs: setUserVisibleHint and onCreateView
 * both call setParam, and setParam calls setDates once. onSuccess fills the text views when
 * errorCode is "0" and otherwise shows the server's msg.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.ui.homepage.bean.PeopleBasicBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

//基本信息
public class PeopleThirdFragment extends Fragment implements HttpCallBack {
    /**
     * The view is kept after the first inflate, so the text views and flags survive later
     * onCreateView calls.
     */
    private View view;
    //判断该fragment是否可见
    public boolean isVisible = false;
    //判断是否初始化
    public boolean isInit = false;
    //判断数据是否已初始化
    public boolean isLoadOver = false;
    /**
     * These are bound in onCreateView before isInit is set. The request is sent only after that,
     * so onSuccess always finds them bound.
     */
    TextView tv_people_main_basic_sex,tv_people_main_basic_location,tv_people_main_basic_job,tv_people_main_basic_constellation,tv_people_main_basic_like;
    String userId = "";
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        setParam();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.layout_people_main_third_fragment, null);
            // The "userId" argument chooses whose profile request 18 asks for.
            userId = getArguments().getString("userId");
            tv_people_main_basic_sex = view.findViewById(R.id.tv_people_main_basic_sex);
            tv_people_main_basic_location = view.findViewById(R.id.tv_people_main_basic_location);
            tv_people_main_basic_job = view.findViewById(R.id.tv_people_main_basic_job);
            tv_people_main_basic_constellation = view.findViewById(R.id.tv_people_main_basic_constellation);
            tv_people_main_basic_like = view.findViewById(R.id.tv_people_main_basic_like);
            // isInit is set last, so an already visible fragment requests data only after the text
            // views exist.
            isInit = true;
            setParam();
        }
        return view;
    }

    private void setParam() {
        // isLoadOver is set before the request, so showing the tab again does not fetch the
        // profile a second time.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            setDates();
        }
    }

    private void setDates() {
        getBasicData();
    }

    private void getBasicData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("token", "" + SP.get(getActivity(), SpContent.userToken, ""));
        // Request code 18 tells onSuccess that this reply holds the basic profile.
        HttpUtils.doPost(getActivity(), 18, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            case 18:
                L.e("?????????????     个人基础信息   "+result);
                final PeopleBasicBean basicBean = GsonUtil.toObj(result, PeopleBasicBean.class);
                if (basicBean.getErrorCode().equals("0")) {
                    // A sex of "1" shows 男, and every other value shows 女.
                    if(basicBean.getBody().getUser().getSex().equals("1")){
                        tv_people_main_basic_sex.setText("男");
                    }else{
                        tv_people_main_basic_sex.setText("女");
                    }
                    // The hometown value fills the location view.
                    tv_people_main_basic_location.setText(basicBean.getBody().getUser().getHometown());
                    tv_people_main_basic_job.setText(basicBean.getBody().getUser().getJob());
                    tv_people_main_basic_constellation.setText(basicBean.getBody().getUser().getStar());
                    tv_people_main_basic_like.setText(basicBean.getBody().getUser().getHobby());
                } else {
                    T.show(basicBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }
}
