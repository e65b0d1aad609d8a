/*
 * Models the detail page of one store goods item. The body wraps a GoodsDetailsBean with name,
 * pictures, HTML description, price, stock and a list of StoreGoodsSpecBean specs. Each spec
 * carries two option values and its own picture.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of a store goods item: goods.
 */
public class StoreGoodsDetailsData {

    /**
     * Null when the reply carries no goods block.
     */
    private GoodsDetailsBean goods;

    public GoodsDetailsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsDetailsBean goods) {
        this.goods = goods;
    }

    /**
     * A store goods item; albumPics are comma-joined picture URLs, apiStoreGoodsDetailVoList its specs.
     */
    public static class GoodsDetailsBean {

        private String goodsId;
        private String name;
        private String pic;
        /**
         * Split on commas to get the gallery: "a.jpg,b.jpg" gives two entries. An empty string
         * split the same way gives one empty entry, so skip blanks.
         */
        private String albumPics;
        /**
         * Kept as raw HTML text; nothing here escapes it.
         */
        private String detailHtml;
        /**
         * Kept as text while salePrice is a double, so it must be parsed before it can be added to
         * the price.
         */
        private String transfee;
        private double salePrice;
        /**
         * 0 when absent, which reads the same as an actual stock of 0.
         */
        private int stock;
        /**
         * One entry per spec; null when absent.
         */
        private List<StoreGoodsSpecBean> apiStoreGoodsDetailVoList;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAlbumPics() {
            return albumPics;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics;
        }

        public String getDetailHtml() {
            return detailHtml;
        }

        public void setDetailHtml(String detailHtml) {
            this.detailHtml = detailHtml;
        }

        public String getTransfee() {
            return transfee;
        }

        public void setTransfee(String transfee) {
            this.transfee = transfee;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public List<StoreGoodsSpecBean> getApiStoreGoodsDetailVoList() {
            return apiStoreGoodsDetailVoList;
        }

        public void setApiStoreGoodsDetailVoList(List<StoreGoodsSpecBean> apiStoreGoodsDetailVoList) {
            this.apiStoreGoodsDetailVoList = apiStoreGoodsDetailVoList;
        }

    }

    /**
     * One spec (sku) of a store goods item.
     */
    public static class StoreGoodsSpecBean {

        /**
         * Spec id, separate from the goodsId on GoodsDetailsBean.
         */
        private String id;
        private String pic;
        /**
         * sp1 and sp2 are two option values as text; either one stays null when the reply omits
         * it.
         */
        private String sp1;
        private String sp2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSp1() {
            return sp1;
        }

        public void setSp1(String sp1) {
            this.sp1 = sp1;
        }

        public String getSp2() {
            return sp2;
        }

        public void setSp2(String sp2) {
            this.sp2 = sp2;
        }

    }
}
