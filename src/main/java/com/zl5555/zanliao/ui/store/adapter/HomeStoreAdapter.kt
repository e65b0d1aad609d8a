/*
 * Renders the mixed rows of the store home list by mapping each SectionEntity's itemType to one of
 * five layouts and filling that layout in convert. Type 0 is an auto-playing banner, type 1 is a
 * half-width grid cell whose margins depend on its position, type 2 wires one child button, type 3
 * is a plain divider, and type 4 shows one store's logo, name, distance and optional cover. The
 * owning fragment fills the item list and calls notifyDataSetChanged. Each row's itemData must
 * hold the object that convert casts for its type.
 */
package com.zl5555.zanliao.ui.store.adapter

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.ms.banner.Banner
import com.ms.banner.Transformer
import com.zl5555.zanliao.R
import com.zl5555.zanliao.ui.community.BannerCustomViewHolder
import com.zl5555.zanliao.ui.community.bean.SectionEntity
import com.zl5555.zanliao.ui.community.model.BannerData
import com.zl5555.zanliao.ui.community.model.StoreMapData
import com.zl5555.zanliao.ui.homepage.ui.GdMapSearchActivity

import me.pelsatix.android.utils.DeviceUtils
import me.pelsatix.android.widget.SquareImageView
import me.detect.commonlibrary.widget.SquareRoundedImageView

/**
 * The type numbers registered in init must match the itemType values the fragment assigns when it
 * builds SectionEntity rows.
 */
class HomeStoreAdapter(data: MutableList<SectionEntity>) : BaseMultiItemQuickAdapter<SectionEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.adapter_home_store_head_banner)
        addItemType(1, R.layout.adapter_home_store_body_hot)
        addItemType(2, R.layout.adapter_home_store_foot_list)
        // Type 3 has no branch in convert, so the divider is shown exactly as inflated.
        addItemType(3, R.layout.widget_adapter_divide)
        addItemType(4, R.layout.adapter_home_store_simple_item)
    }

    /**
     * Both arguments are nullable, so views are reached through helper?. A null item or type 3
     * matches no branch and nothing is bound.
     */
    override fun convert(helper: BaseViewHolder?, item: SectionEntity?) {
        when (item?.itemType) {
            0 -> {
                // For type 0, itemData must be the banner list. The cast is unchecked for the
                // element type, and a null itemData fails it.
                val bannerAdBeans: MutableList<BannerData.BannerBean> = item.itemData as MutableList<BannerData.BannerBean>
                val bannerAdView: Banner? = helper?.getView(R.id.banner_home_store_image_ad)
                // The banner is configured and started again on every bind of this row, with each
                // page rendered by BannerCustomViewHolder.
                bannerAdView!!
                        .setAutoPlay(true)
                        .setOffscreenPageLimit(1)
                        .setBannerAnimation(Transformer.Tablet)
                        .setPages(bannerAdBeans, BannerCustomViewHolder(10f))
                        .start()
                // A tap anywhere on the banner opens the map search screen with _type set to
                // findStore, the same extra the fragment's location button sends.
                bannerAdView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mContext?.startActivity(Intent(mContext, GdMapSearchActivity::class.java).putExtra("_type", "findStore"))
                    }
                })
            }
            1 -> {
                // adapterPosition counts every row, including the banner and divider above, so the
                // parity test below depends on how many head rows precede the hot items.
                val index: Int? = helper?.adapterPosition
                val imgFirst: SquareImageView? = helper?.getView(R.id.img_home_store_first)
                val imgSecond: SquareImageView? = helper?.getView(R.id.img_home_store_second)
                val imgLogo: RoundedImageView? = helper?.getView(R.id.img_home_store_avatar)
                val tvName: TextView? = helper?.getView(R.id.tv_home_store_name)
                val tvDistance: TextView? = helper?.getView(R.id.tv_home_store_distance)
                val imgCover: RoundedImageView? = helper?.getView(R.id.img_home_store_cover)
                val viewLayout: RelativeLayout? = helper?.getView(R.id.layout_home_store_hot)
                // The cast requires the row to sit in a GridLayoutManager. A null layout fails it.
                val layoutParams: GridLayoutManager.LayoutParams = viewLayout?.layoutParams as GridLayoutManager.LayoutParams
                // Two-column grid: the inner edge gets the smaller margin
                if (index != null && index % 2 == 0) {
                    // Example: with a banner and a divider first, a hot row at position 2 gets a
                    // left margin of 6dp and a right margin of 12dp, and one at position 3 gets
                    // 12dp and 6dp.
                    layoutParams.leftMargin = DeviceUtils.dp2px(mContext, 6.0f).toInt()
                    layoutParams.rightMargin = DeviceUtils.dp2px(mContext, 12.0f).toInt()
                } else {
                    layoutParams.leftMargin = DeviceUtils.dp2px(mContext, 12.0f).toInt()
                    layoutParams.rightMargin = DeviceUtils.dp2px(mContext, 6.0f).toInt()
                }
                // Writing the params back is what makes the view re-layout with the new margins.
                viewLayout?.layoutParams = layoutParams
            }
            2 -> {
                val imgLogo: SquareRoundedImageView? = helper?.getView(R.id.img_home_store_list_avatar)
                val tvName: TextView? = helper?.getView(R.id.tv_home_store_list_name)
                val tvDistance: TextView? = helper?.getView(R.id.tv_home_store_list_distance)
                val imgCover: SquareImageView? = helper?.getView(R.id.img_home_store_list_poster)
                // For type 2, only the access button is wired. Its tap goes to the adapter's
                // child-click listener, not the item click listener.
                helper?.addOnClickListener(R.id.btn_home_store_list_access)
            }
            4 -> {
                val imgLogo: SquareRoundedImageView? = helper?.getView(R.id.img_home_store_list_avatar)
                val tvName: TextView? = helper?.getView(R.id.tv_home_store_list_name)
                val tvDistance: TextView? = helper?.getView(R.id.tv_home_store_list_distance)
                val imgCover: SquareImageView? = helper?.getView(R.id.img_home_store_list_poster)
                // Type 4 rows carry a single StoreMapBean in itemData, as built in the fragment's
                // onStoreMapList.
                val data: StoreMapData.StoreMapBean = item.itemData as StoreMapData.StoreMapBean
                Glide.with(mContext).load(data.logo).into(imgLogo)
                tvName?.text = data.name
                // Distance is given in km; values up to 1 km are shown in metres
                if (data.distance != null) {
                    // Example: a distance of 2.5 shows "2.50km", 0.35 shows "350.00m", and exactly
                    // 1 shows "1000.00m".
                    if (data.distance?.toDouble()!! > 1) {
                        tvDistance?.text = String.format("%.2fkm", data.distance?.toDouble())
                    } else {
                        tvDistance?.text = String.format("%.2fm", data.distance?.toDouble()!! * 1000)
                    }
                } else {
                    // A missing distance shows a fixed "0.0km".
                    tvDistance?.text = "0.0km"
                }
                // A null or empty pic hides the cover. Otherwise the cover is made visible again,
                // since a recycled view may arrive hidden from an earlier row.
                if (data.pic.isNullOrEmpty()) {
                    if (imgCover != null) {
                        imgCover.visibility = View.GONE
                    }
                } else {
                    if (imgCover != null) {
                        imgCover.visibility = View.VISIBLE
                    }
                    Glide.with(mContext).load(data.pic).into(imgCover)
                }
            }
        }
    }

}
