/*
 * Holds the promoted goods of one reply. Each item pairs plan and detail ids with names, three
 * picture fields, two option name and value pairs, several prices, sales counts, an activity
 * window and a state code. Most prices and both dates are text, while salePrice is a double and
 * the two sales counts are ints, so callers mix parsing with direct reads.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the promoted goods list: goodsList.
 */
public class GoodsListData {

    /**
     * Null until setGoodsList is called; the getter returns the list itself rather than a copy.
     */
    private List<GoodsBean> goodsList;

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One promoted goods item; startDate and endDate are epoch milliseconds as text, ifActive the activity state code.
     */
    public static class GoodsBean {

        private String id;
        private String planId;
        private String goodsDetailId;
        private String goodsName;
        private String goodsCover;
        private String goodsPic;
        private String goodsLongpic;
        /**
         * Option name paired with goodsFormat1Value; the second pair works the same way, and
         * either one may be null when it was never set.
         */
        private String goodsFormat1;
        private String goodsFormat1Value;
        private String goodsFormat2;
        private String goodsFormat2Value;
        /**
         * The only price held as a double, so it reads without parsing but carries binary
         * rounding: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double salePrice;
        /**
         * Text price, unlike salePrice: parse with Double.parseDouble before comparing, since as
         * text "9.9" sorts after "10".
         */
        private String shopPrice;
        private String minGoodsPrice;
        private String deliverPrice;
        /**
         * Primitive, so an item whose count was never set reads 0, not null; a true zero and an
         * absent value look the same.
         */
        private int remaindSalesCount;
        private int actualSalesCount;
        /**
         * Epoch milliseconds as text: parse both bounds with Long.parseLong and compare the
         * numbers, since "9" orders after "10" as text.
         */
        private String startDate;
        private String endDate;
        /**
         * State code as text; compare it with equals against the expected code rather than with
         * ==.
         */
        private String ifActive;
        /**
         * Null until set, like every object field here.
         */
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getGoodsDetailId() {
            return goodsDetailId;
        }

        public void setGoodsDetailId(String goodsDetailId) {
            this.goodsDetailId = goodsDetailId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getGoodsLongpic() {
            return goodsLongpic;
        }

        public void setGoodsLongpic(String goodsLongpic) {
            this.goodsLongpic = goodsLongpic;
        }

        public String getGoodsFormat1() {
            return goodsFormat1;
        }

        public void setGoodsFormat1(String goodsFormat1) {
            this.goodsFormat1 = goodsFormat1;
        }

        public String getGoodsFormat1Value() {
            return goodsFormat1Value;
        }

        public void setGoodsFormat1Value(String goodsFormat1Value) {
            this.goodsFormat1Value = goodsFormat1Value;
        }

        public String getGoodsFormat2() {
            return goodsFormat2;
        }

        public void setGoodsFormat2(String goodsFormat2) {
            this.goodsFormat2 = goodsFormat2;
        }

        public String getGoodsFormat2Value() {
            return goodsFormat2Value;
        }

        public void setGoodsFormat2Value(String goodsFormat2Value) {
            this.goodsFormat2Value = goodsFormat2Value;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getMinGoodsPrice() {
            return minGoodsPrice;
        }

        public void setMinGoodsPrice(String minGoodsPrice) {
            this.minGoodsPrice = minGoodsPrice;
        }

        public String getDeliverPrice() {
            return deliverPrice;
        }

        public void setDeliverPrice(String deliverPrice) {
            this.deliverPrice = deliverPrice;
        }

        public int getRemaindSalesCount() {
            return remaindSalesCount;
        }

        public void setRemaindSalesCount(int remaindSalesCount) {
            this.remaindSalesCount = remaindSalesCount;
        }

        public int getActualSalesCount() {
            return actualSalesCount;
        }

        public void setActualSalesCount(int actualSalesCount) {
            this.actualSalesCount = actualSalesCount;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getIfActive() {
            return ifActive;
        }

        public void setIfActive(String ifActive) {
            this.ifActive = ifActive;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

    }
}
