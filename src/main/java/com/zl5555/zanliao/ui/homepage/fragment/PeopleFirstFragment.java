/*
 * Displays a list of album entries taken from the fragment arguments as a three-column image grid,
 * and builds that grid only once, the first time the fragment has both a view and is visible. Both
 * setUserVisibleHint and onCreateView call setParam, and setParam runs setDates once. setDates
 * attaches the adapter and prepares an array of every media URL. Tapping a cell, or the head image
 * inside a cell, opens ShowPicActivity with that array and the tapped URL. The HttpCallBack
 * methods are empty because this fragment sends no requests.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.ui.homepage.adapter.PeopleFirstFragmentAdapter;
import com.zl5555.zanliao.ui.homepage.bean.PeopleMainMessageBean;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.util.L;

import java.util.ArrayList;
import java.util.List;

//中间的图片一页
public class PeopleFirstFragment extends Fragment implements HttpCallBack {
    /**
     * The view is kept after the first inflate, so later onCreateView calls return the same view
     * and do not reset the list or the flags.
     */
    private View view;
    /**
     * Together with isInit and isLoadOver, this forms the gate in setParam: the grid is built only
     * when the fragment is visible, has been inflated, and has not been loaded yet.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    /**
     * onCreateView replaces this empty list with the list from the arguments, and the adapter then
     * reads from that list.
     */
    List<PeopleMainMessageBean.BodyBean.UserBean.AlbumListBean> albumListBeans = new ArrayList<>();
    PeopleFirstFragmentAdapter peopleFirstFragmentAdapter;
    RecyclerView rv_people_main_list;
    /**
     * This array is filled in setDates with one URL per album entry in list order, so index i
     * matches adapter position i.
     */
    String[] imageUrls;

    /**
     * This can run before onCreateView. In that case isInit is still false, setParam does nothing,
     * and loading waits for onCreateView.
     */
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
            // The caller must put a Serializable list of AlbumListBean under the key
            // "albumListBeans". The cast is unchecked.
            albumListBeans = (List<PeopleMainMessageBean.BodyBean.UserBean.AlbumListBean>) getArguments().getSerializable("albumListBeans");
            rv_people_main_list = view.findViewById(R.id.rv_people_main_list);
            // isInit is set before setParam so that a fragment that is already visible loads
            // straight away.
            isInit = true;
            setParam();
        }
        return view;
    }

    private void setParam() {
        // isLoadOver is set before setDates, so later visibility changes never build a second
        // adapter.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            setDates();
        }
    }

    private void setDates() {
        L.e("????????????滑动              " + albumListBeans.size());
        peopleFirstFragmentAdapter = new PeopleFirstFragmentAdapter(getActivity(), R.layout.item_prople_main_list, albumListBeans);
        // The 3 is the number of grid columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_people_main_list.setLayoutManager(gridLayoutManager);
        rv_people_main_list.setAdapter(peopleFirstFragmentAdapter);
        // Nested scrolling is turned off so the grid moves with the enclosing scroll container
        // instead of scrolling by itself.
        rv_people_main_list.setNestedScrollingEnabled(false);
        // For example, three album entries give a three-element array holding their getMedia()
        // values in the same order.
        imageUrls = new String[albumListBeans.size()];
        for (int i = 0; i < albumListBeans.size(); i++) {
            imageUrls[i] = albumListBeans.get(i).getMedia();
        }
        peopleFirstFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("imageUrls", imageUrls);
                // The position indexes albumListBeans, which has the same order as imageUrls, so
                // the viewer gets both the full set and the URL to show first.
                intent.putExtra("curImageUrl", albumListBeans.get(position).getMedia());
                intent.setClass(getActivity(), ShowPicActivity.class);
                startActivity(intent);
            }
        });

        //启动Adapter得点击监听
        peopleFirstFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A tap on the head image inside a cell behaves exactly like a tap on the
                    // whole cell.
                    case R.id.iv_mine_main_image_head:// 头像点击事件
                        Intent intent = new Intent();
                        intent.putExtra("imageUrls", imageUrls);
                        intent.putExtra("curImageUrl", albumListBeans.get(position).getMedia());
                        intent.setClass(getActivity(), ShowPicActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestCode, String result) {

    }

    @Override
    public void showErrorMessage(String message) {

    }
}
