/*
 * Shows a bottom dialog where the buyer picks a product specification and quantity, then reports
 * the order to the host. It is fed by one of two sources, ordinary goods details or store goods
 * details, which must be set before the view is created. onViewCreated fills the cover, the price
 * and a GoodsSpecAdapter from whichever source is present, and goods details win if both are set.
 * On submit the chosen count and spec are read back from that adapter and resolved into goods, SKU
 * and plan ids plus prices. These are passed to the host through OnSubmitOrderCallback.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.SinkBottomDialogFragment;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.adapter.GoodsSpecAdapter;
import com.zl5555.zanliao.ui.community.bean.SectionEntity;
import com.zl5555.zanliao.ui.community.model.GoodsDetailsData;
import com.zl5555.zanliao.ui.community.model.GoodsListData;
import com.zl5555.zanliao.ui.community.model.StoreGoodsDetailsData;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区商品详情选择规格弹窗
 */
public class GoodsSpecDialogFragment extends SinkBottomDialogFragment {

    @Bind(R.id.img_goods_spec_cover)
    ImageView img_cover;

    @Bind(R.id.tv_goods_spec_sale_price)
    TextView  tv_sale_price;

    @Bind(R.id.recyclerView_goods_spec)
    RecyclerView mRecyclerView;

    /**
     * Built in onViewCreated, then queried on submit for the buy count and the selected spec.
     */
    private GoodsSpecAdapter mSpecAdapter;
    /**
     * Set only in onAttach, when the host context implements the callback; otherwise a submit has
     * no receiver.
     */
    private OnSubmitOrderCallback mCallback;
    private GoodsDetailsData mDetailsData;
    private StoreGoodsDetailsData.GoodsDetailsBean mStoreGoodsData;


    public interface OnSubmitOrderCallback {
        void onSubmitOrder(String goodsId
                , String skuId
                , String planId
                , int buyCount
                , String subPrice
                , String unitPrice);
    }

    /**
     * Layout options for the base dialog are set at construction, before any view exists.
     */
    public GoodsSpecDialogFragment() {
        setDialogMarginHeight(140);
        setEnableFullScreen(true);
    }

    /**
     * Call this before the view is created, because the data is read only in onViewCreated and on
     * submit.
     */
    public void setGoodsDetailsData(GoodsDetailsData data){
        mDetailsData = data;
    }

    public void setStoreGoodsDetailsData(StoreGoodsDetailsData.GoodsDetailsBean data){
        mStoreGoodsData = data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnSubmitOrderCallback){
            mCallback = (OnSubmitOrderCallback) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays 0 when neither source is set, and in every case becomes the adapter's maximum buy
        // count.
        int remainCounts = 0;
        if(mDetailsData != null){
            GoodsListData.GoodsBean goods = mDetailsData.getGoods();
            remainCounts = goods.getRemaindSalesCount();
            // 商品图片
            Glide.with(getActivity()).load(goods.getGoodsCover()).into(img_cover);

            // 商品售价
            tv_sale_price.setText(StringUtils.getPriceFormat(goods.getSalePrice()));

            mSpecAdapter = new GoodsSpecAdapter(takeSpecData());
        }else if(mStoreGoodsData != null){
            remainCounts = mStoreGoodsData.getStock();
            // The cover comes from the first store spec, so the spec list needs at least one entry
            // here.
            StoreGoodsDetailsData.StoreGoodsSpecBean specBean = mStoreGoodsData.getApiStoreGoodsDetailVoList().get(0);

            // 商品图片
            Glide.with(getActivity()).load(specBean.getPic()).into(img_cover);

            // 商品售价
            tv_sale_price.setText(StringUtils.getPriceFormat(mStoreGoodsData.getSalePrice()));

            mSpecAdapter = new GoodsSpecAdapter(takeStoreSpecData());
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mSpecAdapter.setMaxBuyCount(remainCounts);
        mRecyclerView.setAdapter(mSpecAdapter);
    }

    /**
     * 获取商品参数款式
     */
    private List<SectionEntity> takeSpecData(){
        // Each spec name (type 0) is followed by its value (type 1) only when the value is
        // non-null, and a type 2 entry with empty text always closes the list. For example, a null
        // first value and a present second value give types 0, 0, 1, 2. Without goods details the
        // list holds just the type 2 entry.
        List<SectionEntity> list = new ArrayList<>();
        if(mDetailsData != null){
            GoodsListData.GoodsBean goods = mDetailsData.getGoods();
            list.add(new SectionEntity(0, goods.getGoodsFormat1()));
            String gf1value = goods.getGoodsFormat1Value();
            if(gf1value != null){
                list.add(new SectionEntity(1, gf1value));
            }

            list.add(new SectionEntity(0, goods.getGoodsFormat2()));
            String gf2value = goods.getGoodsFormat2Value();
            if(gf2value != null){
                list.add(new SectionEntity(1, gf2value));
            }
        }
        list.add(new SectionEntity(2, ""));
        return list;
    }

    private List<SectionEntity> takeStoreSpecData(){
        List<SectionEntity> list = new ArrayList<>();
        // The result is empty when the store data or its spec list is null. Otherwise it holds a
        // fixed header, one entry carrying the whole spec list, and the closing type 2 entry.
        if(mStoreGoodsData != null && mStoreGoodsData.getApiStoreGoodsDetailVoList() != null){
            list.add(new SectionEntity(0, "规格"));
            List<StoreGoodsDetailsData.StoreGoodsSpecBean> specBeans = mStoreGoodsData.getApiStoreGoodsDetailVoList();
            list.add(new SectionEntity(1, specBeans));
            list.add(new SectionEntity(2, ""));
        }
        return list;
    }

    @OnClick({R.id.btn_goods_spec_submit_order, R.id.btn_goods_spec_close})
    public void onClickEvent(View view){
        switch (view.getId()){
            case R.id.btn_goods_spec_close:
                dismiss();
                break;
            case R.id.btn_goods_spec_submit_order:
                String goodsId = "";
                String skuId = "";
                String planId = "";
                String subPrice = "";
                String unitPrice = "";
                // Read before branching, so both sources use the count the adapter currently
                // holds.
                int buyCount = mSpecAdapter.getBuyCount();
                if(mDetailsData != null){
                    GoodsListData.GoodsBean goods = mDetailsData.getGoods();
                    goodsId = goods.getId();
                    // planId is filled only for ordinary goods; store goods keep the empty string.
                    planId = goods.getPlanId();
                    skuId = findSkuId();
                    // Subtotal is unit price times count, to two decimals: 19.9 × 3 gives "59.70".
                    subPrice = String.format("%.2f", goods.getSalePrice() * buyCount);
                    // Unlike subPrice, this is not padded to two decimals, so 19.9 stays "19.9".
                    unitPrice = String.valueOf(goods.getSalePrice());
                }else if(mStoreGoodsData!= null){
                    goodsId = mStoreGoodsData.getGoodsId();
                    // The store SKU is whatever spec the adapter reports as selected, with no
                    // fallback.
                    skuId = mSpecAdapter.getStoreGoodsSpec().getId();
                    subPrice = String.format("%.2f", mStoreGoodsData.getSalePrice() * buyCount);
                    unitPrice = String.valueOf(mStoreGoodsData.getSalePrice());
                }
                // The dialog is not dismissed on submit; it stays open after the callback returns.
                if(mCallback != null){
                    mCallback.onSubmitOrder(goodsId
                            , skuId
                            , planId,
                            buyCount,
                            subPrice,
                            unitPrice);
                }
                break;
        }
    }


    /**
     * Returns "" when the goods have no SKUs. If either selected value is empty, it falls back to
     * the first SKU. Otherwise it returns the first SKU whose two values match the selection
     * ignoring case: a selection of ("A", "x") matches a SKU with values "a" and "X". With no
     * match, the result is "".
     */
    private String findSkuId(){
        String identifier = "";
        List<GoodsDetailsData.GoodsSpecBean> skuList = mDetailsData.getGoodsDetailsList();
        if(skuList.size() > 0){
            Pair<String,String> spec = mSpecAdapter.getGoodsSpec();
            if(spec.first.isEmpty() || spec.second.isEmpty()){
                identifier = skuList.get(0).getId();
            }else {
                for(GoodsDetailsData.GoodsSpecBean bean : skuList){
                    if(bean.getGoodsDetailValue1().equalsIgnoreCase(spec.first)
                            && bean.getGoodsDetailValue2().equalsIgnoreCase(spec.second)){
                        identifier = bean.getId();
                        break;
                    }
                }
            }
        }
        return identifier;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_goods_spec;
    }
}
