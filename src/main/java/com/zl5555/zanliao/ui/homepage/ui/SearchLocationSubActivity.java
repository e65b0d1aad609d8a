/*
 * Lets the user search for a place by keyword with an AMap POI search limited to the current city,
 * and returns the chosen place to the caller. The screen toggles between a history list and a
 * results list. Submitting the input field or tapping a history entry calls doSearchQuery, which
 * switches to results and starts an asynchronous query. onPoiSearched then fills searchDatas with
 * titles, and mSearchPoiItems holds the matching PoiItems at the same indexes. Tapping a result
 * saves the keyword to history and finishes with RESULT_OK and "latitude", "longitude" and
 * "address" extras. The clear-input icon switches back to the history list.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.homepage.adapter.SearchHistroyAdapter;
import com.zl5555.zanliao.ui.homepage.util.SearchHistory;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationSubActivity extends BaseActivity implements
        PoiSearch.OnPoiSearchListener {

    @Bind(R.id.et_select_location_address_input)
    EditText et_address_input;
    @Bind(R.id.rv_search_location_list)
    RecyclerView rv_search_location_list;
    @Bind(R.id.tv_search_location_history_title)
    TextView tv_history_title;
    @Bind(R.id.btn_search_location_del_history)
    ImageView btn_del_history;
    @Bind(R.id.rv_search_location_history)
    RecyclerView rv_search_location_history;

    private SearchHistroyAdapter searchAdapter;
    private SearchHistroyAdapter histroyAdapter;

    /**
     * searchDatas is only ever cleared and refilled in place, never reassigned, and searchAdapter
     * is notified after each change.
     */
    private List<String> searchDatas = new ArrayList<>();
    private List<String> historyDatas = new ArrayList<>();
    /**
     * Must stay index-aligned with searchDatas, because a tap on result row n reads
     * mSearchPoiItems.get(n).
     */
    private List<PoiItem> mSearchPoiItems = new ArrayList<>();

    /**
     * Kept so that onPoiSearched can tell whether a result belongs to the most recent query.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private ProgressDialog progDialog = null;// 搜索时进度条
    /**
     * Holds the last searched keyword; it is written to history only when the user picks a result,
     * not when the search runs.
     */
    private String mkeyWord;
    private String mCurCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_location_sub;
    }

    @Override
    protected void initView() {
        super.initView();
        // The value returned for SpContent.userCity becomes the query's city in doSearchQuery, and
        // setCityLimit there keeps results inside it.
        mCurCity = (String) SP.get(this, SpContent.userCity, "");//获取当前定位的地址

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_search_location_list.setHasFixedSize(true);
        rv_search_location_list.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchHistroyAdapter(this, R.layout.item_square_list_text,
                searchDatas);
        rv_search_location_list.setAdapter(searchAdapter);
        rv_search_location_list.setNestedScrollingEnabled(false);

        // historyDatas is replaced here before histroyAdapter is built; after this point it is
        // only cleared and refilled.
        historyDatas = SearchHistory.getSearchHistory(this);
        histroyAdapter = new SearchHistroyAdapter(this, R.layout.item_square_list_text,
                historyDatas);
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(this);
        rv_search_location_history.setLayoutManager(historyLayoutManager);
        rv_search_location_history.setAdapter(histroyAdapter);
        rv_search_location_history.setNestedScrollingEnabled(false);

        // position indexes mSearchPoiItems: tapping the third row (position 2) returns the
        // coordinates and title of mSearchPoiItems.get(2).
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchHistory.saveSearchHistory(SearchLocationSubActivity.this, mkeyWord);

            Intent intent = new Intent();
            intent.putExtra("latitude", mSearchPoiItems.get(position).getLatLonPoint().getLatitude());
            intent.putExtra("longitude", mSearchPoiItems.get(position).getLatLonPoint().getLongitude());
            intent.putExtra("address", mSearchPoiItems.get(position).getTitle());
            setResult(RESULT_OK, intent);
            finish();
        });

        // A history tap both shows the entry in the input and searches for it at once, without the
        // keyboard search action.
        histroyAdapter.setOnItemClickListener((adapter, view, position) -> {
            et_address_input.setText(historyDatas.get(position));
            doSearchQuery(historyDatas.get(position));
        });

        // 地址搜索监听
        et_address_input.setOnEditorActionListener((view, actionId, event) -> {
            // Only the keyboard's search action is handled. Only text that is exactly empty is
            // rejected; any other text, including spaces alone, is searched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (et_address_input.getText().toString().equals("")) {
                    T.show("请输入搜索内容");
                } else {
                    doSearchQuery(et_address_input.getText().toString());
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default handling of the
            // action still runs.
            return false;
        });
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog(String keyWord) {
        // One dialog is created lazily and reused for every search; only its message changes per
        // keyword.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // Not cancelable, so it stays up until onPoiSearched dismisses it.
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索:\n" + keyWord);
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        mkeyWord = keyWord;
        // Hides the history title, delete button and list and shows the results list; the
        // clear-input case in onClick reverses this.
        tv_history_title.setVisibility(View.GONE);
        btn_del_history.setVisibility(View.GONE);
        rv_search_location_history.setVisibility(View.GONE);
        rv_search_location_list.setVisibility(View.VISIBLE);
        hideInput();
        showProgressDialog(keyWord);// 显示进度框
        // A fresh Query object is built on every search, and onPoiSearched compares incoming
        // results against it by equality.
        query = new PoiSearch.Query(keyWord, "", mCurCity);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Only the first page of at most 20 items is requested; no later page is asked for
        // anywhere here.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        query.setCityLimit(true);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The call returns at once; the result arrives through onPoiSearched because this activity
        // is set as the listener just above.
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @OnClick({R.id.btn_search_location_back,     // 返回
            R.id.iv_search_location_del_input,  // 清空输入的地址
            R.id.btn_search_location_del_history})// 清空历史输入
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_location_back:
                onBackPressed();
                break;

            // Clearing the input returns to the history view and reloads the stored history, so a
            // keyword saved by an earlier pick appears.
            case R.id.iv_search_location_del_input:
                et_address_input.setText("");
                tv_history_title.setVisibility(View.VISIBLE);
                btn_del_history.setVisibility(View.VISIBLE);
                rv_search_location_history.setVisibility(View.VISIBLE);
                rv_search_location_list.setVisibility(View.GONE);

                historyDatas.clear();
                // The reloaded entries go into the list that histroyAdapter was built with.
                historyDatas.addAll(SearchHistory.getSearchHistory(this));
                histroyAdapter.notifyDataSetChanged();
                break;

            case R.id.btn_search_location_del_history:
                // Clears the stored history and the shown list together.
                SearchHistory.ClectHistory(this);
                historyDatas.clear();
                histroyAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 强制显示键盘
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag value 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(editText, 1);
    }

    /**
     * 强制隐藏输入法键盘
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor view has not been created yet; in that
        // case the keyboard is left as it is.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * POI搜索回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The dialog is dismissed before any check, so it closes for failures and for results that
        // are then ignored.
        dissmissProgressDialog();// 隐藏对话框
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) { // 搜索poi的结果
                // Discards results of an older query. For example, if "A" is searched and then "B"
                // before A's answer arrives, A's result does not equal the current query and is
                // dropped.
                if (result.getQuery().equals(query)) { // 是否是同一条

                    // mSearchPoiItems is replaced by the result's list, and searchDatas is rebuilt
                    // with one title per item in the same order, which keeps row n and item n
                    // together.
                    mSearchPoiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    searchDatas.clear();
                    for (PoiItem item : mSearchPoiItems) {
                        item.getAdCode();
                        item.getTitle();
                        item.getSnippet();
                        searchDatas.add(item.getTitle());
                    }
                    searchAdapter.notifyDataSetChanged();
                    if (searchDatas.isEmpty()) T.show("没有搜索到相关数据");
                }
            } else {
                // Failure codes other than success produce no message; a missing result or query
                // does, as does an empty result above.
                T.show("没有搜索到相关数据");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // 返回单个poi信息
    }
}
