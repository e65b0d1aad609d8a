/*
 * Drives a goods-specification picker as a multi-type list. Type 0 rows are section titles, type 1
 * rows are label groups, and type 2 is the quantity stepper. Label selections and the stepper
 * write into adapter fields: two spec strings, a chosen spec bean and the buy count. The host
 * reads these back through getGoodsSpec, getStoreGoodsSpec and getBuyCount. Defaults are seeded
 * only while rows bind, so the getters return real choices only after those rows have been bound.
 * The add limit stays 0 until setMaxBuyCount is called.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.bean.SectionEntity;
import com.zl5555.zanliao.ui.community.model.StoreGoodsDetailsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsSpecAdapter extends BaseMultiItemQuickAdapter<SectionEntity, BaseViewHolder> {

    /**
     * Spec bean picked from a list-type label row. It is null until such a row binds, then set to
     * the list's first entry.
     */
    private StoreGoodsDetailsData.StoreGoodsSpecBean mStoreGoodsSpec;
    /**
     * Upper limit for the stepper. While it is 0, the add button never increases the count.
     */
    private int mMaxBuyCount = 0;
    /**
     * Starts at 1, and the less button never takes it below 1.
     */
    private int mCurBuyCount = 1;
    /**
     * The spec strings start empty. Each is set to the first label of its row when that row binds.
     */
    private String mGoodsSpec1 = "";
    private String mGoodsSpec2 = "";

    public GoodsSpecAdapter(List<SectionEntity> data) {
        super(data);
        // These type numbers must match what each SectionEntity returns from getItemType.
        addItemType(0, R.layout.adapter_goods_spec_head_title);
        addItemType(1, R.layout.adapter_goods_spec_content_item);
        addItemType(2, R.layout.adapter_goods_spec_foot_count);
    }

    public void setMaxBuyCount(int maxCount) {
        mMaxBuyCount = maxCount;
    }

    /**
     * @return 购买数量
     */
    public int getBuyCount() {
        return mCurBuyCount;
    }

    public Pair<String, String> getGoodsSpec() {
        return new Pair<>(mGoodsSpec1, mGoodsSpec2);
    }


    public StoreGoodsDetailsData.StoreGoodsSpecBean getStoreGoodsSpec() {
        return mStoreGoodsSpec;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, SectionEntity item) {

        switch (item.getItemType()) {
            case 0:
                String title = (String) item.getItemData();
                TextView titleName = helper.getView(R.id.tv_goods_spec_title);
                titleName.setText(title);
                break;
            case 1:
                LabelsView labelsView = helper.getView(R.id.label_goods_spec_content);
                // SINGLE_IRREVOCABLY allows one selected label, which cannot be cleared by tapping
                // it again.
                labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                Object itemData = item.getItemData();
                if (itemData instanceof String) {
                    // Comma-separated values become labels: "Red,Blue" gives two labels and seeds
                    // "Red". An empty string still splits into one empty label, so data[0] exists.
                    String[] data = ((String) item.getItemData()).split(",");
                    labelsView.setLabels(Arrays.asList(data));
                    // Adapter position decides which field a string row feeds: position 1 feeds
                    // the first spec and position 3 the second. String rows at any other position
                    // are shown but stored nowhere.
                    switch (helper.getAdapterPosition()) {
                        case 1:
                            mGoodsSpec1 = data[0];
                            labelsView.setOnLabelSelectChangeListener((label, data1, isSelect, position) -> {
                                mGoodsSpec1 = (String) data1;
                            });
                            break;
                        case 3:
                            mGoodsSpec2 = data[0];
                            labelsView.setOnLabelSelectChangeListener((label, data2, isSelect, position) -> {
                                mGoodsSpec2 = (String) data2;
                            });
                            break;
                    }

                } else {
                    // Any payload that is not a String is cast to a spec bean list. Each label
                    // reads "sp1/sp2", so sp1 "L" with sp2 "Red" gives "L/Red". The get(0) below
                    // needs the list to be non-empty.
                    List<StoreGoodsDetailsData.StoreGoodsSpecBean> goodsSpec = (List<StoreGoodsDetailsData.StoreGoodsSpecBean>) itemData;
                    List<String> goods = new ArrayList<>();
                    for (StoreGoodsDetailsData.StoreGoodsSpecBean spec : goodsSpec) {
                        goods.add(String.format("%s/%s", spec.getSp1(), spec.getSp2()));
                    }
                    labelsView.setLabels(goods);
                    mStoreGoodsSpec = goodsSpec.get(0);
                    labelsView.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
                        // The listener's position indexes goodsSpec directly, which works because
                        // the labels were built in the same order.
                        mStoreGoodsSpec = goodsSpec.get(position);
                    });
                }
                break;
            case 2:
                TextView buyCount = helper.getView(R.id.tv_goods_spec_buy_count);
                View less = helper.getView(R.id.btn_goods_spec_less);
                // Both listeners capture this row's count view and update it in place without
                // rebinding. The count itself is kept in the adapter field.
                less.setOnClickListener(v -> {
                    if (mCurBuyCount > 1) {
                        mCurBuyCount--;
                        buyCount.setText(mCurBuyCount + "");
                    }
                });
                View add = helper.getView(R.id.btn_goods_spec_add);
                add.setOnClickListener(v -> {
                    // Add stops at mMaxBuyCount. With a maximum of 3, taps take the count 1, 2, 3,
                    // and further taps do nothing.
                    if (mCurBuyCount < mMaxBuyCount) {
                        mCurBuyCount++;
                        buyCount.setText(mCurBuyCount + "");
                    }
                });
                break;
            default:
                break;
        }

    }
}
