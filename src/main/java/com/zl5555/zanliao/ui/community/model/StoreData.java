/*
 * Models one store's goods page. StoreBean describes the store, and a list of StoreGoodsBean holds
 * its goods; both are filled from the same reply body.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of a store's goods page: store and its goods list.
 */
public class StoreData {

    /**
     * Null when the reply omits it. The goods list is parsed independently, so either one may be
     * missing.
     */
    private StoreBean store;
    /**
     * Goods in reply order; null when absent.
     */
    private List<StoreGoodsBean> list;

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<StoreGoodsBean> getList() {
        return list;
    }

    public void setList(List<StoreGoodsBean> list) {
        this.list = list;
    }

    /**
     * The store.
     */
    public static class StoreBean {

        private String id;
        private String name;
        private String pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

    }

    /**
     * One goods item of the store.
     */
    public static class StoreGoodsBean {

        /**
         * id and goodsDetailId are separate keys from the reply. The caller decides which one a
         * detail request needs.
         */
        private String id;
        private String goodsDetailId;
        private String name;
        private String pic;
        /**
         * Lowest price as text, so a value such as 9.90 keeps its trailing zero for display. Parse
         * it before comparing prices.
         */
        private String lowPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsDetailId() {
            return goodsDetailId;
        }

        public void setGoodsDetailId(String goodsDetailId) {
            this.goodsDetailId = goodsDetailId;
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

        public String getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }

    }
}
