/*
 * Hosts the store home page: a lazily built list that combines an advertising banner with a paged,
 * searchable list of nearby stores. A refresh resets to page 1 and asks AdvertisePresenter for
 * banners. It is triggered by a pull, the search key, an emptied search box or the first load. The
 * banner callback rebuilds the head rows and then asks StoreMapListPresenter for the store page,
 * whose callback appends store rows. Load-more skips the banner and requests the next page
 * directly, but only while the previous page was full. mStoreDataList backs the adapter, the span
 * lookup and the click handler, and each change to it is followed by notifyDataSetChanged.
 */
package com.zl5555.zanliao.ui.store.fragment

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.easeui.utils.SP
import com.hyphenate.easeui.utils.SpContent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zl5555.zanliao.R
import com.zl5555.zanliao.base.BaseLazyFragment
import com.zl5555.zanliao.ui.community.bean.SectionEntity
import com.zl5555.zanliao.ui.community.model.BannerData
import com.zl5555.zanliao.ui.community.model.StoreMapData
import com.zl5555.zanliao.ui.community.presenter.AdvertisePresenter
import com.zl5555.zanliao.ui.community.presenter.StoreMapListPresenter
import com.zl5555.zanliao.ui.community.view.AdvertiseTask
import com.zl5555.zanliao.ui.community.view.StoreMapListTask
import com.zl5555.zanliao.ui.homepage.ui.GdMapSearchActivity
import com.zl5555.zanliao.ui.store.adapter.HomeStoreAdapter
import com.zl5555.zanliao.ui.store.ui.CheckJoinStoreActivity

import kotlinx.android.synthetic.main.fragment_home_store.*

open class HomeStoreFragment : BaseLazyFragment(), AdvertiseTask, StoreMapListTask, OnRefreshListener, OnLoadmoreListener {

    // Set by onRefresh and consumed by onBannerDataList, so the list is cleared once per refresh
    // and not on other banner callbacks.
    private var isPullRefresh = false
    private var isPullStore = false

    // The store page requested next. onRefresh resets it to 1, and onLoadmore increments it before
    // requesting.
    private var pageNumber = 1
    // True only when the last store page held exactly 10 entries. onLoadmore checks it before
    // requesting another page.
    private var hasNextStep = false

    // Search text captured at refresh time. Load-more reuses it, so later pages keep the same
    // filter even if the box has been edited since.
    private var fuzzyStoreName: String? = null
    // Created in initView and null until then. Callbacks that arrive earlier skip every list step
    // through ?.
    private var mStoreDataList: MutableList<SectionEntity>? = null
    private var mStoreAdapter: HomeStoreAdapter? = null
    private var mAdPresenter: AdvertisePresenter? = null
    private var mStorePresenter: StoreMapListPresenter? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_home_store
    }

    // All view setup and the first request wait until the lazy load, not view creation.
    override fun onLazyLoad() {
        initView()
    }

    fun initView() {
        // context!! requires the fragment to be attached when the lazy load runs.
        smartRef_home_store.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        val gridLayoutManager = GridLayoutManager(context, 2)
        recyclerView_home_store?.layoutManager = gridLayoutManager
        mStoreDataList = mutableListOf()
        mStoreAdapter = HomeStoreAdapter(mStoreDataList!!)
        recyclerView_home_store?.adapter = mStoreAdapter
        mStoreAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                //  店铺简单列表 点击条目
                val item: SectionEntity? = mStoreDataList?.get(position)
                // Only store rows open the detail screen. Banner, divider and hot rows ignore the
                // tap.
                if (item != null && item.itemType == 4) {
                    val data: StoreMapData.StoreMapBean = item.itemData as StoreMapData.StoreMapBean
                    context?.startActivity(Intent(context, CheckJoinStoreActivity::class.java)
                            .putExtra("_id", data.id)
                            .putExtra("_name", data.name)
                            .putExtra("_extend", data.distance))
                }
            }
        })
        // Items of type 1 take one column, all others the full row
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {

            // Example: two consecutive type-1 rows share one line of the two-column grid, while a
            // banner row fills a line alone.
            override fun getSpanSize(position: Int): Int {
                val item: SectionEntity? = mStoreDataList?.get(position)
                return when (item?.itemType) {
                    1 -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
            }
        })
        et_home_store_search_input.imeOptions = EditorInfo.IME_ACTION_SEARCH
        et_home_store_search_input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh(smartRef_home_store)
                }
                // Returning false leaves the key event to the editor's default handling as well.
                return false
            }
        })
        et_home_store_search_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Emptying the box reloads the unfiltered list at once. Other edits wait for the
                // search key.
                if (s != null) {
                    if (s.isEmpty()) {
                        onRefresh(smartRef_home_store)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        smartRef_home_store.setOnRefreshListener(this@HomeStoreFragment)
        smartRef_home_store.setOnLoadmoreListener(this@HomeStoreFragment)
        mAdPresenter = AdvertisePresenter(context, this@HomeStoreFragment)
        mStorePresenter = StoreMapListPresenter(context, this@HomeStoreFragment)
        // The first load goes through the same path as a pull refresh.
        onRefresh(smartRef_home_store)
    }

    @OnClick(R.id.btn_home_store_switch_location)
    fun onEventClick(view: View) {
        when (view.id) {
            R.id.btn_home_store_switch_location -> {
                startActivity(Intent(context, GdMapSearchActivity::class.java).putExtra("_type", "findStore"))
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        pageNumber = 1
        isPullRefresh = true
        // This text becomes the filter for this refresh and for every load-more until the next
        // refresh.
        fuzzyStoreName = et_home_store_search_input.text.toString()
        // Stores are not requested here. The banner callback requests them, so the store request
        // waits for the banner response.
        mAdPresenter?.obtainAdvertiseData("1")
        // The indicator closes after a fixed delay, independent of when the requests finish.
        refreshlayout?.finishRefresh(1000)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // When the last page was short, nothing is requested, but the indicator below is still
        // closed.
        if (hasNextStep) {
            pageNumber++
            val userLat: String = SP.get(context, SpContent.userLat, "31.275411").toString()
            val userLong: String = SP.get(context, SpContent.userLong, "120.513899").toString()
            mStorePresenter?.obtainStoreFuzzyList(fuzzyStoreName, pageNumber, userLat, userLong)
        }
        refreshlayout?.finishLoadmore(1000)
    }

    override fun onBannerDataList(bannerBeans: MutableList<BannerData.BannerBean>?) {
        if (isPullRefresh) {
            isPullRefresh = false
            // Clearing here rather than in onRefresh keeps the old rows on screen until the new
            // banner data arrives.
            mStoreDataList?.clear()
        }
        // After a refresh the rows are the banner (type 0), the divider (type 3), then the store
        // rows (type 4) appended by onStoreMapList. Without a pending refresh, these head rows are
        // appended after the existing ones.
        var bodyItem: SectionEntity? = SectionEntity(0, "")
        bodyItem?.itemData = bannerBeans as Any?
        mStoreDataList?.add(bodyItem!!)
        bodyItem = SectionEntity(3, "")
        mStoreDataList?.add(bodyItem)
        mStoreAdapter?.notifyDataSetChanged()
        val userLat: String = SP.get(context, SpContent.userLat, "31.275411").toString()
        val userLong: String = SP.get(context, SpContent.userLong, "120.513899").toString()
        // Chains the store request for the current page, using the filter captured by the last
        // refresh.
        mStorePresenter?.obtainStoreFuzzyList(fuzzyStoreName, pageNumber, userLat, userLong)
    }

    override fun onStoreMapList(storeMapBeans: MutableList<StoreMapData.StoreMapBean>?) {
        if (storeMapBeans != null) {
            for (storeBean: StoreMapData.StoreMapBean in storeMapBeans) {
                val item: SectionEntity? = SectionEntity(4, storeBean)
                mStoreDataList?.add(item!!)
            }
            // Example: a page of 10 stores allows another load-more, and a page of 7 stops it. A
            // null list leaves hasNextStep unchanged.
            hasNextStep = storeMapBeans.size == 10
        }
        // Entries are only appended here; the earlier clear and header rows are notified in
        // onBannerDataList.
        mStoreAdapter?.notifyDataSetChanged()
    }

    override fun onRequestComplete() {

    }

    override fun onError(errorMsg: String?, code: String?) {
        if (isPullStore) {
            isPullStore = false
            mStoreAdapter?.notifyDataSetChanged()
        }
    }

}
