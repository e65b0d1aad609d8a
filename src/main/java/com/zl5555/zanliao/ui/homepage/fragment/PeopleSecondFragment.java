/*
 * Shows a user's posts in a vertical, paged list and loads the first page the first time the
 * fragment is both inflated and visible. getHimActiveData posts request 19, and onSuccess parses
 * the reply, sets HasNextPage, resizes the host activity's rl_people_main_view to fit the posts,
 * and passes them to loadMoreData, which either replaces the list or appends to it. Tapping a like
 * sends request 36 with the opposite of the current like state, and a successful reply reloads
 * from page one. pageNumber, pageIndex and height are shared by the refresh, load-more and like
 * paths. setDates needs PeopleMainActivity.instance to be set, because it attaches listeners to
 * that activity's refresh layout.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.grace.videoplayer.SimplePlayerActivity;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.ui.fragment.bean.PeopleSecondBean;
import com.zl5555.zanliao.ui.homepage.adapter.PoepleSecondFragmentAdapter;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//他的动态
public class PeopleSecondFragment extends Fragment implements HttpCallBack {
    private View view;
    /**
     * This is the backing list shared with the adapter. loadMoreData clears it for a first page
     * and appends to it for later pages.
     */
    List<PeopleSecondBean.BodyBean.ListBean> sortBean = new ArrayList<>();
    //判断该fragment是否可见
    public boolean isVisible = false;
    //判断是否初始化
    public boolean isInit = false;
    //判断数据是否已初始化
    public boolean isLoadOver = false;
    PoepleSecondFragmentAdapter peopleSecondAdapter;
    RecyclerView rv_people_main_list;
    /**
     * Read from the "userId" argument in onCreateView and sent with every request 19.
     */
    String userId = "";
    /**
     * The 1-based page number sent as pageNum. Refresh and a successful like reset it to 1, and
     * load-more increments it.
     */
    int pageNumber = 1;
    /**
     * The number of posts loaded so far, increased by pageSize after each page. A value of 0 means
     * the next reply is treated as page one, so the list is replaced and height starts again from
     * zero.
     */
    int pageIndex = 0;
    /**
     * The running pixel height given to the host container, summed over all pages since page one.
     */
    int height = 0;
    /**
     * Set to true only when the last reply held exactly 10 posts. While it is false, load-more
     * sends no request.
     */
    boolean HasNextPage;
    /**
     * The like state to send, "1" or "0". It is written in the click handler just before
     * thumbActive reads it.
     */
    String selfThumb = "";
    /**
     * Holds only the first photo of the tapped post.
     */
    String[] imageUrls;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        setParam();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.layout_people_main_list, null);
            userId = getArguments().getString("userId");
            rv_people_main_list = view.findViewById(R.id.rv_people_main_list);
            isInit = true;
            setParam();
        }
        return view;
    }

    private void setParam() {
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            setDates();
        }
    }

    /**
     * The first-page request is sent before the adapter is built. Its reply is handled in
     * onSuccess, which reaches the adapter through loadMoreData.
     */
    private void setDates() {
        getHimActiveData();
        peopleSecondAdapter = new PoepleSecondFragmentAdapter(getActivity(), R.layout.item_mine_liao_square_list_two, sortBean);
        rv_people_main_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_people_main_list.setAdapter(peopleSecondAdapter);
        rv_people_main_list.setNestedScrollingEnabled(false);
        if (rv_people_main_list.getRecycledViewPool() != null) {
            // This caps the recycled-view pool for view type 0 at 10 views.
            rv_people_main_list.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }
        peopleSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_square_item_image:// 图片点击事件
                        // A type of "2" is played as a video. Any other type, including null, is
                        // shown as a picture using the first entry of the comma-separated photos;
                        // for example, "a.jpg,b.jpg" gives ["a.jpg"].
                        if (sortBean.get(position).getType() != null && sortBean.get(position).getType().equals("2")) {
                            startActivity(new Intent(getActivity(), SimplePlayerActivity.class).putExtra("video", sortBean.get(position).getVideoUrl()));
                        } else {
                            imageUrls = new String[1];
                            String[] str = sortBean.get(position).getPhotos().split(",");
                            imageUrls[0] = str[0];
                            Intent intent = new Intent();
                            intent.putExtra("imageUrls", imageUrls);
                            intent.putExtra("curImageUrl", imageUrls[0]);
                            intent.setClass(getActivity(), ShowPicActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.li_mine_liao_square_thumb:// 点赞点击事件
                        // A non-null ifThumb other than "0" means the post is currently liked, so
                        // "0" is sent. A null value or "0" sends "1".
                        if (sortBean.get(position).getIfThumb() != null && !sortBean.get(position).getIfThumb().equals("0")) {
                            selfThumb = "0";
                        } else {
                            selfThumb = "1";
                        }
                        thumbActive(sortBean.get(position).getId());
                        break;
                }
            }
        });
        peopleSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), LiaoSquareDetailActivity.class).putExtra("id", sortBean.get(position).getId()));
            }
        });
        // The refresh and load-more listeners are placed on the host activity's layout, so they
        // replace any listeners set there before.
        PeopleMainActivity.instance.second_hand_detail_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                // pageIndex is reset together with pageNumber so the reply replaces the list
                // instead of appending to it.
                pageIndex = 0;
                getHimActiveData();
                // The refresh indicator closes after 1000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        PeopleMainActivity.instance.second_hand_detail_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!HasNextPage) {
                    refreshlayout.finishLoadmore(1000);
                    T.show("您已加载完全部数据");
                } else {
                    // pageIndex stays non-zero here, so loadMoreData appends the next page.
                    pageNumber++;
                    getHimActiveData();
                    refreshlayout.finishLoadmore(1000);
                }
            }
        });
    }

    private void getHimActiveData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The token comes from stored preferences, and an empty string is used when none is saved.
        params.put("token", "" + SP.get(getActivity(), SpContent.userToken, ""));
        params.put("pageNum", "" + pageNumber);
        params.put("pageSize", SpContent.pageSize);
        // Request code 19 tells onSuccess that this reply is a page of posts.
        HttpUtils.doPost(getActivity(), 19, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * 点赞动态
     */
    private void thumbActive(String liaoId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", "" + SP.get(getActivity(), SpContent.userToken, ""));
        params.put("dynamicId", liaoId);
        params.put("selfThumb", selfThumb);
        // Request code 36 marks the like reply, which triggers a reload from page one.
        HttpUtils.doPost(getActivity(), 36, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            case 19:
                PeopleSecondBean bean = GsonUtil.toObj(result, PeopleSecondBean.class);
                // An errorCode of "0" means success. Any other code shows the server's msg and
                // leaves the list unchanged.
                if (bean.getErrorCode().equals("0")) {
                    PeopleSecondBean.BodyBean body = new PeopleSecondBean.BodyBean();
                    body = bean.getBody();
                    try {
                        // If the body has no non-null instance fields, the container gets a fixed
                        // height of 1100 px and the list is not touched.
                        if (isEmptyField(body)) {
                            PeopleMainActivity.instance.he_height = 1100;
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) PeopleMainActivity.instance.rl_people_main_view.getLayoutParams();
                            params.height = 1100;
                            PeopleMainActivity.instance.rl_people_main_view.setLayoutParams(params);
                        } else {
                            // The check is against a literal 10 rather than SpContent.pageSize. A
                            // page of 10 posts allows load-more, and a shorter page stops it.
                            if (bean.getBody().getList().size() == 10) {
                                HasNextPage = true;
                            } else {
                                HasNextPage = false;
                            }
                            // The container grows by about 510 dp for each post received and adds
                            // to the earlier total since page one, e.g. at density 2.0 a 10-item
                            // page adds 10 × 1020 = 10200 px.
                            if (pageIndex == 0) {
                                height = 0;
                            }
                            height = height + dip2px(getActivity(), 510.0f) * bean.getBody().getList().size();
                            PeopleMainActivity.instance.he_height = height;
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) PeopleMainActivity.instance.rl_people_main_view.getLayoutParams();
                            params.height = height;
                            PeopleMainActivity.instance.rl_people_main_view.setLayoutParams(params);
                            // The height is applied before the posts are added to the list.
                            loadMoreData(bean.getBody().getList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    T.show(bean.getMsg());
                }
                break;
            case 36:
                final ReleaseSuccessBean bean2 = GsonUtil.toObj(result, ReleaseSuccessBean.class);
                if (bean2.getErrorCode().equals("0")) {
                    // pageIndex is reset to 0 so the reloaded first page replaces the list and
                    // shows the new like state.
                    pageNumber = 1;
                    pageIndex = 0;
                    getHimActiveData();
                } else {
                    T.show(bean2.getMsg());
                }
                break;
        }
    }

    /**
     * 判断一个对象的所有字段是否为空
     */
    public static boolean isEmptyField(Object object) throws Exception {
        boolean isEmpty = true;
        //获取类中的所有字段
        Field[] declaredFields = object.getClass().getDeclaredFields();
        for (Field declaredField : declaredFields) {
            //可访问私有变量
            declaredField.setAccessible(true);
            //获取值
            Object o = declaredField.get(object);
            //判断是否静态属性
            boolean s = Modifier.isStatic(declaredField.getModifiers());
            if (!s && o != null) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    public void loadMoreData(List<PeopleSecondBean.BodyBean.ListBean> mData) {
        // For page one, both the list and the adapter's own data are cleared before the new posts
        // are added.
        if (sortBean == null) {
            sortBean = new ArrayList<>();
        }
        if (pageIndex == 0) {
            sortBean.clear();
            peopleSecondAdapter.Clear();
        }
        sortBean.addAll(mData);
        if (pageIndex == 0) {
            // The first page is handed over with setmDate, and later pages only notify the
            // adapter, because they were added to the same list.
            peopleSecondAdapter.setmDate(sortBean);
        } else {
            peopleSecondAdapter.notifyDataSetChanged();
        }
        // SpContent.pageSize must parse as an integer. With "10", pageIndex goes 0, 10, 20 across
        // pages.
        pageIndex += Integer.parseInt(SpContent.pageSize);
    }

    @Override
    public void showErrorMessage(String message) {

    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 510 dp at density
        // 2.75 is 1402.5 + 0.5, which gives 1403.
        return (int) (dpValue * scale + 0.5f);
    }
}
