/*
 * Holds a goods detail response: one GoodsListData.GoodsBean for the goods itself and a list of
 * GoodsSpecBean entries. Each GoodsSpecBean carries an id, two goodsDetailValue strings, a sale
 * price and a shop price, three sales counts and an ifFree flag, all as strings with plain
 * accessors. Nothing converts or checks these values, so any arithmetic on prices or counts needs
 * the caller to parse them and to handle null or non-numeric text.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * 商品详情返回数据
 */
public class GoodsDetailsData {

    /**
     * Reuses the goods type from GoodsListData, so a change to that type changes what this
     * response holds.
     */
    private GoodsListData.GoodsBean goods;
    /**
     * The list reference is stored and returned as given; it is null until set, so callers should
     * check before iterating.
     */
    private List<GoodsSpecBean> goodsDetailsList;

    public GoodsListData.GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsListData.GoodsBean goods) {
        this.goods = goods;
    }

    public List<GoodsSpecBean> getGoodsDetailsList() {
        return goodsDetailsList;
    }

    public void setGoodsDetailsList(List<GoodsSpecBean> goodsDetailsList) {
        this.goodsDetailsList = goodsDetailsList;
    }

    /**
     * Static nested, so an instance can be created on its own without a GoodsDetailsData.
     */
    public static class GoodsSpecBean {

        private String id;
        private String goodsDetailValue1;
        private String goodsDetailValue2;
        /**
         * Kept as text rather than a number, so its decimal format is whatever was stored and no
         * rounding happens here.
         */
        private String salePrice;//销售价格
        private String shopPrice;//市场价格
        /**
         * The three sales counts are separate strings; nothing here keeps remaindSalesCount
         * consistent with the other two.
         */
        private String initialSalesCount;//初始销售数量
        private String actualSalesCount;//实际销售数量
        private String remaindSalesCount;//剩余销售数量
        /**
         * A string rather than a boolean, so this class does not fix how true and false are
         * encoded.
         */
        private String ifFree;//是否免费

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsDetailValue1() {
            return goodsDetailValue1;
        }

        public void setGoodsDetailValue1(String goodsDetailValue1) {
            this.goodsDetailValue1 = goodsDetailValue1;
        }

        public String getGoodsDetailValue2() {
            return goodsDetailValue2;
        }

        public void setGoodsDetailValue2(String goodsDetailValue2) {
            this.goodsDetailValue2 = goodsDetailValue2;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getInitialSalesCount() {
            return initialSalesCount;
        }

        public void setInitialSalesCount(String initialSalesCount) {
            this.initialSalesCount = initialSalesCount;
        }

        public String getActualSalesCount() {
            return actualSalesCount;
        }

        public void setActualSalesCount(String actualSalesCount) {
            this.actualSalesCount = actualSalesCount;
        }

        public String getRemaindSalesCount() {
            return remaindSalesCount;
        }

        public void setRemaindSalesCount(String remaindSalesCount) {
            this.remaindSalesCount = remaindSalesCount;
        }

        public String getIfFree() {
            return ifFree;
        }

        public void setIfFree(String ifFree) {
            this.ifFree = ifFree;
        }
    }

}
