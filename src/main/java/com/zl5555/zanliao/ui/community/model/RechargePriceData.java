/*
 * Models the list of price options a user picks from. The reply body wraps a list of RechargeBean,
 * each carrying server fields plus a local selection flag that the screen toggles.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the price options (recharge amounts, exposure levels): list.
 */
public class RechargePriceData {

    /**
     * Null when the reply has no list.
     */
    private List<RechargeBean> list;

    public List<RechargeBean> getList() {
        return list;
    }

    public void setList(List<RechargeBean> list) {
        this.list = list;
    }

    /**
     * One price option; selected is the screen's own choice state.
     */
    public static class RechargeBean {

        private String id;
        /**
         * Price as text, to be shown or parsed by the caller.
         */
        private String realPrice;
        private String simpleName;
        private String ifStyle;
        /**
         * Starts false for every parsed option; the screen sets it to mark the chosen one.
         */
        private boolean selected;

        /**
         * No-argument constructor, used when a parser creates options from the reply.
         */
        public RechargeBean() {
        }

        /**
         * Builds a local option with only a price: id, simpleName and ifStyle stay null, and
         * selected stays false.
         */
        public RechargeBean(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }

        public String getIfStyle() {
            return ifStyle;
        }

        public void setIfStyle(String ifStyle) {
            this.ifStyle = ifStyle;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }
}
